package com.ralratra.geneva.j2ee.account;

/** Stand-in for the billing platform's result of queryAccount_19: the account's data. */
public class QueryAccountResult_19 {

    private AccountData accountData;

    public AccountData getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountData accountData) {
        this.accountData = accountData;
    }
}
