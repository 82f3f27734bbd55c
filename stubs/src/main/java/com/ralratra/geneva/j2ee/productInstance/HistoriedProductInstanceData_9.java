package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.contract.ContractPK;

/**
 * Stand-in for the billing platform's element of queryHistoriedProductInstance_3: the product
 * instance's contract.
 */
public class HistoriedProductInstanceData_9 {

    private ContractPK contractPK;

    public ContractPK getContractPK() {
        return contractPK;
    }

    public void setContractPK(ContractPK contractPK) {
        this.contractPK = contractPK;
    }
}
