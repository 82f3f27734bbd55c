package com.ralratra.geneva.j2ee.contract.r5_1;

/** Stand-in for the billing platform's result of readContractsBrokenByProduct_5_1: the contracts found. */
public class ContractsResult {

    private ContractData[] dataSet;

    public ContractData[] getDataSet() {
        return dataSet;
    }

    public void setDataSet(ContractData[] dataSet) {
        this.dataSet = dataSet;
    }
}
