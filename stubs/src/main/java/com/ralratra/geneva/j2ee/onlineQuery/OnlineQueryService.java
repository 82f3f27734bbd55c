package com.ralratra.geneva.j2ee.onlineQuery;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's online query service (bean ECA_OnlineQuery) on the stand-in
 * billing tables: an account's balance is its ACCOUNT row's unpaid spend.
 */
public class OnlineQueryService extends JdbcDaoSupport {

    public QueryAccountBalanceResult_3 queryAccountBalance_3(IntegratorContext_1 integratorContext,
            AccountPK accountPK) throws ApplicationException {
        List<Number> spend = getJdbcTemplate().queryForList("select nvl(unpaid_spend_mny, 0) from account"
            + " where account_num = ?", Number.class, accountPK.getAccountNum());
        if (spend.isEmpty()) {
            throw new NoSuchEntityException("Account " + accountPK.getAccountNum() + " does not exist");
        }
        QueryAccountBalanceResult_3 result = new QueryAccountBalanceResult_3();
        result.setUnpaidSpend(spend.get(0).doubleValue());
        return result;
    }
}
