package com.ralratra.geneva.j2ee.contract;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractsResult;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;

/** Stand-in for the billing platform's contract service (bean ECA_Contract) on the stand-in billing tables. */
public class ContractService extends JdbcDaoSupport {

    /** The contracts that ending the given product instance at the given date would break, at most maxRows. */
    public ContractsResult readContractsBrokenByProduct_5_1(int maxRows, ProductInstancePK productInstancePK,
            long effectiveDtm) throws ApplicationException {
        throw new UnsupportedOperationException("ContractService.readContractsBrokenByProduct_5_1 stand-in");
    }
}
