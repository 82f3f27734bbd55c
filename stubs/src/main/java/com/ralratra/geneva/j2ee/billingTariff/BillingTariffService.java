package com.ralratra.geneva.j2ee.billingTariff;

import java.rmi.RemoteException;
import java.util.List;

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
        try {
            return readLiveBillingCatalogueByIcoCurrency_5_1(invoicingCoId, currencyCode);
        } catch (RemoteException e) {
            throw new ApplicationException(e.getMessage());
        }
    }

    /** The catalogue of BILLINGCATALOGUE for the company and currency that CATALOGUECHANGE marks live (status 3). */
    public BillingCatalogueData readLiveBillingCatalogueByIcoCurrency_5_1(int invoicingCoId, String currencyCode)
            throws ApplicationException, RemoteException {
        List<Integer> ids = getJdbcTemplate().queryForList("select b.catalogue_change_id from billingcatalogue b,"
            + " cataloguechange c where c.catalogue_change_id = b.catalogue_change_id and c.catalogue_status = 3"
            + " and b.invoicing_co_id = ? and b.currency_code = ?", Integer.class, invoicingCoId, currencyCode);
        if (ids.isEmpty()) {
            throw new ApplicationException("No live billing catalogue for invoicing company " + invoicingCoId
                + " and currency " + currencyCode);
        }
        BillingCatalogueData data = new BillingCatalogueData();
        data.setBillingCatalogueId(ids.get(0));
        return data;
    }
}
