package com.ralratra.geneva.j2ee.subscription;

/**
 * Stand-in for the billing platform's result of querySubscription_9: the data and whether a service
 * address exists.
 */
public class QuerySubscriptionResult_9 {

    private SubscriptionData_7 subscriptionData;
    private Boolean hasServiceAddress;

    public SubscriptionData_7 getSubscriptionData() {
        return subscriptionData;
    }

    public void setSubscriptionData(SubscriptionData_7 subscriptionData) {
        this.subscriptionData = subscriptionData;
    }

    public Boolean getHasServiceAddress() {
        return hasServiceAddress;
    }

    public void setHasServiceAddress(Boolean hasServiceAddress) {
        this.hasServiceAddress = hasServiceAddress;
    }
}
