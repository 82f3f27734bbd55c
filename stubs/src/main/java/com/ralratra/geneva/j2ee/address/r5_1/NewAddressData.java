package com.ralratra.geneva.j2ee.address.r5_1;

/** Stand-in for the billing platform's data for a new address, as createAddress_6 takes it. */
public class NewAddressData {

    private int countryId;
    private int addressFormatId;
    private String zipcode;
    private String[] addressLines;
    private String ustJcode;
    private Boolean ustIncityBoo;

    public NewAddressData(int countryId, int addressFormatId, String zipcode, String[] addressLines,
            String ustJcode, Boolean ustIncityBoo) {
        this.countryId = countryId;
        this.addressFormatId = addressFormatId;
        this.zipcode = zipcode;
        this.addressLines = addressLines;
        this.ustJcode = ustJcode;
        this.ustIncityBoo = ustIncityBoo;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getAddressFormatId() {
        return addressFormatId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String[] getAddressLines() {
        return addressLines;
    }

    public String getUSTJcode() {
        return ustJcode;
    }

    public Boolean getUSTIncityBoo() {
        return ustIncityBoo;
    }
}
