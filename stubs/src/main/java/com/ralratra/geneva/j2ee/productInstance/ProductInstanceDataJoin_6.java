package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.eventSource.r5_2.HistoriedEventSourceDataJoin;

/** Stand-in for the billing platform's join that asks a query to include product instance data. */
public class ProductInstanceDataJoin_6 {

    public ProductInstanceDataJoin_6() {
    }

    /** Sub-joins are not kept. */
    public ProductInstanceDataJoin_6(ProductInstanceSummaryJoin_6 productInstanceSummaryJoin,
            HistoriedProductInstanceDataJoin_6 historiedProductInstanceDataJoin, Object contactDataJoin,
            Object locationDataJoin, Object communityDataJoin,
            HistoriedEventSourceDataJoin historiedEventSourceDataJoin) {
    }
}
