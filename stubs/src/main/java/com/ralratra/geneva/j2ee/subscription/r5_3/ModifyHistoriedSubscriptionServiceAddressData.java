package com.ralratra.geneva.j2ee.subscription.r5_3;

import com.ralratra.geneva.j2ee.address.AddressPK;

/** Stand-in for the billing platform's service address period of a subscription, as one side of a change. */
public class ModifyHistoriedSubscriptionServiceAddressData {

    private AddressPK addressPK;
    private long startDat;
    private long endDatNbl;
    private Boolean ustUsedForTaxPurposesBoo;

    public ModifyHistoriedSubscriptionServiceAddressData(AddressPK addressPK, long startDat, long endDatNbl,
            Boolean ustUsedForTaxPurposesBoo) {
        this.addressPK = addressPK;
        this.startDat = startDat;
        this.endDatNbl = endDatNbl;
        this.ustUsedForTaxPurposesBoo = ustUsedForTaxPurposesBoo;
    }

    public AddressPK getAddressPK() {
        return addressPK;
    }

    public long getStartDat() {
        return startDat;
    }

    public long getEndDatNbl() {
        return endDatNbl;
    }

    public Boolean getUSTUsedForTaxPurposesBoo() {
        return ustUsedForTaxPurposesBoo;
    }
}
