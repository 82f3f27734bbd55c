package com.ralratra.geneva.j2ee.contract;

/** Stand-in for the billing platform's customer contract primary key: the customer and the contract's sequence number. */
public class ContractPK {

    private String customerRef;
    private int contractSeq;

    public ContractPK(String customerRef, int contractSeq) {
        this.customerRef = customerRef;
        this.contractSeq = contractSeq;
    }

    public String getCustomerRef() {
        return customerRef;
    }

    public int getContractSeq() {
        return contractSeq;
    }
}
