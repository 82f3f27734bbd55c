package com.ralratra.geneva.j2ee.productInstance;

/**
 * Stand-in for the billing platform's element of the _6 product instance queries: one product
 * instance's data.
 */
public class ProductInstancesDataElement_6 {

    private ProductInstanceData_6 productInstanceData;

    public ProductInstanceData_6 getProductInstanceData() {
        return productInstanceData;
    }

    public void setProductInstanceData(ProductInstanceData_6 productInstanceData) {
        this.productInstanceData = productInstanceData;
    }
}
