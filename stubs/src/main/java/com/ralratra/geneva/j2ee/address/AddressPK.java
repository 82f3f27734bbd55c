package com.ralratra.geneva.j2ee.address;

/**
 * Stand-in for the billing platform's address primary key: the customer and the address's
 * sequence number within it.
 */
public class AddressPK {

    private String customerRef;
    private int addressSeq = Integer.MIN_VALUE;

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public AddressPK(int hintNbl, String customerRef, int addressSeq) {
        this.customerRef = customerRef;
        this.addressSeq = addressSeq;
    }

    public String getCustomerRef() {
        return customerRef;
    }

    public void setCustomerRef(String customerRef) {
        this.customerRef = customerRef;
    }

    public int getAddressSeq() {
        return addressSeq;
    }

}
