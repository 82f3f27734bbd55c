package com.ralratra.geneva.j2ee.subscription.r5_3;

/**
 * Stand-in for the billing platform's change of a subscription service address; the project only
 * adds (null old side).
 */
public class ModifyHistoriedSubscriptionServiceAddressDataPair {

    private ModifyHistoriedSubscriptionServiceAddressData newData;

    /** The old side, which the project always passes as null, is not kept. */
    public ModifyHistoriedSubscriptionServiceAddressDataPair(Object oldData,
            ModifyHistoriedSubscriptionServiceAddressData newData) {
        this.newData = newData;
    }

    public ModifyHistoriedSubscriptionServiceAddressData getNewData() {
        return newData;
    }
}
