package com.ralratra.geneva.j2ee.billingOffer;

/** Stand-in for the billing platform's billing offer primary key. */
public class OfferPK {

    private int billingOfferId;

    public OfferPK(int billingOfferId) {
        this.billingOfferId = billingOfferId;
    }

    public int getBillingOfferId() {
        return billingOfferId;
    }
}
