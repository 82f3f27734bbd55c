package com.ralratra.geneva.j2ee.productInstance.r5_1;

import com.ralratra.geneva.j2ee.address.r5_1.AddressData;

/**
 * Stand-in for the billing platform's element of readProductInstanceServiceAddresses_5_1: one
 * address and its history entry.
 */
public class ReadProductServiceAddressResult {

    private AddressData addressData;
    private HistoriedProductServiceAddress historiedProductServiceAddress;

    public AddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public HistoriedProductServiceAddress getHistoriedProductServiceAddress() {
        return historiedProductServiceAddress;
    }

    public void setHistoriedProductServiceAddress(HistoriedProductServiceAddress historiedProductServiceAddress) {
        this.historiedProductServiceAddress = historiedProductServiceAddress;
    }
}
