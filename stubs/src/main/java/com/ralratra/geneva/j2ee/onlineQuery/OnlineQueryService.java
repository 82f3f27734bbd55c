package com.ralratra.geneva.j2ee.onlineQuery;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's online query service (bean ECA_OnlineQuery) on the stand-in
 * billing tables.
 */
public class OnlineQueryService extends JdbcDaoSupport {

    public QueryAccountBalanceResult_3 queryAccountBalance_3(IntegratorContext_1 integratorContext,
            AccountPK accountPK) throws ApplicationException {
        throw new UnsupportedOperationException("OnlineQueryService.queryAccountBalance_3 stand-in");
    }
}
