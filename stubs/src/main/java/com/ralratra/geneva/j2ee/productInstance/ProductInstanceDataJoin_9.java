package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.product.ProductDataJoin_6;

/** Stand-in for the billing platform's join that asks a query to include product instance data. */
public class ProductInstanceDataJoin_9 {

    /** Sub-joins are not kept. */
    public ProductInstanceDataJoin_9(Object arg1, Object arg2, Object arg3,
            ProductDataJoin_6 productDataJoin, Object arg5, Object arg6) {
    }
}
