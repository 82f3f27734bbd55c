package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.budgetCentre.BudgetCentrePK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contract.ContractPK;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractData;

/**
 * Stand-in for the billing platform's historied data of a product instance: account, contact,
 * contract, tax data.
 */
public class HistoriedProductInstanceData_6 {

    private AccountPK accountPK;
    private BudgetCentrePK budgetCentrePK;
    private int cpsId = Integer.MIN_VALUE;
    private ContactPK productInstanceContactPK;
    private ContractPK contractPK;
    private ContractData contractData;
    private String taxExemptRef;
    private String taxExemptTxt;

    public AccountPK getAccountPK() {
        return accountPK;
    }

    public void setAccountPK(AccountPK accountPK) {
        this.accountPK = accountPK;
    }

    public BudgetCentrePK getBudgetCentrePK() {
        return budgetCentrePK;
    }

    public void setBudgetCentrePK(BudgetCentrePK budgetCentrePK) {
        this.budgetCentrePK = budgetCentrePK;
    }

    public int getCPSId() {
        return cpsId;
    }

    public void setCPSId(int cpsId) {
        this.cpsId = cpsId;
    }

    public ContactPK getProductInstanceContactPK() {
        return productInstanceContactPK;
    }

    public void setProductInstanceContactPK(ContactPK productInstanceContactPK) {
        this.productInstanceContactPK = productInstanceContactPK;
    }

    public ContractPK getContractPK() {
        return contractPK;
    }

    public void setContractPK(ContractPK contractPK) {
        this.contractPK = contractPK;
    }

    public ContractData getContractData() {
        return contractData;
    }

    public void setContractData(ContractData contractData) {
        this.contractData = contractData;
    }

    public String getTaxExemptRef() {
        return taxExemptRef;
    }

    public void setTaxExemptRef(String taxExemptRef) {
        this.taxExemptRef = taxExemptRef;
    }

    public String getTaxExemptTxt() {
        return taxExemptTxt;
    }

    public void setTaxExemptTxt(String taxExemptTxt) {
        this.taxExemptTxt = taxExemptTxt;
    }
}
