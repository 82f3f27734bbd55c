package com.ralratra.geneva.j2ee.productInstance.r5_1;

/**
 * Stand-in for the billing platform's historied status of a product instance: the status and the
 * period it holds. Dates are epoch milliseconds; Long.MIN_VALUE means no value.
 */
public class HistoriedProductInstanceStatus {

    private int productStatus = Integer.MIN_VALUE;
    private long startDtm = Long.MIN_VALUE;
    private long endDtmNbl = Long.MIN_VALUE;

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public long getStartDtm() {
        return startDtm;
    }

    public void setStartDtm(long startDtm) {
        this.startDtm = startDtm;
    }

    public long getEndDtmNbl() {
        return endDtmNbl;
    }

    public void setEndDtmNbl(long endDtmNbl) {
        this.endDtmNbl = endDtmNbl;
    }
}
