package com.ralratra.geneva.j2ee.eventSource;

/**
 * Stand-in for the billing platform's element of queryHistoriedEventSourceData_6: the historied
 * data of one event source.
 */
public class QueryHistoriedEventSourceElement_6 {

    private HistoriedEventSourceData[] historiedEventSourceDataArray;

    public HistoriedEventSourceData[] getHistoriedEventSourceDataArray() {
        return historiedEventSourceDataArray;
    }

}
