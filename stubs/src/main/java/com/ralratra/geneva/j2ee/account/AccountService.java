package com.ralratra.geneva.j2ee.account;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.r5_1.AccountSummaryJoin;
import com.ralratra.geneva.j2ee.account.r5_1.CustomerAccountSummary;
import com.ralratra.geneva.j2ee.account.r5_1.QueryAllAccountsForCustomerResult;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/**
 * Stand-in for the billing platform's account service (bean ECA_Account) on the stand-in billing tables: an
 * account is an ACCOUNT row, terminated (status 3) from its TERMINATION_DAT on, live (status 0) before, with
 * its bill dates and its prepay and tax re-engineering flags.
 */
public class AccountService extends JdbcDaoSupport {

    public QueryAccountResult_19 queryAccount_19(IntegratorContext_1 integratorContext,
            AccountDataJoin_20 accountDataJoin, AccountPK accountPK, long effectiveDtm, int hintNbl)
            throws ApplicationException {
        Map<String, Object> row = account(accountPK);
        AccountData data = new AccountData();
        data.setCustomerPK(new CustomerPK(Integer.MIN_VALUE, (String) row.get("CUSTOMER_REF")));
        data.setAccountLockVersion(row.get("ACCOUNT_LOCK_VERSION") == null ? Long.MIN_VALUE
            : ((Number) row.get("ACCOUNT_LOCK_VERSION")).longValue());
        data.setInvoicingCoId(row.get("INVOICING_CO_ID") == null ? Integer.MIN_VALUE
            : ((Number) row.get("INVOICING_CO_ID")).intValue());
        long terminationDat = ProductInstanceService.millis(row.get("TERMINATION_DAT"));
        data.setTerminationDatNbl(terminationDat);
        data.setNextBillDtm(ProductInstanceService.millis(row.get("NEXT_BILL_DTM")));
        data.setLastBillDtmNbl(ProductInstanceService.millis(row.get("LAST_BILL_DTM")));
        data.setPrePayBoo("T".equals(row.get("PREPAY_BOO")));
        data.setTaxReEngineerBoo("T".equals(row.get("TAX_REENGINEER_BOO")));
        HistoriedAccountStatus status = new HistoriedAccountStatus();
        status.setAccountStatus(terminationDat != Long.MIN_VALUE && terminationDat <= effectiveDtm ? 3 : 0);
        data.setAccountSummary(new AccountSummary());
        data.getAccountSummary().setHistoriedAccountStatus(status);
        data.setHistoriedAccountData(new HistoriedAccountData());
        data.getHistoriedAccountData().setCreditClassId(row.get("CREDIT_CLASS_ID") == null ? Integer.MIN_VALUE
            : ((Number) row.get("CREDIT_CLASS_ID")).intValue());
        QueryAccountResult_19 result = new QueryAccountResult_19();
        result.setAccountData(data);
        return result;
    }

    /** The customer's accounts (all of its ACCOUNT rows), at most maxRows. */
    public QueryAllAccountsForCustomerResult queryAllAccountsForCustomer_5_1(Object arg1,
            AccountSummaryJoin accountSummaryJoin, int maxRows, CustomerPK customerPK, Object arg5,
            boolean flagBoo, Object arg7, long effectiveDtm, int hintNbl) throws ApplicationException {
        List<CustomerAccountSummary> accounts = new ArrayList<CustomerAccountSummary>();
        for (String accountNum : getJdbcTemplate().queryForList("select account_num from account where customer_ref = ?"
            + " order by account_num", String.class, customerPK.getCustomerRef())) {
            if (accounts.size() == maxRows) {
                break;
            }
            CustomerAccountSummary account = new CustomerAccountSummary();
            account.setAccountNum(accountNum);
            accounts.add(account);
        }
        QueryAllAccountsForCustomerResult result = new QueryAllAccountsForCustomerResult();
        result.setAccountSummaryArray(accounts.toArray(new CustomerAccountSummary[accounts.size()]));
        return result;
    }

    public void cancelAccountTermination_6(IntegratorContext_1 integratorContext, AccountPK accountPK,
            long accountLockVersion, int creditClassId, long effectiveDtm, String reasonTxt)
            throws ApplicationException {
        if (account(accountPK).get("TERMINATION_DAT") == null) {
            throw new ApplicationException("Account " + accountPK.getAccountNum() + " has no termination to cancel");
        }
        lockedUpdate(accountPK, accountLockVersion, null);
    }

    public void terminateAccount_6(IntegratorContext_1 integratorContext, AccountPK accountPK,
            long accountLockVersion, long terminationDtm, int reasonId, boolean flagBoo)
            throws ApplicationException {
        lockedUpdate(accountPK, accountLockVersion, ProductInstanceService.day(terminationDtm));
    }

    private Map<String, Object> account(AccountPK accountPK) throws ApplicationException {
        List<Map<String, Object>> rows = getJdbcTemplate().queryForList("select * from account where account_num = ?",
            accountPK.getAccountNum());
        if (rows.isEmpty()) {
            throw new NoSuchEntityException("Account " + accountPK.getAccountNum() + " does not exist");
        }
        return rows.get(0);
    }

    /** Sets the account's termination date (null: none) if the caller read its current lock version. */
    private void lockedUpdate(AccountPK accountPK, long accountLockVersion, Date terminationDat)
            throws ApplicationException {
        account(accountPK);
        if (getJdbcTemplate().update("update account set termination_dat = ?, account_lock_version ="
            + " account_lock_version + 1 where account_num = ? and account_lock_version = ?", terminationDat,
            accountPK.getAccountNum(), accountLockVersion) == 0) {
            throw new ApplicationException("Account " + accountPK.getAccountNum() + " was changed since lock version "
                + accountLockVersion);
        }
    }
}
