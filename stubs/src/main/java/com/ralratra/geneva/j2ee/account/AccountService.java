package com.ralratra.geneva.j2ee.account;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.account.r5_1.AccountSummaryJoin;
import com.ralratra.geneva.j2ee.account.r5_1.QueryAllAccountsForCustomerResult;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/** Stand-in for the billing platform's account service (bean ECA_Account) on the stand-in billing tables. */
public class AccountService extends JdbcDaoSupport {

    public QueryAccountResult_19 queryAccount_19(IntegratorContext_1 integratorContext,
            AccountDataJoin_20 accountDataJoin, AccountPK accountPK, long effectiveDtm, int hintNbl)
            throws ApplicationException {
        throw new UnsupportedOperationException("AccountService.queryAccount_19 stand-in");
    }

    public QueryAllAccountsForCustomerResult queryAllAccountsForCustomer_5_1(Object arg1,
            AccountSummaryJoin accountSummaryJoin, int maxRows, CustomerPK customerPK, Object arg5,
            boolean flagBoo, Object arg7, long effectiveDtm, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("AccountService.queryAllAccountsForCustomer_5_1 stand-in");
    }

    public void cancelAccountTermination_6(IntegratorContext_1 integratorContext, AccountPK accountPK,
            long accountLockVersion, int creditClassId, long effectiveDtm, String reasonTxt)
            throws ApplicationException {
        throw new UnsupportedOperationException("AccountService.cancelAccountTermination_6 stand-in");
    }

    public void terminateAccount_6(IntegratorContext_1 integratorContext, AccountPK accountPK,
            long accountLockVersion, long terminationDtm, int reasonId, boolean flagBoo)
            throws ApplicationException {
        throw new UnsupportedOperationException("AccountService.terminateAccount_6 stand-in");
    }
}
