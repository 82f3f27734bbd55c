package com.ralratra.geneva.j2ee.billingTariff;

/** Stand-in for the billing platform's billing tariff (price plan) primary key. */
public class BillingTariffPK {

    private int billingTariffId;

    public BillingTariffPK(int billingTariffId) {
        this.billingTariffId = billingTariffId;
    }

    public int getBillingTariffId() {
        return billingTariffId;
    }
}
