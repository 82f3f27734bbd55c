package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;

/** Stand-in for the billing platform's summary of a subscription of an account: key and status. */
public class SubscriptionSummary {

    private SubscriptionPK subscriptionPK;
    private HistoriedSubscriptionStatus historiedSubscriptionStatus;

    public SubscriptionPK getSubscriptionPK() {
        return subscriptionPK;
    }

    public void setSubscriptionPK(SubscriptionPK subscriptionPK) {
        this.subscriptionPK = subscriptionPK;
    }

    public HistoriedSubscriptionStatus getHistoriedSubscriptionStatus() {
        return historiedSubscriptionStatus;
    }

    public void setHistoriedSubscriptionStatus(HistoriedSubscriptionStatus historiedSubscriptionStatus) {
        this.historiedSubscriptionStatus = historiedSubscriptionStatus;
    }
}
