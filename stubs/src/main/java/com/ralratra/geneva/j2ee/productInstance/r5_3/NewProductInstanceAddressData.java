package com.ralratra.geneva.j2ee.productInstance.r5_3;

import com.ralratra.geneva.j2ee.address.AddressPK;

/** Stand-in for the billing platform's service address of a new product instance. */
public class NewProductInstanceAddressData {

    private AddressPK productServiceAddressPK;
    private Boolean ustUsedForTaxPurposesBoo;

    public AddressPK getProductServiceAddressPK() {
        return productServiceAddressPK;
    }

    public void setProductServiceAddressPK(AddressPK productServiceAddressPK) {
        this.productServiceAddressPK = productServiceAddressPK;
    }

    public Boolean getUSTUsedForTaxPurposesBoo() {
        return ustUsedForTaxPurposesBoo;
    }

    public void setUSTUsedForTaxPurposesBoo(Boolean ustUsedForTaxPurposesBoo) {
        this.ustUsedForTaxPurposesBoo = ustUsedForTaxPurposesBoo;
    }
}
