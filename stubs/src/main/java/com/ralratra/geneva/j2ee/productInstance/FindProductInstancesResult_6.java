package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's result of the _6 product instance queries. */
public class FindProductInstancesResult_6 {

    private ProductInstancesDataElement_6[] dataSet;

    public ProductInstancesDataElement_6[] getDataSet() {
        return dataSet;
    }

    public void setDataSet(ProductInstancesDataElement_6[] dataSet) {
        this.dataSet = dataSet;
    }
}
