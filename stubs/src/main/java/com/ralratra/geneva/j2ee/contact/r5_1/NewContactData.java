package com.ralratra.geneva.j2ee.contact.r5_1;

/** Stand-in for the billing platform's data for a new contact, as createContact_2 takes it. */
public class NewContactData {

    private int contactTypeId;
    private String title;
    private String firstName;
    private String initials;
    private String lastName;
    private String namePostFix;
    private String addressName;
    private String salutationName;
    private int languageId;
    private String contactNotesTxt;
    private NewHistoriedContactData newHistoriedContactData;

    public NewContactData(int contactTypeId, String title, String firstName, String initials, String lastName,
            String namePostFix, String addressName, String salutationName, int languageId,
            String contactNotesTxt, NewHistoriedContactData newHistoriedContactData) {
        this.contactTypeId = contactTypeId;
        this.title = title;
        this.firstName = firstName;
        this.initials = initials;
        this.lastName = lastName;
        this.namePostFix = namePostFix;
        this.addressName = addressName;
        this.salutationName = salutationName;
        this.languageId = languageId;
        this.contactNotesTxt = contactNotesTxt;
        this.newHistoriedContactData = newHistoriedContactData;
    }

    public int getContactTypeId() {
        return contactTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInitials() {
        return initials;
    }

    public String getLastName() {
        return lastName;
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

    public NewHistoriedContactData getNewHistoriedContactData() {
        return newHistoriedContactData;
    }
}
