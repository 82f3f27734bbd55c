package com.ralratra.geneva.j2ee.account;

import com.ralratra.geneva.j2ee.account.r5_1.HistoriedAccountStatusJoin;

/** Stand-in for the billing platform's account summary join (version 6); its parts are not kept. */
public class AccountSummaryJoin_6 {

    public AccountSummaryJoin_6(HistoriedAccountStatusJoin historiedAccountStatusJoin, Object join2, Object join3,
            Object join4, Object join5, Object join6) {
    }
}
