package com.ralratra.geneva.j2ee.product;

/**
 * Stand-in for the billing platform's product attribute key: the product and the attribute's
 * sub-id. It travels in the project's SOAP messages and EJB calls, so it is a serializable bean:
 * no-arg constructor and getter/setter pairs.
 */
public class ProductAttrPK implements java.io.Serializable {

    private int productId = Integer.MIN_VALUE;
    private int productAttrSubId = Integer.MIN_VALUE;

    public ProductAttrPK() {
    }

    public ProductAttrPK(int productId, int productAttrSubId) {
        this.productId = productId;
        this.productAttrSubId = productAttrSubId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductAttrSubId() {
        return productAttrSubId;
    }

    public void setProductAttrSubId(int productAttrSubId) {
        this.productAttrSubId = productAttrSubId;
    }
}
