package com.ralratra.geneva.j2ee.bill;

/** Stand-in for the billing platform's result of queryBillSummaryForLatestBillVersion_10: the bill's data. */
public class BillSummaryResult {

    private BillData billData;

    public BillData getBillData() {
        return billData;
    }

    public void setBillData(BillData billData) {
        this.billData = billData;
    }
}
