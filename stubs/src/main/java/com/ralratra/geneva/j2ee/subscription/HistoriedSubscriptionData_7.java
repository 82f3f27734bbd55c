package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.budgetCentre.BudgetCentrePK;
import com.ralratra.geneva.j2ee.contact.ContactPK;

/**
 * Stand-in for the billing platform's historied data of a subscription: account, contact, tax
 * and default event source, for one period. Dates are epoch milliseconds; Long.MIN_VALUE /
 * Integer.MIN_VALUE mean no value.
 */
public class HistoriedSubscriptionData_7 {

    private AccountPK accountPK;
    private SubscriptionAccountData accountData;
    private BudgetCentrePK budgetCentrePK;
    private int cpsId = Integer.MIN_VALUE;
    private ContactPK subscriptionContactPK;
    private String defaultEventSource;
    private String taxExemptRef;
    private String taxExemptTxt;
    private HistoriedSubscriptionSummary historiedSubscriptionSummary;
    private long startDat = Long.MIN_VALUE;
    private long upToDatNbl = Long.MIN_VALUE;

    public AccountPK getAccountPK() {
        return accountPK;
    }

    public void setAccountPK(AccountPK accountPK) {
        this.accountPK = accountPK;
    }

    public SubscriptionAccountData getAccountData() {
        return accountData;
    }

    public void setAccountData(SubscriptionAccountData accountData) {
        this.accountData = accountData;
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

    public ContactPK getSubscriptionContactPK() {
        return subscriptionContactPK;
    }

    public void setSubscriptionContactPK(ContactPK subscriptionContactPK) {
        this.subscriptionContactPK = subscriptionContactPK;
    }

    public String getDefaultEventSource() {
        return defaultEventSource;
    }

    public void setDefaultEventSource(String defaultEventSource) {
        this.defaultEventSource = defaultEventSource;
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

    public HistoriedSubscriptionSummary getHistoriedSubscriptionSummary() {
        return historiedSubscriptionSummary;
    }

    public void setHistoriedSubscriptionSummary(HistoriedSubscriptionSummary historiedSubscriptionSummary) {
        this.historiedSubscriptionSummary = historiedSubscriptionSummary;
    }

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getUpToDatNbl() {
        return upToDatNbl;
    }

    public void setUpToDatNbl(long upToDatNbl) {
        this.upToDatNbl = upToDatNbl;
    }
}
