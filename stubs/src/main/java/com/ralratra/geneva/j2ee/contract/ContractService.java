package com.ralratra.geneva.j2ee.contract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractData;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractsResult;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;

/**
 * Stand-in for the billing platform's contract service (bean ECA_Contract) on the stand-in billing tables:
 * contracts are CUSTOMERCONTRACT rows, a product instance's contract the CONTRACT_SEQ of its details.
 */
public class ContractService extends JdbcDaoSupport {

    /** The contracts that ending the given product instance at the given date would break, at most maxRows. */
    public ContractsResult readContractsBrokenByProduct_5_1(int maxRows, ProductInstancePK productInstancePK,
            long effectiveDtm) throws ApplicationException {
        List<ContractData> contracts = new ArrayList<ContractData>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select c.* from customercontract c,"
            + " custproductdetails d where d.customer_ref = ? and d.product_seq = ? and c.customer_ref = d.customer_ref"
            + " and c.contract_seq = d.contract_seq and (c.end_dat is null or c.end_dat >= ?) order by c.contract_seq",
            productInstancePK.getCustomerRef(), productInstancePK.getProductSeq(),
            ProductInstanceService.day(effectiveDtm))) {
            if (contracts.size() == maxRows) {
                break;
            }
            contracts.add(contract(row));
        }
        ContractsResult result = new ContractsResult();
        result.setDataSet(contracts.toArray(new ContractData[contracts.size()]));
        return result;
    }

    /** The contract of a CUSTOMERCONTRACT row. */
    public static ContractData contract(Map<String, Object> row) {
        ContractData contract = new ContractData();
        contract.setCustomerRef((String) row.get("CUSTOMER_REF"));
        contract.setContractSeq(((Number) row.get("CONTRACT_SEQ")).intValue());
        contract.setContractTypeId(row.get("CONTRACT_TYPE_ID") == null ? Integer.MIN_VALUE
            : ((Number) row.get("CONTRACT_TYPE_ID")).intValue());
        contract.setStartDat(ProductInstanceService.millis(row.get("START_DAT")));
        contract.setEndDat(ProductInstanceService.millis(row.get("END_DAT")));
        contract.setContractTerm(row.get("CONTRACT_TERM") == null ? Integer.MIN_VALUE
            : ((Number) row.get("CONTRACT_TERM")).intValue());
        contract.setContractTermUnits(row.get("CONTRACT_TERM_UNITS") == null ? Integer.MIN_VALUE
            : "DWMY".indexOf((String) row.get("CONTRACT_TERM_UNITS")));
        contract.setContractRef((String) row.get("CONTRACT_REF"));
        contract.setContractName((String) row.get("CONTRACT_NAME"));
        contract.setCustomerOrderRef((String) row.get("CUSTOMER_ORDER_REF"));
        contract.setSupplierOrderRef((String) row.get("SUPPLIER_ORDER_REF"));
        contract.setSalesPerson((String) row.get("SALES_PERSON"));
        contract.setContractNotesTxt((String) row.get("CONTRACT_NOTES_TXT"));
        contract.setEarlyTermReasonTxt((String) row.get("EARLY_TERM_REASON_TXT"));
        return contract;
    }
}
