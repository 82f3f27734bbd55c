package com.ralratra.geneva.j2ee.overrideRate;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.QueryTimeframe_1;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's rate override service (bean ECA_OverrideRate) on the stand-in
 * billing tables.
 */
public class OverrideRateService extends JdbcDaoSupport {

    public void addOverrideRate_2(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, OverrideRateDataNoPK_1 overrideRateData)
            throws ApplicationException {
        throw new UnsupportedOperationException("OverrideRateService.addOverrideRate_2 stand-in");
    }

    public QueryAllOverrideRatesResult_2 queryAllOverrideRatesForProductInstance_2(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK,
            QueryTimeframe_1 queryTimeframe, int maxRows, Object arg5, boolean flagBoo)
            throws ApplicationException {
        throw new UnsupportedOperationException("OverrideRateService.queryAllOverrideRatesForProductInstance_2 stand-in");
    }
}
