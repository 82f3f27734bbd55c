package com.ralratra.geneva.j2ee.account.r5_1;

/** Stand-in for the billing platform's credit class data join (asks for the account's credit class). */
public class CreditClassDataJoin {
}
