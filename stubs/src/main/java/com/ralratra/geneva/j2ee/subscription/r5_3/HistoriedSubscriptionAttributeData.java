package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypeAttrPK;

/**
 * Stand-in for the billing platform's historied value of a subscription attribute. Dates are
 * epoch milliseconds; Long.MIN_VALUE means no value.
 */
public class HistoriedSubscriptionAttributeData {

    private SubscriptionTypeAttrPK subscriptionTypeAttrPK;
    private SubscriptionTypeAttributeData subscriptionTypeAttributeData;
    private long startDat = Long.MIN_VALUE;
    private long upToDatNbl = Long.MIN_VALUE;
    private String attributeValue;

    public SubscriptionTypeAttrPK getSubscriptionTypeAttrPK() {
        return subscriptionTypeAttrPK;
    }

    public void setSubscriptionTypeAttrPK(SubscriptionTypeAttrPK subscriptionTypeAttrPK) {
        this.subscriptionTypeAttrPK = subscriptionTypeAttrPK;
    }

    public SubscriptionTypeAttributeData getSubscriptionTypeAttributeData() {
        return subscriptionTypeAttributeData;
    }

    public void setSubscriptionTypeAttributeData(SubscriptionTypeAttributeData subscriptionTypeAttributeData) {
        this.subscriptionTypeAttributeData = subscriptionTypeAttributeData;
    }

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getUpToDatNbl() {
        return upToDatNbl;
    }

    public void setUpToDatNbl(long upToDatNbl) {
        this.upToDatNbl = upToDatNbl;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
