/*
 * Implements the local service by passing both operations unchanged to a
 * ProductInstanceServiceDao, which does all validation and database work. The DAO arrives through
 * the setter, so it must be set before either operation is called.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

public class ProductInstanceServicePojo  implements ProductInstanceServiceLocalService {

    /**
     * This field is null until setProductInstanceServiceDao runs. Calling either operation before
     * that throws NullPointerException.
     */
    private ProductInstanceServiceDao productInstanceServiceDao;

    public ProductInstanceServiceDao getProductInstanceServiceDao() {
        return productInstanceServiceDao;
    }

    public void setProductInstanceServiceDao(ProductInstanceServiceDao productInstanceServiceDao) {
        this.productInstanceServiceDao = productInstanceServiceDao;
    }

    public void createModifyOrDeleteCustProdInstAttrHistory(IntegratorContext_1 context,
                                                            ProductInstancePK prodInstPK,
                                                            long oldEffDtmNbl,
                                                            HistoriedProductInstanceAttrData oldAttrFields,
                                                            long newEffDtmNbl,
                                                            HistoriedProductInstanceAttrData newAttrFields)
            throws ParameterException, NoSuchEntityException, ApplicationException {

         // All arguments, including context, go to the DAO in the same order, and its exceptions
         // propagate untouched.
         productInstanceServiceDao.createModifyOrDeleteCustProdInstAttrHistory(context,
                 prodInstPK,oldEffDtmNbl,oldAttrFields,newEffDtmNbl,newAttrFields);

    }

    public QueryAllProdInstAttrHistResult_1 queryAllProductInstanceAttributeHistory(IntegratorContext_1 context,
                                                                    ProductInstancePK prodInstPK,
                                                                    String subscriptionId,
                                                                    String attrValue)
                                                                throws ParameterException, NoSuchEntityException, ApplicationException {

         // The interface name queryAllProductInstanceAttributeHistory maps onto the DAO's shorter
         // queryAllProdInstAttrHistory.
         return productInstanceServiceDao.queryAllProdInstAttrHistory(context,prodInstPK,subscriptionId,attrValue);

    }
}
