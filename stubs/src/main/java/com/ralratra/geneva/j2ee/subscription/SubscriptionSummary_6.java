package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypePK;

/** Stand-in for the billing platform's summary of a subscription inside its data: type and price plan. */
public class SubscriptionSummary_6 {

    private SubscriptionTypePK subscriptionTypePK;
    private HistoriedSubscriptionTariffData historiedSubscriptionTariffData;

    public SubscriptionTypePK getSubscriptionTypePK() {
        return subscriptionTypePK;
    }

    public void setSubscriptionTypePK(SubscriptionTypePK subscriptionTypePK) {
        this.subscriptionTypePK = subscriptionTypePK;
    }

    public HistoriedSubscriptionTariffData getHistoriedSubscriptionTariffData() {
        return historiedSubscriptionTariffData;
    }

    public void setHistoriedSubscriptionTariffData(HistoriedSubscriptionTariffData historiedSubscriptionTariffData) {
        this.historiedSubscriptionTariffData = historiedSubscriptionTariffData;
    }
}
