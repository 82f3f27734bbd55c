package com.ralratra.geneva.j2ee.bill;

/** Stand-in for the billing platform's bill primary key: the account and the bill's sequence number. */
public class BillPK {

    private String accountNum;
    private int billSeq;

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public BillPK(int hintNbl, String accountNum, int billSeq) {
        this.accountNum = accountNum;
        this.billSeq = billSeq;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public int getBillSeq() {
        return billSeq;
    }
}
