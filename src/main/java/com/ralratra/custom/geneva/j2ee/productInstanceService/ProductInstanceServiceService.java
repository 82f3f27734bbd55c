/*
 * Declares the product instance service contract on top of BaseService, with one operation that
 * creates, modifies or deletes an attribute history entry and one that queries attribute history
 * by product instance, subscription or attribute value.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.pla.iml.BaseService;

import java.rmi.RemoteException;

/**
 * Both operations declare RemoteException, which ProductInstanceServiceLocalService drops when it
 * redeclares them.
 */
public interface ProductInstanceServiceService extends BaseService {

    /**
     * The local subinterface repeats these ids with identical values.
     */
    public static final String IML_SERVICE_ID= "ProductInstanceService";
    public static final String IML_COMPONENT_ID = "CUSTOMECA";

    void createModifyOrDeleteCustProdInstAttrHistory(IntegratorContext_1 context,
                                                     ProductInstancePK prodInstPK,
                                                     long oldEffDtmNbl,
                                                     HistoriedProductInstanceAttrData oldAttrFields,
                                                     long newEffDtmNbl,
                                                     HistoriedProductInstanceAttrData newAttrFields)
            throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException;

    /**
     * The DAO implementation allows only one of prodInstPK, subscriptionId and attrValue to be
     * non-null.
     */
    QueryAllProdInstAttrHistResult_1 queryAllProductInstanceAttributeHistory(IntegratorContext_1 context,
                                                                             ProductInstancePK prodInstPK,
                                                                             java.lang.String subscriptionId,
                                                                             java.lang.String attrValue)
            throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException;

}
