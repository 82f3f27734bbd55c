package com.ralratra.geneva.j2ee.productInstance.r5_1;

import com.ralratra.geneva.j2ee.product.ProductAttrPK;

/**
 * Stand-in for the billing platform's attribute value of a new product instance. Dates are epoch
 * milliseconds.
 */
public class NewProductInstanceAttrData {

    private long startDat;
    private ProductAttrPK productAttrPK;
    private String attributeValue;

    public NewProductInstanceAttrData(long startDat, ProductAttrPK productAttrPK, String attributeValue) {
        this.startDat = startDat;
        this.productAttrPK = productAttrPK;
        this.attributeValue = attributeValue;
    }

    public long getStartDat() {
        return startDat;
    }

    public ProductAttrPK getProductAttrPK() {
        return productAttrPK;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
