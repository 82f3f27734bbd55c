package com.ralratra.geneva.j2ee.contact.r5_1;

import com.ralratra.geneva.j2ee.address.AddressPK;

/** Stand-in for the billing platform's historied data of a new contact, from its start date, with its address. */
public class NewHistoriedContactData {

    private long startDat;
    private String daytimeContactTel;
    private String daytimeExtension;
    private String eveningContactTel;
    private String eveningExtension;
    private String faxContactTel;
    private String mobileContactTel;
    private String ediAddress;
    private String emailAddress;
    private String position;
    private String department;
    private AddressPK addressPK;

    public NewHistoriedContactData(long startDat, String daytimeContactTel, String daytimeExtension,
            String eveningContactTel, String eveningExtension, String faxContactTel, String mobileContactTel,
            String ediAddress, String emailAddress, String position, String department, AddressPK addressPK) {
        this.startDat = startDat;
        this.daytimeContactTel = daytimeContactTel;
        this.daytimeExtension = daytimeExtension;
        this.eveningContactTel = eveningContactTel;
        this.eveningExtension = eveningExtension;
        this.faxContactTel = faxContactTel;
        this.mobileContactTel = mobileContactTel;
        this.ediAddress = ediAddress;
        this.emailAddress = emailAddress;
        this.position = position;
        this.department = department;
        this.addressPK = addressPK;
    }

    public long getStartDat() {
        return startDat;
    }

    public String getDaytimeContactTel() {
        return daytimeContactTel;
    }

    public String getDaytimeExtension() {
        return daytimeExtension;
    }

    public String getEveningContactTel() {
        return eveningContactTel;
    }

    public String getEveningExtension() {
        return eveningExtension;
    }

    public String getFaxContactTel() {
        return faxContactTel;
    }

    public String getMobileContactTel() {
        return mobileContactTel;
    }

    public String getEdiAddress() {
        return ediAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPosition() {
        return position;
    }

    public String getDepartment() {
        return department;
    }

    public AddressPK getAddressPK() {
        return addressPK;
    }
}
