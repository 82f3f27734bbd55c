package com.ralratra.geneva.j2ee.contact.r5_1;

/**
 * Stand-in for the billing platform's contact data, as queryContact_6 returns it: name, type,
 * language, notes and the historied details. A bean (getter/setter pairs) since it is registered
 * in the Axis bindings.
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

    public void setContactTypeId(int contactTypeId) {
        this.contactTypeId = contactTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setInitials(String initials) {
        this.initials = initials;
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

    public void setNamePostFix(String namePostFix) {
        this.namePostFix = namePostFix;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getSalutationName() {
        return salutationName;
    }

    public void setSalutationName(String salutationName) {
        this.salutationName = salutationName;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getContactNotesTxt() {
        return contactNotesTxt;
    }

    public void setContactNotesTxt(String contactNotesTxt) {
        this.contactNotesTxt = contactNotesTxt;
    }

    public HistoriedContactData getHistoriedContactData() {
        return historiedContactData;
    }

    public void setHistoriedContactData(HistoriedContactData historiedContactData) {
        this.historiedContactData = historiedContactData;
    }
}
