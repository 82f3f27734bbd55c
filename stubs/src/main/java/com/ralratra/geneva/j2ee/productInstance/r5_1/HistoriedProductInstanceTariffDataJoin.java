package com.ralratra.geneva.j2ee.productInstance.r5_1;

import com.ralratra.geneva.j2ee.billingTariff.r5_1.BillingTariffDataJoin;

/**
 * Stand-in for the billing platform's join that asks a query to include the product instance's
 * price plan (tariff) history.
 */
public class HistoriedProductInstanceTariffDataJoin {

    public HistoriedProductInstanceTariffDataJoin() {
    }

    /** Sub-joins are not kept. */
    public HistoriedProductInstanceTariffDataJoin(BillingTariffDataJoin billingTariffDataJoin, Object arg2) {
    }
}
