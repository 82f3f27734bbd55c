package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.contract.r5_1.ContractDataJoin;

/** Stand-in for the billing platform's join that asks a query to include historied product instance data. */
public class HistoriedProductInstanceDataJoin_6 {

    /** Sub-joins are not kept. */
    public HistoriedProductInstanceDataJoin_6(Object accountDataJoin, Object addressDataJoin,
            Object adjustmentTypeDataJoin, Object serviceAddressDataJoin, ContractDataJoin contractDataJoin,
            Object statementAddressDataJoin) {
    }
}
