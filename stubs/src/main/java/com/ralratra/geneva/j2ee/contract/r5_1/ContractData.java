package com.ralratra.geneva.j2ee.contract.r5_1;

import com.ralratra.geneva.j2ee.contract.ContractPK;

/**
 * Stand-in for the billing platform's customer contract data: the contract's key, type, dates,
 * term (with its units code), references, sales person and notes. Dates are epoch milliseconds.
 */
public class ContractData {

    private String customerRef;
    private int contractSeq = Integer.MIN_VALUE;
    private int contractTypeId = Integer.MIN_VALUE;
    private long startDat = Long.MIN_VALUE;
    private long endDat = Long.MIN_VALUE;
    private int contractTerm = Integer.MIN_VALUE;
    private int contractTermUnits = Integer.MIN_VALUE;
    private String contractRef;
    private String contractName;
    private String customerOrderRef;
    private String supplierOrderRef;
    private String salesPerson;
    private String contractNotesTxt;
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

    public int getContractTypeId() {
        return contractTypeId;
    }

    public void setContractTypeId(int contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getEndDat() {
        return endDat;
    }

    public void setEndDat(long endDat) {
        this.endDat = endDat;
    }

    public int getContractTerm() {
        return contractTerm;
    }

    public void setContractTerm(int contractTerm) {
        this.contractTerm = contractTerm;
    }

    public int getContractTermUnits() {
        return contractTermUnits;
    }

    public void setContractTermUnits(int contractTermUnits) {
        this.contractTermUnits = contractTermUnits;
    }

    public String getContractRef() {
        return contractRef;
    }

    public void setContractRef(String contractRef) {
        this.contractRef = contractRef;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCustomerOrderRef() {
        return customerOrderRef;
    }

    public void setCustomerOrderRef(String customerOrderRef) {
        this.customerOrderRef = customerOrderRef;
    }

    public String getSupplierOrderRef() {
        return supplierOrderRef;
    }

    public void setSupplierOrderRef(String supplierOrderRef) {
        this.supplierOrderRef = supplierOrderRef;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public String getContractNotesTxt() {
        return contractNotesTxt;
    }

    public void setContractNotesTxt(String contractNotesTxt) {
        this.contractNotesTxt = contractNotesTxt;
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
