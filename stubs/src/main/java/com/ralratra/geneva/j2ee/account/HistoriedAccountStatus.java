package com.ralratra.geneva.j2ee.account;

/** Stand-in for the billing platform's historied account status (3 means terminated). */
public class HistoriedAccountStatus {

    private int accountStatus = Integer.MIN_VALUE;

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }
}
