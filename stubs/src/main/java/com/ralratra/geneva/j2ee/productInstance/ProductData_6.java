package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's catalogue product data of a product instance. */
public class ProductData_6 {

    private int productId = Integer.MIN_VALUE;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
