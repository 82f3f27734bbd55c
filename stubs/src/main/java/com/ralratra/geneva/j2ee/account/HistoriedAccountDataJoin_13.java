package com.ralratra.geneva.j2ee.account;

import com.ralratra.geneva.j2ee.account.r5_1.CreditClassDataJoin;

/** Stand-in for the billing platform's historied account data join (version 13); its parts are not kept. */
public class HistoriedAccountDataJoin_13 {

    public HistoriedAccountDataJoin_13(Object join1, CreditClassDataJoin creditClassDataJoin, Object join3,
            Object join4, Object join5, Object join6, Object join7, Object join8, Object join9) {
    }
}
