package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressDataPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatusPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.QuerySubscriptionAttributeResult;
import com.ralratra.geneva.j2ee.subscription.r5_3.SubscriptionSummaryJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's subscription service (bean ECA_Subscription) on the stand-in
 * billing tables.
 */
public class SubscriptionService extends JdbcDaoSupport {

    public SubscriptionPK createSubscription_6(IntegratorContext_1 integratorContext, AccountPK accountPK,
            NewSubscriptionData_6 newSubscriptionData, Object arg4, Object arg5, Object arg6)
            throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.createSubscription_6 stand-in");
    }

    public QuerySubscriptionResult_9 querySubscription_9(IntegratorContext_1 integratorContext,
            SubscriptionDataJoin_7 subscriptionDataJoin, SubscriptionPK subscriptionPK, long effectiveDtm,
            int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.querySubscription_9 stand-in");
    }

    public HistoriedSubscriptionData_7[] queryHistoriedSubscriptionData_6(
            IntegratorContext_1 integratorContext, SubscriptionPK subscriptionPK, long fromDtm, long toDtm,
            long arg5, HistoriedSubscriptionDataJoin_7 dataJoin, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.queryHistoriedSubscriptionData_6 stand-in");
    }

    public HistoriedSubscriptionStatus[] querySubscriptionStatus_5_3(SubscriptionPK subscriptionPK,
            long fromDtm, long toDtm) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.querySubscriptionStatus_5_3 stand-in");
    }

    public void modifyHistoriedSubscriptionStatus_6(IntegratorContext_1 integratorContext,
            SubscriptionPK subscriptionPK, ModifyHistoriedSubscriptionStatusPair[] statusPairs)
            throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.modifyHistoriedSubscriptionStatus_6 stand-in");
    }

    public QuerySubscriptionAttributeResult querySubscriptionAttribute_6(
            IntegratorContext_1 integratorContext, HistoriedSubscriptionAttributeDataJoin dataJoin,
            SubscriptionPK subscriptionPK, long effectiveDtm, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.querySubscriptionAttribute_6 stand-in");
    }

    public HistoriedSubscriptionAttributeData[][] queryHistoriedSubscriptionAttributes_5_3(
            HistoriedSubscriptionAttributeDataJoin dataJoin, SubscriptionPK subscriptionPK, Object arg3,
            long fromDat, long toDat, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.queryHistoriedSubscriptionAttributes_5_3 stand-in");
    }

    public void modifyHistoriedSubscriptionAttributes_6(IntegratorContext_1 integratorContext,
            SubscriptionPK subscriptionPK, String[] oldValues,
            ModifyHistoriedSubscriptionAttributeData[] newAttrData) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.modifyHistoriedSubscriptionAttributes_6 stand-in");
    }

    public HistoriedSubscriptionServiceAddressData[] queryHistoriedSubscriptionServiceAddresses_5_3(
            HistoriedSubscriptionServiceAddressDataJoin dataJoin, SubscriptionPK subscriptionPK,
            long effectiveDat) throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.queryHistoriedSubscriptionServiceAddresses_5_3 stand-in");
    }

    public void modifyHistoriedSubscriptionServiceAddress_6(IntegratorContext_1 integratorContext,
            SubscriptionPK subscriptionPK, ModifyHistoriedSubscriptionServiceAddressDataPair[] addressPairs)
            throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.modifyHistoriedSubscriptionServiceAddress_6 stand-in");
    }

    public FindSubscriptionsResult_7 queryAccountSubscriptions_7(IntegratorContext_1 integratorContext,
            Object arg2, SubscriptionSummaryJoin summaryJoin, int maxRows, AccountPK accountPK,
            long effectiveDtm, boolean flag7Boo, Object arg8, Object arg9, int hintNbl, boolean flag11Boo)
            throws ApplicationException {
        throw new UnsupportedOperationException("SubscriptionService.queryAccountSubscriptions_7 stand-in");
    }
}
