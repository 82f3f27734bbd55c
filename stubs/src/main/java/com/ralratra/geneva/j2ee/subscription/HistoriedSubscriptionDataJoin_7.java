package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;

/** Stand-in for the billing platform's join that asks a query to include historied subscription data. */
public class HistoriedSubscriptionDataJoin_7 {

    public HistoriedSubscriptionDataJoin_7() {
    }

    /** Sub-joins are not kept. */
    public HistoriedSubscriptionDataJoin_7(Object arg1, AccountDataJoin_14 accountDataJoin, Object arg3,
            Object arg4, Object arg5, Object arg6, Object arg7) {
    }
}
