package com.ralratra.geneva.j2ee.contact.r5_1;

/**
 * Stand-in for the billing platform's contact data, as queryContact_6 returns it: name, type,
 * language, notes and the historied details. The stand-in platform keeps a contact's name and
 * historied details only; the rest stays without a value.
 */
public class ContactData {

    private int contactTypeId = Integer.MIN_VALUE;
    private String title;
    private String firstName;
    private String initials;
    private String lastName;
    private String namePostFix;
    private String addressName;
    private String salutationName;
    private int languageId = Integer.MIN_VALUE;
    private String contactNotesTxt;
    private HistoriedContactData historiedContactData;

    public int getContactTypeId() {
        return contactTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getInitials() {
        return initials;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNamePostFix() {
        return namePostFix;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getSalutationName() {
        return salutationName;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getContactNotesTxt() {
        return contactNotesTxt;
    }

    public HistoriedContactData getHistoriedContactData() {
        return historiedContactData;
    }

    public void setHistoriedContactData(HistoriedContactData historiedContactData) {
        this.historiedContactData = historiedContactData;
    }
}
