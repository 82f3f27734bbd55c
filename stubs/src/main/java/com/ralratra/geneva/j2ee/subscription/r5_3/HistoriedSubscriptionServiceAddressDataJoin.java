package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin;

/**
 * Stand-in for the billing platform's join that asks a query to include historied subscription
 * service addresses.
 */
public class HistoriedSubscriptionServiceAddressDataJoin {

    /** The sub-join is not kept. */
    public HistoriedSubscriptionServiceAddressDataJoin(AddressDataJoin addressDataJoin) {
    }
}
