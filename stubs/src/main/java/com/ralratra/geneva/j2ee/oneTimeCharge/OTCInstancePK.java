package com.ralratra.geneva.j2ee.oneTimeCharge;

/**
 * Stand-in for the billing platform's one-time charge instance key: the charge's sequence number on
 * the account.
 */
public class OTCInstancePK {

    private int otcSeq = Integer.MIN_VALUE;

    public OTCInstancePK() {
    }

    public int getOTCSeq() {
        return otcSeq;
    }

    public void setOTCSeq(int otcSeq) {
        this.otcSeq = otcSeq;
    }
}
