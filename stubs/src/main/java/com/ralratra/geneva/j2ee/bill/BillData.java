package com.ralratra.geneva.j2ee.bill;

/** Stand-in for the billing platform's bill data; the project reads only the bill's adjustments amount. */
public class BillData {

    private long adjustmentsMny = Long.MIN_VALUE;

    public long getAdjustmentsMny() {
        return adjustmentsMny;
    }

    public void setAdjustmentsMny(long adjustmentsMny) {
        this.adjustmentsMny = adjustmentsMny;
    }
}
