package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ModifyHistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ReadProductServiceAddressResult;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's product instance service (bean ECA_ProductInstance) on the
 * stand-in billing tables.
 */
public class ProductInstanceService extends JdbcDaoSupport {

    public ProductInstancePK createProductInstance_8(IntegratorContext_1 integratorContext,
            AccountPK accountPK, SubscriptionPK subscriptionPK,
            NewProductInstanceData_8 newProductInstanceData) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.createProductInstance_8 stand-in");
    }

    public void addProductInstanceAddress_6(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, NewProductInstanceAddressData addressData)
            throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.addProductInstanceAddress_6 stand-in");
    }

    public void modifyHistoriedProductInstance_4(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, long effectiveDat,
            ModifyHistoriedProductInstanceData_3 oldData, ModifyHistoriedProductInstanceData_3 newData)
            throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.modifyHistoriedProductInstance_4 stand-in");
    }

    public void modifyHistoriedProductInstanceStatus_7(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, ModifyHistoriedProductInstanceStatusPair_6[] statusPairs,
            boolean flagBoo) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.modifyHistoriedProductInstanceStatus_7 stand-in");
    }

    public void modifyProductInstanceAttr_6(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, String[] oldValues,
            ModifyHistoriedProductInstanceAttrData[] newAttrData) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.modifyProductInstanceAttr_6 stand-in");
    }

    public FindProductInstancesResult_6 findProductInstancesByEventSource_6(
            ProductInstanceDataJoin_6 productInstanceDataJoin, Object arg2, int maxRows,
            CustomerPK customerPK, Object arg5, boolean flag6Boo, long effectiveDtm, boolean flag8Boo,
            String eventSource, boolean flag10Boo, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.findProductInstancesByEventSource_6 stand-in");
    }

    public FindProductInstancesResult_6 querySubscriptionProductInstances_6(
            ProductInstanceDataJoin_6 productInstanceDataJoin, Object arg2, int maxRows,
            SubscriptionPK subscriptionPK, boolean flag5Boo, long effectiveDtm, int[] productStatuses,
            Boolean flag8Boo, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.querySubscriptionProductInstances_6 stand-in");
    }

    public FindProductInstancesResult_8 querySubscriptionProductInstances_7(
            IntegratorContext_1 integratorContext, Object arg2, ProductInstanceSummaryJoin_8 summaryJoin,
            int maxRows, SubscriptionPK subscriptionPK, boolean flag6Boo, long effectiveDtm, Object arg8,
            Object arg9, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.querySubscriptionProductInstances_7 stand-in");
    }

    public QueryProductInstanceResult_10 queryProductInstance_10(IntegratorContext_1 integratorContext,
            ProductInstanceDataJoin_9 productInstanceDataJoin, ProductInstancePK productInstancePK,
            long effectiveDtm, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.queryProductInstance_10 stand-in");
    }

    public HistoriedProductInstanceData_9[] queryHistoriedProductInstance_3(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK, long fromDtm,
            long toDtm, long arg5, int hintNbl, HistoriedProductInstanceDataJoin_9 dataJoin)
            throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.queryHistoriedProductInstance_3 stand-in");
    }

    public HistoriedProductInstanceAttrData[][] queryHistoriedProductInstanceAttr_6(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK, Object arg3,
            long fromDtm, long toDtm) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.queryHistoriedProductInstanceAttr_6 stand-in");
    }

    public HistoriedProductInstanceStatus[] readHistoriedProductInstanceStatus_5_1(
            ProductInstancePK productInstancePK, long fromDtm, long toDtm) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.readHistoriedProductInstanceStatus_5_1 stand-in");
    }

    public ReadProductServiceAddressResult[] readProductInstanceServiceAddresses_5_1(
            ProductInstancePK productInstancePK, long effectiveDat) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.readProductInstanceServiceAddresses_5_1 stand-in");
    }
}
