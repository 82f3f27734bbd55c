package com.ralratra.geneva.j2ee.account;

import com.ralratra.geneva.j2ee.customer.CustomerPK;

/**
 * Stand-in for the billing platform's account data returned by queryAccount_19: owner, billing
 * dates, invoicing company, flags, lock version, summary and historied data.
 * Dates are epoch milliseconds; Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class AccountData {

    private CustomerPK customerPK;
    private long accountLockVersion = Long.MIN_VALUE;
    private int invoicingCoId = Integer.MIN_VALUE;
    private long nextBillDtm = Long.MIN_VALUE;
    private long lastBillDtmNbl = Long.MIN_VALUE;
    private long terminationDatNbl = Long.MIN_VALUE;
    private boolean prePayBoo;
    private boolean taxReEngineerBoo;
    private AccountSummary accountSummary;
    private HistoriedAccountData historiedAccountData;

    public CustomerPK getCustomerPK() {
        return customerPK;
    }

    public void setCustomerPK(CustomerPK customerPK) {
        this.customerPK = customerPK;
    }

    public long getAccountLockVersion() {
        return accountLockVersion;
    }

    public void setAccountLockVersion(long accountLockVersion) {
        this.accountLockVersion = accountLockVersion;
    }

    public int getInvoicingCoId() {
        return invoicingCoId;
    }

    public void setInvoicingCoId(int invoicingCoId) {
        this.invoicingCoId = invoicingCoId;
    }

    public long getNextBillDtm() {
        return nextBillDtm;
    }

    public void setNextBillDtm(long nextBillDtm) {
        this.nextBillDtm = nextBillDtm;
    }

    public long getLastBillDtmNbl() {
        return lastBillDtmNbl;
    }

    public void setLastBillDtmNbl(long lastBillDtmNbl) {
        this.lastBillDtmNbl = lastBillDtmNbl;
    }

    public long getTerminationDatNbl() {
        return terminationDatNbl;
    }

    public void setTerminationDatNbl(long terminationDatNbl) {
        this.terminationDatNbl = terminationDatNbl;
    }

    public boolean getPrePayBoo() {
        return prePayBoo;
    }

    public void setPrePayBoo(boolean prePayBoo) {
        this.prePayBoo = prePayBoo;
    }

    public boolean getTaxReEngineerBoo() {
        return taxReEngineerBoo;
    }

    public void setTaxReEngineerBoo(boolean taxReEngineerBoo) {
        this.taxReEngineerBoo = taxReEngineerBoo;
    }

    public AccountSummary getAccountSummary() {
        return accountSummary;
    }

    public void setAccountSummary(AccountSummary accountSummary) {
        this.accountSummary = accountSummary;
    }

    public HistoriedAccountData getHistoriedAccountData() {
        return historiedAccountData;
    }

    public void setHistoriedAccountData(HistoriedAccountData historiedAccountData) {
        this.historiedAccountData = historiedAccountData;
    }
}
