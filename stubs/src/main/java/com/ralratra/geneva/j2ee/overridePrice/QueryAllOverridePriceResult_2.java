package com.ralratra.geneva.j2ee.overridePrice;

/** Stand-in for the billing platform's result of queryAllOverridePriceForProductInstance_2. */
public class QueryAllOverridePriceResult_2 {

    private OverridePriceData_2[] overridePriceDataArray;

    public OverridePriceData_2[] getOverridePriceDataArray() {
        return overridePriceDataArray;
    }

    public void setOverridePriceDataArray(OverridePriceData_2[] overridePriceDataArray) {
        this.overridePriceDataArray = overridePriceDataArray;
    }
}
