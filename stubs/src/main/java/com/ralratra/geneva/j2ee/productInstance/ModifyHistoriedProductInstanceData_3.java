package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.budgetCentre.BudgetCentrePK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contract.ContractPK;

/**
 * Stand-in for the billing platform's historied data of a product instance, as one side of a
 * modification.
 */
public class ModifyHistoriedProductInstanceData_3 {

    private AccountPK accountPK;
    private BudgetCentrePK budgetCentrePK;
    private String productLabel;
    private ContactPK productInstanceContactPK;
    private int cpsId;
    private String taxExemptRef;
    private String taxExemptTxt;
    private ContractPK contractPK;

    public ModifyHistoriedProductInstanceData_3(AccountPK accountPK, BudgetCentrePK budgetCentrePK,
            String productLabel, ContactPK productInstanceContactPK, int cpsId, String taxExemptRef,
            String taxExemptTxt, int budgetPlanIdNbl, ContractPK contractPK) {
        this.accountPK = accountPK;
        this.budgetCentrePK = budgetCentrePK;
        this.productLabel = productLabel;
        this.productInstanceContactPK = productInstanceContactPK;
        this.cpsId = cpsId;
        this.taxExemptRef = taxExemptRef;
        this.taxExemptTxt = taxExemptTxt;
        this.contractPK = contractPK;
    }

    public AccountPK getAccountPK() {
        return accountPK;
    }

    public BudgetCentrePK getBudgetCentrePK() {
        return budgetCentrePK;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public ContactPK getProductInstanceContactPK() {
        return productInstanceContactPK;
    }

    public int getCPSId() {
        return cpsId;
    }

    public String getTaxExemptRef() {
        return taxExemptRef;
    }

    public String getTaxExemptTxt() {
        return taxExemptTxt;
    }

    public ContractPK getContractPK() {
        return contractPK;
    }
}
