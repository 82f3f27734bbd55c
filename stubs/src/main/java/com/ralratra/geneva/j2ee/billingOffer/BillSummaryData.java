package com.ralratra.geneva.j2ee.billingOffer;

/** Stand-in for the billing platform's summary of the bill a quote made: its sequence number and version. */
public class BillSummaryData {

    private int billSeq = Integer.MIN_VALUE;
    private int billVersion = Integer.MIN_VALUE;

    public int getBillSeq() {
        return billSeq;
    }

    public void setBillSeq(int billSeq) {
        this.billSeq = billSeq;
    }

    public int getBillVersion() {
        return billVersion;
    }

    public void setBillVersion(int billVersion) {
        this.billVersion = billVersion;
    }
}
