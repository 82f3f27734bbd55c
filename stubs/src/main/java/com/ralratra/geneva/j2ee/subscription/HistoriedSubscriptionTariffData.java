package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;

/** Stand-in for the billing platform's historied price plan (tariff) data of a subscription. */
public class HistoriedSubscriptionTariffData {

    private BillingTariffPK billingTariffPK;
    private BillingTariffPK competitorBillingTariffPK;

    public BillingTariffPK getBillingTariffPK() {
        return billingTariffPK;
    }

    public void setBillingTariffPK(BillingTariffPK billingTariffPK) {
        this.billingTariffPK = billingTariffPK;
    }

    public BillingTariffPK getCompetitorBillingTariffPK() {
        return competitorBillingTariffPK;
    }

    public void setCompetitorBillingTariffPK(BillingTariffPK competitorBillingTariffPK) {
        this.competitorBillingTariffPK = competitorBillingTariffPK;
    }
}
