package com.ralratra.geneva.j2ee.billingTariff;

import java.rmi.RemoteException;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/**
 * Stand-in for the billing platform's billing tariff service (bean ECA_BillingTariff) on the
 * stand-in billing tables. Both methods find the live billing catalogue of an invoicing company
 * and currency.
 */
public class BillingTariffService extends JdbcDaoSupport {

    public BillingCatalogueData queryLiveBillingCatalogueByIcoCurrency_6(IntegratorContext_1 integratorContext,
            int invoicingCoId, String currencyCode) throws ApplicationException {
        throw new UnsupportedOperationException("BillingTariffService.queryLiveBillingCatalogueByIcoCurrency_6 stand-in");
    }

    public BillingCatalogueData readLiveBillingCatalogueByIcoCurrency_5_1(int invoicingCoId, String currencyCode)
            throws ApplicationException, RemoteException {
        throw new UnsupportedOperationException("BillingTariffService.readLiveBillingCatalogueByIcoCurrency_5_1 stand-in");
    }
}
