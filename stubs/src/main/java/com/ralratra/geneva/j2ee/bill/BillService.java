package com.ralratra.geneva.j2ee.bill;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;

/** Stand-in for the billing platform's bill service (bean ECA_Bill) on the stand-in billing tables: a bill is a BILLSUMMARY row. */
public class BillService extends JdbcDaoSupport {

    public BillSummaryResult queryBillSummaryForLatestBillVersion_10(Object arg1, BillPK billPK, int billVersion,
            int hintNbl) throws ApplicationException {
        List<Number> adjustments = getJdbcTemplate().queryForList("select nvl(adjustments_mny, 0) from billsummary"
            + " where account_num = ? and bill_seq = ? order by bill_version desc", Number.class,
            billPK.getAccountNum(), billPK.getBillSeq());
        if (adjustments.isEmpty()) {
            throw new NoSuchEntityException("Account " + billPK.getAccountNum() + " has no bill " + billPK.getBillSeq());
        }
        BillData data = new BillData();
        data.setAdjustmentsMny(adjustments.get(0).longValue());
        BillSummaryResult result = new BillSummaryResult();
        result.setBillData(data);
        return result;
    }
}
