package com.ralratra.geneva.j2ee.bill;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;

/** Stand-in for the billing platform's bill service (bean ECA_Bill) on the stand-in billing tables. */
public class BillService extends JdbcDaoSupport {

    public BillSummaryResult queryBillSummaryForLatestBillVersion_10(Object arg1, BillPK billPK, int billVersion,
            int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("BillService.queryBillSummaryForLatestBillVersion_10 stand-in");
    }
}
