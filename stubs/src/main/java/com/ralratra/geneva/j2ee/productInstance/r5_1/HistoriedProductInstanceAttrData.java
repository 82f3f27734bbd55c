package com.ralratra.geneva.j2ee.productInstance.r5_1;

import com.ralratra.geneva.j2ee.product.ProductAttrPK;

/**
 * Stand-in for the billing platform's historied value of a product instance attribute. It travels
 * in the project's SOAP messages and EJB calls, so it is a serializable bean: no-arg constructor
 * and getter/setter pairs. Dates are epoch milliseconds; Long.MIN_VALUE means no value.
 */
public class HistoriedProductInstanceAttrData implements java.io.Serializable {

    private ProductAttrPK productAttrPK;
    private long startDat = Long.MIN_VALUE;
    private long endDatNbl = Long.MIN_VALUE;
    private String attributeValue;

    public ProductAttrPK getProductAttrPK() {
        return productAttrPK;
    }

    public void setProductAttrPK(ProductAttrPK productAttrPK) {
        this.productAttrPK = productAttrPK;
    }

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getEndDatNbl() {
        return endDatNbl;
    }

    public void setEndDatNbl(long endDatNbl) {
        this.endDatNbl = endDatNbl;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
