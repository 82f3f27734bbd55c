package com.ralratra.geneva.j2ee.contract.r5_1;

import com.ralratra.geneva.j2ee.contract.ContractPK;

/**
 * Stand-in for the billing platform's customer contract data: the contract's key, type, dates,
 * term (with its units code), references, sales person and notes. Dates are epoch milliseconds.
 */
public class ContractData extends NewContractData {

    private String customerRef;
    private int contractSeq = Integer.MIN_VALUE;
    private String earlyTermReasonTxt;

    public String getCustomerRef() {
        return customerRef;
    }

    public void setCustomerRef(String customerRef) {
        this.customerRef = customerRef;
    }

    public int getContractSeq() {
        return contractSeq;
    }

    public void setContractSeq(int contractSeq) {
        this.contractSeq = contractSeq;
    }

    public String getEarlyTermReasonTxt() {
        return earlyTermReasonTxt;
    }

    public void setEarlyTermReasonTxt(String earlyTermReasonTxt) {
        this.earlyTermReasonTxt = earlyTermReasonTxt;
    }

    public ContractPK getContractPK() {
        return new ContractPK(customerRef, contractSeq);
    }
}
