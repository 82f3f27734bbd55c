package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.product.ProductSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatusJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceTariffDataJoin;

/** Stand-in for the billing platform's join that asks a query to include product instance summaries. */
public class ProductInstanceSummaryJoin_8 {

    /** Sub-joins are not kept. */
    public ProductInstanceSummaryJoin_8(Object arg1,
            HistoriedProductInstanceStatusJoin historiedProductInstanceStatusJoin,
            HistoriedProductInstanceTariffDataJoin historiedProductInstanceTariffDataJoin, Object arg4,
            Object arg5, ProductSummaryJoin_6 productSummaryJoin, Object arg7, Object arg8) {
    }
}
