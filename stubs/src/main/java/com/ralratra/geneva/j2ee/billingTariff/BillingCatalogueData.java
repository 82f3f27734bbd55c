package com.ralratra.geneva.j2ee.billingTariff;

/**
 * Stand-in for the billing platform's billing catalogue data, as the live-catalogue queries of
 * the billing tariff service return it; the project reads only the catalogue id.
 */
public class BillingCatalogueData {

    private int billingCatalogueId = Integer.MIN_VALUE;

    public int getBillingCatalogueId() {
        return billingCatalogueId;
    }

    public void setBillingCatalogueId(int billingCatalogueId) {
        this.billingCatalogueId = billingCatalogueId;
    }
}
