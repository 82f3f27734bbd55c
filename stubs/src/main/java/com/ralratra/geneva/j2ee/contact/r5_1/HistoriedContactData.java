package com.ralratra.geneva.j2ee.contact.r5_1;

/**
 * Stand-in for the billing platform's historied contact data: the contact's telephone, e-mail and
 * work details. The stand-in platform keeps none of them, so each is without a value.
 */
public class HistoriedContactData {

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

}
