package com.ralratra.geneva.j2ee.subscription;

/** Stand-in for the billing platform's data of a subscription, as querySubscription_9 returns it. */
public class SubscriptionData_7 {

    private String subscriptionRef;
    private SubscriptionSummary_6 subscriptionSummary;
    private HistoriedSubscriptionData_7 historiedSubscriptionData;
    private String custOrderNum;
    private String supplierOrderNum;

    public String getSubscriptionRef() {
        return subscriptionRef;
    }

    public SubscriptionSummary_6 getSubscriptionSummary() {
        return subscriptionSummary;
    }

    public void setSubscriptionSummary(SubscriptionSummary_6 subscriptionSummary) {
        this.subscriptionSummary = subscriptionSummary;
    }

    public HistoriedSubscriptionData_7 getHistoriedSubscriptionData() {
        return historiedSubscriptionData;
    }

    public void setHistoriedSubscriptionData(HistoriedSubscriptionData_7 historiedSubscriptionData) {
        this.historiedSubscriptionData = historiedSubscriptionData;
    }

    public String getCustOrderNum() {
        return custOrderNum;
    }

    public void setCustOrderNum(String custOrderNum) {
        this.custOrderNum = custOrderNum;
    }

    public String getSupplierOrderNum() {
        return supplierOrderNum;
    }

    public void setSupplierOrderNum(String supplierOrderNum) {
        this.supplierOrderNum = supplierOrderNum;
    }
}
