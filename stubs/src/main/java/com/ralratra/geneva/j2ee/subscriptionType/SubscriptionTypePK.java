package com.ralratra.geneva.j2ee.subscriptionType;

/** Stand-in for the billing platform's subscription type primary key. */
public class SubscriptionTypePK {

    private int subscriptionTypeId;

    public SubscriptionTypePK(int subscriptionTypeId) {
        this.subscriptionTypeId = subscriptionTypeId;
    }

    public int getSubscriptionTypeId() {
        return subscriptionTypeId;
    }
}
