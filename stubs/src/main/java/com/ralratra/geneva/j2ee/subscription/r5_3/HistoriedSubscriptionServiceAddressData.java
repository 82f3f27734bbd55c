package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.address.AddressPK;

/** Stand-in for the billing platform's historied service address of a subscription. */
public class HistoriedSubscriptionServiceAddressData {

    private AddressPK addressPK;
    private Boolean ustUsedForTaxPurposesBoo;

    public AddressPK getAddressPK() {
        return addressPK;
    }

    public void setAddressPK(AddressPK addressPK) {
        this.addressPK = addressPK;
    }

    public Boolean getUSTUsedForTaxPurposesBoo() {
        return ustUsedForTaxPurposesBoo;
    }

    public void setUSTUsedForTaxPurposesBoo(Boolean ustUsedForTaxPurposesBoo) {
        this.ustUsedForTaxPurposesBoo = ustUsedForTaxPurposesBoo;
    }
}
