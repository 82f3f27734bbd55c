/*
 * An in-process implementation of the local service that forwards each price plan lookup to an
 * injected ProductPricePlanDao. The DAO must be set through setProductPricePlanDao before the
 * first call. Any exception from the DAO, including a ParameterException, reaches callers as a new
 * ApplicationException that carries only the original message.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.platform.ApplicationException;

public class ProductPricePlanPojo implements ProductPricePlanLocalService{
	
    private ProductPricePlanDao productPricePlanDao;

    public ProductPricePlanDao getProductPricePlanDao() {
		return productPricePlanDao;
	}

	public void setProductPricePlanDao(ProductPricePlanDao productPricePlanDao) {
		this.productPricePlanDao = productPricePlanDao;
	}

	
	public ProductPricePlanData[] getAllProductPricePlans(IntegratorContext_1 integratorContext, 
            int invoicingCompanyId, String productFamily) throws ApplicationException,ParameterException {
	
		try{
			return productPricePlanDao.getAllProductPricePlans(integratorContext, invoicingCompanyId, productFamily);
		}
		catch(Exception  e) {
			throw new ApplicationException(e.getMessage());
		}
	}

}
