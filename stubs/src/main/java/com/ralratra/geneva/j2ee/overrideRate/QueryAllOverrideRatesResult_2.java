package com.ralratra.geneva.j2ee.overrideRate;

/** Stand-in for the billing platform's result of queryAllOverrideRatesForProductInstance_2. */
public class QueryAllOverrideRatesResult_2 {

    private OverrideRateData_1[] overrideRateDataArray;

    public OverrideRateData_1[] getOverrideRateDataArray() {
        return overrideRateDataArray;
    }

    public void setOverrideRateDataArray(OverrideRateData_1[] overrideRateDataArray) {
        this.overrideRateDataArray = overrideRateDataArray;
    }
}
