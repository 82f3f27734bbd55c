package com.ralratra.geneva.j2ee.customer;

/**
 * Stand-in for the billing platform's customer primary key (the customer reference). It travels
 * in the project's SOAP messages and EJB calls, so it is a serializable bean: no-arg constructor
 * and a getter/setter pair.
 */
public class CustomerPK implements java.io.Serializable {

    private String customerRef;

    public CustomerPK() {
    }

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public CustomerPK(int hintNbl, String customerRef) {
        this.customerRef = customerRef;
    }

    public String getCustomerRef() {
        return customerRef;
    }

    public void setCustomerRef(String customerRef) {
        this.customerRef = customerRef;
    }
}
