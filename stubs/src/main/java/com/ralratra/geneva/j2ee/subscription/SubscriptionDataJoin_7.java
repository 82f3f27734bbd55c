package com.ralratra.geneva.j2ee.subscription;

/** Stand-in for the billing platform's join that asks a query to include subscription data. */
public class SubscriptionDataJoin_7 {

    /** Sub-joins are not kept. */
    public SubscriptionDataJoin_7(SubscriptionSummaryJoin_6 subscriptionSummaryJoin,
            HistoriedSubscriptionDataJoin_7 historiedSubscriptionDataJoin, Object arg3) {
    }
}
