package com.ralratra.geneva.j2ee.account.r5_1;

/** Stand-in for the billing platform's account summary join used by queryAllAccountsForCustomer_5_1. */
public class AccountSummaryJoin {
}
