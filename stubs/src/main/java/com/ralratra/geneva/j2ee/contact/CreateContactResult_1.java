package com.ralratra.geneva.j2ee.contact;

/** Stand-in for the billing platform's result of createContact_2: the new contact's key. */
public class CreateContactResult_1 {

    private ContactPK contactPK;

    public ContactPK getContactPK() {
        return contactPK;
    }

    public void setContactPK(ContactPK contactPK) {
        this.contactPK = contactPK;
    }
}
