package com.ralratra.geneva.j2ee.productInstance;

/**
 * Stand-in for the billing platform's price plan (billing tariff) data inside a product instance's
 * tariff history.
 */
public class BillingTariffData {

    private String tariffName;
    private int productFamilyId = Integer.MIN_VALUE;

    public String getTariffName() {
        return tariffName;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

    public int getProductFamilyId() {
        return productFamilyId;
    }

    public void setProductFamilyId(int productFamilyId) {
        this.productFamilyId = productFamilyId;
    }
}
