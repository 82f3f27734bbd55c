package com.ralratra.geneva.j2ee.subscription;

/** Stand-in for the billing platform's historied summary of a subscription: its label. */
public class HistoriedSubscriptionSummary {

    private String subscriptionLabel;

    public String getSubscriptionLabel() {
        return subscriptionLabel;
    }

    public void setSubscriptionLabel(String subscriptionLabel) {
        this.subscriptionLabel = subscriptionLabel;
    }
}
