package com.ralratra.geneva.j2ee.oneTimeCharge;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's one-time charge service (bean ECA_OneTimeCharge) on the
 * stand-in billing tables.
 */
public class OneTimeChargeService extends JdbcDaoSupport {

    public CreateOTCInstanceResult_3 createOTCInstance_3(IntegratorContext_1 integratorContext,
            AccountPK accountPK, NewOTCInstanceData_3 newOTCInstanceData) throws ApplicationException {
        throw new UnsupportedOperationException("OneTimeChargeService.createOTCInstance_3 stand-in");
    }
}
