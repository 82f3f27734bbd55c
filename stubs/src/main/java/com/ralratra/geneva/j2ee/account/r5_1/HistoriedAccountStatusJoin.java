package com.ralratra.geneva.j2ee.account.r5_1;

/** Stand-in for the billing platform's historied account status join (asks for the account status). */
public class HistoriedAccountStatusJoin {
}
