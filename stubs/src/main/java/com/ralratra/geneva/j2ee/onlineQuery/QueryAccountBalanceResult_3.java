package com.ralratra.geneva.j2ee.onlineQuery;

/** Stand-in for the billing platform's result of queryAccountBalance_3: the account's unpaid spend. */
public class QueryAccountBalanceResult_3 {

    private double unpaidSpend;

    public double getUnpaidSpend() {
        return unpaidSpend;
    }

    public void setUnpaidSpend(double unpaidSpend) {
        this.unpaidSpend = unpaidSpend;
    }
}
