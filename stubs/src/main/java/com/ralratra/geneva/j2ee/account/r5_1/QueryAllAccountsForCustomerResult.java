package com.ralratra.geneva.j2ee.account.r5_1;

/** Stand-in for the billing platform's result of queryAllAccountsForCustomer_5_1: one summary per account. */
public class QueryAllAccountsForCustomerResult {

    private CustomerAccountSummary[] accountSummaryArray;

    public CustomerAccountSummary[] getAccountSummaryArray() {
        return accountSummaryArray;
    }

    public void setAccountSummaryArray(CustomerAccountSummary[] accountSummaryArray) {
        this.accountSummaryArray = accountSummaryArray;
    }
}
