package com.ralratra.geneva.j2ee.subscription.r5_3;

/**
 * Stand-in for the billing platform's historied status of a subscription: the status and the
 * period it holds. Dates are epoch milliseconds; Long.MIN_VALUE means no value.
 */
public class HistoriedSubscriptionStatus {

    private int subscriptionStatus = Integer.MIN_VALUE;
    private long startDtm = Long.MIN_VALUE;
    private long upToDtmNbl = Long.MIN_VALUE;
    private String statusReasonTxt;

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public long getStartDtm() {
        return startDtm;
    }

    public void setStartDtm(long startDtm) {
        this.startDtm = startDtm;
    }

    public long getUpToDtmNbl() {
        return upToDtmNbl;
    }

    public void setUpToDtmNbl(long upToDtmNbl) {
        this.upToDtmNbl = upToDtmNbl;
    }

    public String getStatusReasonTxt() {
        return statusReasonTxt;
    }

    public void setStatusReasonTxt(String statusReasonTxt) {
        this.statusReasonTxt = statusReasonTxt;
    }
}
