package com.ralratra.geneva.j2ee.productInstance;

/**
 * Stand-in for the billing platform's element of querySubscriptionProductInstances_7: one product
 * instance's summary.
 */
public class ProductInstanceSummaryElement_8 {

    private ProductInstanceSummary productInstanceSummary;

    public ProductInstanceSummary getProductInstanceSummary() {
        return productInstanceSummary;
    }

    public void setProductInstanceSummary(ProductInstanceSummary productInstanceSummary) {
        this.productInstanceSummary = productInstanceSummary;
    }
}
