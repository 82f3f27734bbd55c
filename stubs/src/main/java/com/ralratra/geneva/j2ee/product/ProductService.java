package com.ralratra.geneva.j2ee.product;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's product catalogue service (bean ECA_Product) on the stand-in
 * billing tables: a product's attributes are its PRODUCTATTRIBUTE rows.
 */
public class ProductService extends JdbcDaoSupport {

    public ProductAttributeData readProductAttributeData_5_1(ProductAttrPK productAttrPK, int hintNbl)
            throws ApplicationException {
        List<String> names = getJdbcTemplate().queryForList("select attribute_bill_name from productattribute"
            + " where product_id = ? and product_attribute_subid = ?", String.class, productAttrPK.getProductId(),
            productAttrPK.getProductAttrSubId());
        if (names.isEmpty()) {
            throw new NoSuchEntityException("Product " + productAttrPK.getProductId() + " has no attribute "
                + productAttrPK.getProductAttrSubId());
        }
        ProductAttributeData data = new ProductAttributeData();
        data.setAttributeBillName(names.get(0));
        return data;
    }
}
