package com.ralratra.geneva.j2ee.account;

/** Stand-in for the billing platform's account summary inside the account data: the account's current status. */
public class AccountSummary {

    private HistoriedAccountStatus historiedAccountStatus;

    public HistoriedAccountStatus getHistoriedAccountStatus() {
        return historiedAccountStatus;
    }

    public void setHistoriedAccountStatus(HistoriedAccountStatus historiedAccountStatus) {
        this.historiedAccountStatus = historiedAccountStatus;
    }
}
