package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's data of a product instance, as queryProductInstance_10 returns it. */
public class ProductInstanceData_9 {

    private ProductData_6 productData;

    public ProductData_6 getProductData() {
        return productData;
    }

    public void setProductData(ProductData_6 productData) {
        this.productData = productData;
    }
}
