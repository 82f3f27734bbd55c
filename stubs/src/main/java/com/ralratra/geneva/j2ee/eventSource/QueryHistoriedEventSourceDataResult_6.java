package com.ralratra.geneva.j2ee.eventSource;

/** Stand-in for the billing platform's result of queryHistoriedEventSourceData_6. */
public class QueryHistoriedEventSourceDataResult_6 {

    private QueryHistoriedEventSourceElement_6[] dataSet;

    public QueryHistoriedEventSourceElement_6[] getDataSet() {
        return dataSet;
    }

    public void setDataSet(QueryHistoriedEventSourceElement_6[] dataSet) {
        this.dataSet = dataSet;
    }
}
