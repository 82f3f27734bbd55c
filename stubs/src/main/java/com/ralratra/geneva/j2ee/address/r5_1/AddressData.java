package com.ralratra.geneva.j2ee.address.r5_1;

/**
 * Stand-in for the billing platform's address data, as queryAddress_5_1 returns it. The stand-in
 * platform keeps an address's lines and zipcode only; the rest stays without a value.
 */
public class AddressData {

    private int countryId = Integer.MIN_VALUE;
    private int addressFormatId = Integer.MIN_VALUE;
    private String zipcode;
    private String[] addressLines;
    private String ustJcode;
    private Boolean ustIncityBoo;

    public int getCountryId() {
        return countryId;
    }

    public int getAddressFormatId() {
        return addressFormatId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String[] getAddressLines() {
        return addressLines;
    }

    public void setAddressLines(String[] addressLines) {
        this.addressLines = addressLines;
    }

    public String getUSTJcode() {
        return ustJcode;
    }

    public Boolean getUSTIncityBoo() {
        return ustIncityBoo;
    }

}
