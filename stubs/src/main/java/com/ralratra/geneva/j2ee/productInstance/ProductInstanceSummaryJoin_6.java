package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.eventSource.r5_2.HistoriedEventSourceSummaryJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatusJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceTariffDataJoin;

/** Stand-in for the billing platform's join that asks a query to include product instance summaries. */
public class ProductInstanceSummaryJoin_6 {

    public ProductInstanceSummaryJoin_6() {
    }

    /** Sub-joins are not kept. */
    public ProductInstanceSummaryJoin_6(
            HistoriedProductInstanceSummaryJoin_6 historiedProductInstanceSummaryJoin,
            HistoriedProductInstanceStatusJoin historiedProductInstanceStatusJoin,
            HistoriedProductInstanceTariffDataJoin historiedProductInstanceTariffDataJoin, Object arg4,
            ProductInstanceSummaryJoin_6 parentProductInstanceSummaryJoin, Object subscriptionTariffDataJoin,
            Object productBudgetPlanDataJoin,
            HistoriedEventSourceSummaryJoin historiedEventSourceSummaryJoin) {
    }
}
