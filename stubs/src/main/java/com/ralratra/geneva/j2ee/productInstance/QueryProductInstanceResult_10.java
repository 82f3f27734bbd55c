package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's result of queryProductInstance_10. */
public class QueryProductInstanceResult_10 {

    private ProductInstanceData_9 productInstanceData;

    public ProductInstanceData_9 getProductInstanceData() {
        return productInstanceData;
    }

    public void setProductInstanceData(ProductInstanceData_9 productInstanceData) {
        this.productInstanceData = productInstanceData;
    }
}
