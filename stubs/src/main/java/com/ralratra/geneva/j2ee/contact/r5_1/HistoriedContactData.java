package com.ralratra.geneva.j2ee.contact.r5_1;

/**
 * Stand-in for the billing platform's historied contact data: the contact's telephone, e-mail and
 * work details. A bean (getter/setter pairs) since it is registered in the Axis bindings.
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

    public void setDaytimeContactTel(String daytimeContactTel) {
        this.daytimeContactTel = daytimeContactTel;
    }

    public String getDaytimeExtension() {
        return daytimeExtension;
    }

    public void setDaytimeExtension(String daytimeExtension) {
        this.daytimeExtension = daytimeExtension;
    }

    public String getEveningContactTel() {
        return eveningContactTel;
    }

    public void setEveningContactTel(String eveningContactTel) {
        this.eveningContactTel = eveningContactTel;
    }

    public String getEveningExtension() {
        return eveningExtension;
    }

    public void setEveningExtension(String eveningExtension) {
        this.eveningExtension = eveningExtension;
    }

    public String getFaxContactTel() {
        return faxContactTel;
    }

    public void setFaxContactTel(String faxContactTel) {
        this.faxContactTel = faxContactTel;
    }

    public String getMobileContactTel() {
        return mobileContactTel;
    }

    public void setMobileContactTel(String mobileContactTel) {
        this.mobileContactTel = mobileContactTel;
    }

    public String getEdiAddress() {
        return ediAddress;
    }

    public void setEdiAddress(String ediAddress) {
        this.ediAddress = ediAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
