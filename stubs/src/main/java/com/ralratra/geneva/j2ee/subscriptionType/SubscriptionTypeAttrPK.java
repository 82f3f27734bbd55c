package com.ralratra.geneva.j2ee.subscriptionType;

/**
 * Stand-in for the billing platform's subscription type attribute key: the subscription type and
 * the attribute's sub-id.
 */
public class SubscriptionTypeAttrPK {

    private int subscriptionTypeId;
    private int subscriptionTypeAttrSubId;

    public SubscriptionTypeAttrPK(int subscriptionTypeId, int subscriptionTypeAttrSubId) {
        this.subscriptionTypeId = subscriptionTypeId;
        this.subscriptionTypeAttrSubId = subscriptionTypeAttrSubId;
    }

    public int getSubscriptionTypeId() {
        return subscriptionTypeId;
    }

    public int getSubscriptionTypeAttrSubId() {
        return subscriptionTypeAttrSubId;
    }
}
