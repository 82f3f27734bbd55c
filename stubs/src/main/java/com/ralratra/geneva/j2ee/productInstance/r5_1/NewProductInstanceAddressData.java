package com.ralratra.geneva.j2ee.productInstance.r5_1;

import com.ralratra.geneva.j2ee.address.AddressPK;

/**
 * Stand-in for the billing platform's service address of a product instance, as it is added.
 * Dates are epoch milliseconds; Long.MIN_VALUE means no value.
 */
public class NewProductInstanceAddressData {

    private AddressPK addressPK;
    private Boolean ustUsedForTaxPurposesBoo;
    private long startDat = Long.MIN_VALUE;
    private long endDatNbl = Long.MIN_VALUE;

    public NewProductInstanceAddressData() {
    }

    public NewProductInstanceAddressData(AddressPK addressPK, Boolean ustUsedForTaxPurposesBoo,
            long startDat, long endDatNbl) {
        this.addressPK = addressPK;
        this.ustUsedForTaxPurposesBoo = ustUsedForTaxPurposesBoo;
        this.startDat = startDat;
        this.endDatNbl = endDatNbl;
    }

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

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getEndDatNbl() {
        return endDatNbl;
    }

    public void setEndDatNbl(long endDatNbl) {
        this.endDatNbl = endDatNbl;
    }
}
