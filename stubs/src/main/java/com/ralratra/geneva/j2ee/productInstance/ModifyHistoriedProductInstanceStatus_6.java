package com.ralratra.geneva.j2ee.productInstance;

/**
 * Stand-in for the billing platform's product instance status, as one side of a status change.
 * Dates are epoch milliseconds.
 */
public class ModifyHistoriedProductInstanceStatus_6 {

    private int productStatus = Integer.MIN_VALUE;
    private long startDtm = Long.MIN_VALUE;
    private long endDtmNbl = Long.MIN_VALUE;
    private String statusReasonTxt;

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

    public String getStatusReasonTxt() {
        return statusReasonTxt;
    }

    public void setStatusReasonTxt(String statusReasonTxt) {
        this.statusReasonTxt = statusReasonTxt;
    }
}
