package com.ralratra.geneva.j2ee.account;

/**
 * Stand-in for the billing platform's account data join (version 20): which parts of the account
 * queryAccount_19 reads. The stand-in service reads them all, so the parts are not kept.
 */
public class AccountDataJoin_20 {

    public AccountDataJoin_20() {
    }

    public AccountDataJoin_20(AccountSummaryJoin_6 accountSummaryJoin, Object join2, Object join3, Object join4,
            HistoriedAccountDataJoin_13 historiedAccountDataJoin, Object join6, Object join7, Object join8,
            Object join9, Object join10, Object join11, Object join12, Object join13) {
    }
}
