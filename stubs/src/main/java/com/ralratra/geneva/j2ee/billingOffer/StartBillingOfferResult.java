package com.ralratra.geneva.j2ee.billingOffer;

/** Stand-in for the billing platform's result of startBillingOffer_4: the key of the offer started. */
public class StartBillingOfferResult {

    private OfferPK billingOfferPK;

    public OfferPK getBillingOfferPK() {
        return billingOfferPK;
    }

    public void setBillingOfferPK(OfferPK billingOfferPK) {
        this.billingOfferPK = billingOfferPK;
    }
}
