package com.ralratra.geneva.j2ee.productInstance.r5_1;

import com.ralratra.geneva.j2ee.product.ProductAttrPK;

/**
 * Stand-in for the billing platform's new historied value of a product instance attribute. Dates
 * are epoch milliseconds.
 */
public class ModifyHistoriedProductInstanceAttrData {

    private ProductAttrPK productAttrPK;
    private long startDat;
    private long endDatNbl;
    private String attributeValue;

    public ModifyHistoriedProductInstanceAttrData(ProductAttrPK productAttrPK, long startDat, long endDatNbl,
            String attributeValue) {
        this.productAttrPK = productAttrPK;
        this.startDat = startDat;
        this.endDatNbl = endDatNbl;
        this.attributeValue = attributeValue;
    }

    public ProductAttrPK getProductAttrPK() {
        return productAttrPK;
    }

    public long getStartDat() {
        return startDat;
    }

    public long getEndDatNbl() {
        return endDatNbl;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
