package com.ralratra.geneva.j2ee.subscription;

/** Stand-in for the billing platform's result of queryAccountSubscriptions_7. */
public class FindSubscriptionsResult_7 {

    private SubscriptionSummary[] subscriptionSummaryArray;

    public SubscriptionSummary[] getSubscriptionSummaryArray() {
        return subscriptionSummaryArray;
    }

    public void setSubscriptionSummaryArray(SubscriptionSummary[] subscriptionSummaryArray) {
        this.subscriptionSummaryArray = subscriptionSummaryArray;
    }
}
