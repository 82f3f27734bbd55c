package com.ralratra.geneva.j2ee.overridePrice;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.QueryTimeframe_1;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's price override service (bean ECA_OverridePrice) on the
 * stand-in billing tables.
 */
public class OverridePriceService extends JdbcDaoSupport {

    public void addOverridePrice_2(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, OverridePriceDataNoPK_1 overridePriceData)
            throws ApplicationException {
        throw new UnsupportedOperationException("OverridePriceService.addOverridePrice_2 stand-in");
    }

    public QueryAllOverridePriceResult_2 queryAllOverridePriceForProductInstance_2(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK,
            QueryTimeframe_1 queryTimeframe, int maxRows, Object arg5, boolean flagBoo)
            throws ApplicationException {
        throw new UnsupportedOperationException("OverridePriceService.queryAllOverridePriceForProductInstance_2 stand-in");
    }
}
