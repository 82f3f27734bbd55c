package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionTariffDataJoin;
import com.ralratra.geneva.j2ee.subscriptionType.r5_2.SubscriptionTypeSummaryJoin;

/** Stand-in for the billing platform's join that asks a query to include subscription summaries. */
public class SubscriptionSummaryJoin_6 {

    /** Sub-joins are not kept. */
    public SubscriptionSummaryJoin_6(Object arg1, Object arg2,
            HistoriedSubscriptionTariffDataJoin historiedSubscriptionTariffDataJoin,
            SubscriptionTypeSummaryJoin subscriptionTypeSummaryJoin) {
    }
}
