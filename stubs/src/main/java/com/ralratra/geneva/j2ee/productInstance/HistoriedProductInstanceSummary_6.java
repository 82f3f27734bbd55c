package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's historied summary of a product instance: its label. */
public class HistoriedProductInstanceSummary_6 {

    private String productLabel;

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }
}
