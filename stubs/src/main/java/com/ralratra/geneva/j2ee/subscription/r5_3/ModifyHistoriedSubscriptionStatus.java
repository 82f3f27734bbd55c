package com.ralratra.geneva.j2ee.subscription.r5_3;

/**
 * Stand-in for the billing platform's subscription status, as one side of a status change. Dates
 * are epoch milliseconds.
 */
public class ModifyHistoriedSubscriptionStatus {

    private int subscriptionStatus = Integer.MIN_VALUE;
    private long startDtm = Long.MIN_VALUE;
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

    public String getStatusReasonTxt() {
        return statusReasonTxt;
    }

    public void setStatusReasonTxt(String statusReasonTxt) {
        this.statusReasonTxt = statusReasonTxt;
    }
}
