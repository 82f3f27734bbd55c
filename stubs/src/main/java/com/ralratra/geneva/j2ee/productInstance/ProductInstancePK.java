package com.ralratra.geneva.j2ee.productInstance;

/**
 * Stand-in for the billing platform's product instance primary key: the customer and the
 * product's sequence number within it. It travels in the project's SOAP messages and EJB calls,
 * so it is a serializable bean: no-arg constructor and getter/setter pairs.
 */
public class ProductInstancePK implements java.io.Serializable {

    private String customerRef;
    private int productSeq = Integer.MIN_VALUE;

    public ProductInstancePK() {
    }

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public ProductInstancePK(int hintNbl, String customerRef, int productSeq) {
        this.customerRef = customerRef;
        this.productSeq = productSeq;
    }

    public String getCustomerRef() {
        return customerRef;
    }

    public void setCustomerRef(String customerRef) {
        this.customerRef = customerRef;
    }

    public int getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(int productSeq) {
        this.productSeq = productSeq;
    }
}
