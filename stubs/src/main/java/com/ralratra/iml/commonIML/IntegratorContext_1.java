package com.ralratra.iml.commonIML;

/**
 * Stand-in for the billing platform's integrator context: what the external caller says about
 * its call (call id, business transaction, timestamp, user, request id).
 */
public class IntegratorContext_1 implements java.io.Serializable {

    private String externalAPICallId;
    private String externalBusinessTransactionId;
    private String externalTimestamp;
    private String externalUserName;
    private String requestId;

    public String getExternalAPICallId() {
        return externalAPICallId;
    }

    public void setExternalAPICallId(String externalAPICallId) {
        this.externalAPICallId = externalAPICallId;
    }

    public String getExternalBusinessTransactionId() {
        return externalBusinessTransactionId;
    }

    public void setExternalBusinessTransactionId(String externalBusinessTransactionId) {
        this.externalBusinessTransactionId = externalBusinessTransactionId;
    }

    public String getExternalTimestamp() {
        return externalTimestamp;
    }

    public void setExternalTimestamp(String externalTimestamp) {
        this.externalTimestamp = externalTimestamp;
    }

    public String getExternalUserName() {
        return externalUserName;
    }

    public void setExternalUserName(String externalUserName) {
        this.externalUserName = externalUserName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
