package com.ralratra.geneva.j2ee.product;

/** Stand-in for the billing platform's product (catalogue product) primary key. */
public class ProductPK {

    private int productId;

    public ProductPK(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }
}
