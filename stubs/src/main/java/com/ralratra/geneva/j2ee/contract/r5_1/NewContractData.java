package com.ralratra.geneva.j2ee.contract.r5_1;

/**
 * Stand-in for the billing platform's data for a new customer contract, as a new product instance
 * carries it. Dates are epoch milliseconds.
 */
public class NewContractData {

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

    public NewContractData() {
    }

    /** Arguments the project only ever passes as null are not kept. */
    public NewContractData(int contractTypeId, long startDat, long endDat, int contractTerm, int contractTermUnits,
            Object arg6, Object arg7, Object arg8, Object arg9, String salesPerson, Object arg11) {
        this.contractTypeId = contractTypeId;
        this.startDat = startDat;
        this.endDat = endDat;
        this.contractTerm = contractTerm;
        this.contractTermUnits = contractTermUnits;
        this.salesPerson = salesPerson;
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
}
