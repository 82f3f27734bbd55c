/*
 * Declares the local form of the product instance service operations, which
 * ProductInstanceServicePojo implements by delegating to the DAO.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

/**
 * Redeclaring the inherited methods without RemoteException narrows their throws clauses, so
 * callers using this type need not handle it.
 */
public interface ProductInstanceServiceLocalService  extends ProductInstanceServiceService {

    // IML specific keywords
    public static final String IML_SERVICE_ID = "ProductInstanceService";
    /**
     * Both constants have the same values as the parent's and hide the inherited ones when
     * referenced through this interface.
     */
    public static final String IML_COMPONENT_ID = "CUSTOMECA";

    /**
     * The same validation rules apply as in the DAO method that the implementation delegates to.
     */
    void createModifyOrDeleteCustProdInstAttrHistory(IntegratorContext_1 context,
                                                     ProductInstancePK prodInstPK,
                                                     long oldEffDtmNbl,
                                                     HistoriedProductInstanceAttrData oldAttrFields,
                                                     long newEffDtmNbl,
                                                     HistoriedProductInstanceAttrData newAttrFields)
            throws ParameterException, NoSuchEntityException, ApplicationException;

    /**
     * Implemented by delegation to the DAO's queryAllProdInstAttrHistory, whose name differs from
     * this one.
     */
    QueryAllProdInstAttrHistResult_1 queryAllProductInstanceAttributeHistory(IntegratorContext_1 context,
                                                                             ProductInstancePK prodInstPK,
                                                                             java.lang.String subscriptionId,
                                                                             java.lang.String attrValue)
            throws ParameterException, NoSuchEntityException, ApplicationException;

}
