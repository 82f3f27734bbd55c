package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypeAttrPK;

/**
 * Stand-in for the billing platform's subscription type attribute data inside a subscription
 * attribute's history.
 */
public class SubscriptionTypeAttributeData {

    private SubscriptionTypeAttrPK subscriptionTypeAttrPK;
    private String attributeBillName;

    public SubscriptionTypeAttrPK getSubscriptionTypeAttrPK() {
        return subscriptionTypeAttrPK;
    }

    public void setSubscriptionTypeAttrPK(SubscriptionTypeAttrPK subscriptionTypeAttrPK) {
        this.subscriptionTypeAttrPK = subscriptionTypeAttrPK;
    }

    public String getAttributeBillName() {
        return attributeBillName;
    }

    public void setAttributeBillName(String attributeBillName) {
        this.attributeBillName = attributeBillName;
    }
}
