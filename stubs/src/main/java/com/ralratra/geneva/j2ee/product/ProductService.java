package com.ralratra.geneva.j2ee.product;

import com.ralratra.geneva.j2ee.ApplicationException;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's product catalogue service (bean ECA_Product) on the stand-in
 * billing tables.
 */
public class ProductService extends JdbcDaoSupport {

    public ProductAttributeData readProductAttributeData_5_1(ProductAttrPK productAttrPK, int hintNbl)
            throws ApplicationException {
        throw new UnsupportedOperationException("ProductService.readProductAttributeData_5_1 stand-in");
    }
}
