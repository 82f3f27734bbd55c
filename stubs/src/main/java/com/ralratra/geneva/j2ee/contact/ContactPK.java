package com.ralratra.geneva.j2ee.contact;

/**
 * Stand-in for the billing platform's contact primary key: the customer and the contact's
 * sequence number within it.
 */
public class ContactPK {

    private String customerRef;
    private int contactSeq = Integer.MIN_VALUE;

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public ContactPK(int hintNbl, String customerRef, int contactSeq) {
        this.customerRef = customerRef;
        this.contactSeq = contactSeq;
    }

    public String getCustomerRef() {
        return customerRef;
    }

    public void setCustomerRef(String customerRef) {
        this.customerRef = customerRef;
    }

    public int getContactSeq() {
        return contactSeq;
    }

}
