package com.ralratra.geneva.j2ee.subscription;

/** Stand-in for the billing platform's account data inside a subscription's historied data. */
public class SubscriptionAccountData {

    private int invoicingCoId = Integer.MIN_VALUE;
    private int domainId = Integer.MIN_VALUE;

    public int getInvoicingCoId() {
        return invoicingCoId;
    }

    public void setInvoicingCoId(int invoicingCoId) {
        this.invoicingCoId = invoicingCoId;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }
}
