package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.subscriptionType.r5_3.SubscriptionTypeAttributeDataJoin;

/**
 * Stand-in for the billing platform's join that asks a query to include historied subscription
 * attribute data.
 */
public class HistoriedSubscriptionAttributeDataJoin {

    /** The sub-join is not kept. */
    public HistoriedSubscriptionAttributeDataJoin(
            SubscriptionTypeAttributeDataJoin subscriptionTypeAttributeDataJoin) {
    }
}
