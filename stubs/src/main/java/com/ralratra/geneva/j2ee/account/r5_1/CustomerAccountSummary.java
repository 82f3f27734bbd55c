package com.ralratra.geneva.j2ee.account.r5_1;

/** Stand-in for the billing platform's summary of one of a customer's accounts; the project reads only the account number. */
public class CustomerAccountSummary {

    private String accountNum;

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }
}
