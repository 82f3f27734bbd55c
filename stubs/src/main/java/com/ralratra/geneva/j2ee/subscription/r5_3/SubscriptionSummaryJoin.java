package com.ralratra.geneva.j2ee.subscription.r5_3;

/** Stand-in for the billing platform's join that asks a query to include subscription summaries. */
public class SubscriptionSummaryJoin {

    /** Sub-joins are not kept. */
    public SubscriptionSummaryJoin(Object arg1,
            HistoriedSubscriptionStatusJoin historiedSubscriptionStatusJoin, Object arg3, Object arg4) {
    }
}
