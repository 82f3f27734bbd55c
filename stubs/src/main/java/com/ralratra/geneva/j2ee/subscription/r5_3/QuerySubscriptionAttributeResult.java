package com.ralratra.geneva.j2ee.subscription.r5_3;

/**
 * Stand-in for the billing platform's result of querySubscriptionAttribute_6: the subscription's
 * attribute values.
 */
public class QuerySubscriptionAttributeResult {

    private HistoriedSubscriptionAttributeData[] historiedSubscriptionAttributeDataArray;

    public HistoriedSubscriptionAttributeData[] getHistoriedSubscriptionAttributeDataArray() {
        return historiedSubscriptionAttributeDataArray;
    }

    public void setHistoriedSubscriptionAttributeDataArray(HistoriedSubscriptionAttributeData[] historiedSubscriptionAttributeDataArray) {
        this.historiedSubscriptionAttributeDataArray = historiedSubscriptionAttributeDataArray;
    }
}
