package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypeAttrPK;

/**
 * Stand-in for the billing platform's new historied value of a subscription attribute. Dates are
 * epoch milliseconds.
 */
public class ModifyHistoriedSubscriptionAttributeData {

    private long startDat;
    private long upToDatNbl;
    private SubscriptionTypeAttrPK subscriptionTypeAttrPK;
    private String attributeValue;

    public ModifyHistoriedSubscriptionAttributeData(long startDat, long upToDatNbl,
            SubscriptionTypeAttrPK subscriptionTypeAttrPK, String attributeValue) {
        this.startDat = startDat;
        this.upToDatNbl = upToDatNbl;
        this.subscriptionTypeAttrPK = subscriptionTypeAttrPK;
        this.attributeValue = attributeValue;
    }

    public long getStartDat() {
        return startDat;
    }

    public long getUpToDatNbl() {
        return upToDatNbl;
    }

    public SubscriptionTypeAttrPK getSubscriptionTypeAttrPK() {
        return subscriptionTypeAttrPK;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
