package com.ralratra.geneva.j2ee.billingOffer;

/**
 * Stand-in for the billing platform's result of quoteBillingOfferCreation_2: whether the real-time
 * bill was made or timed out, and which bill it is.
 */
public class QuoteBillingOfferCreationResult_2 {

    private boolean realtimeBillSuccessBoo;
    private boolean realtimeBillTimedOutBoo;
    private BillSummaryData billSummaryData;

    public boolean getRealtimeBillSuccessBoo() {
        return realtimeBillSuccessBoo;
    }

    public void setRealtimeBillSuccessBoo(boolean realtimeBillSuccessBoo) {
        this.realtimeBillSuccessBoo = realtimeBillSuccessBoo;
    }

    public boolean getRealtimeBillTimedOutBoo() {
        return realtimeBillTimedOutBoo;
    }

    public BillSummaryData getBillSummaryData() {
        return billSummaryData;
    }

    public void setBillSummaryData(BillSummaryData billSummaryData) {
        this.billSummaryData = billSummaryData;
    }
}
