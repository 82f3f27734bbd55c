package com.ralratra.geneva.j2ee.billingOffer;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.customer.CustomerPK;

/** Stand-in for the billing platform's billing offer service (bean ECA_BillingOffer) on the stand-in billing tables. */
public class BillingOfferService extends JdbcDaoSupport {

    public StartBillingOfferResult startBillingOffer_4(Object arg1, int offerTypeId, CustomerPK customerPK,
            AccountPK accountPK, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10,
            Object arg11, boolean flagBoo) throws ApplicationException {
        throw new UnsupportedOperationException("BillingOfferService.startBillingOffer_4 stand-in");
    }

    public QuoteBillingOfferCreationResult_2 quoteBillingOfferCreation_2(Object arg1, int billingOfferId,
            boolean flag1Boo, boolean flag2Boo, boolean flag3Boo, boolean flag4Boo, long dtmNbl)
            throws ApplicationException {
        throw new UnsupportedOperationException("BillingOfferService.quoteBillingOfferCreation_2 stand-in");
    }
}
