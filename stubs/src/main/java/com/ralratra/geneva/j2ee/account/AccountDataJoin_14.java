package com.ralratra.geneva.j2ee.account;

/** Stand-in for the billing platform's account data join (version 14), which asks for the account data in a subscription query. */
public class AccountDataJoin_14 {
}
