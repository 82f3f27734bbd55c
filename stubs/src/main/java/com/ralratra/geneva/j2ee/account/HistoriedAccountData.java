package com.ralratra.geneva.j2ee.account;

/** Stand-in for the billing platform's historied account data; the project reads only the credit class. */
public class HistoriedAccountData {

    private int creditClassId = Integer.MIN_VALUE;

    public int getCreditClassId() {
        return creditClassId;
    }

    public void setCreditClassId(int creditClassId) {
        this.creditClassId = creditClassId;
    }
}
