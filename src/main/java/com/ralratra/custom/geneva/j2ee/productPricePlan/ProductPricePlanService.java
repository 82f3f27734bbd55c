/*
 * The remote contract for fetching every product price plan for an invoicing company and product
 * family; it extends BaseService, and callers must handle RemoteException as well as parameter and
 * application errors.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.pla.iml.BaseService;
import com.ralratra.platform.ApplicationException;

import java.rmi.RemoteException;

public interface ProductPricePlanService extends BaseService {
	
	public static final String IML_SERVICE_ID = "ProductPricePlan";
	public static final String IML_COMPONENT_ID = "CUSTOMECA";
	
	public ProductPricePlanData[] getAllProductPricePlans(IntegratorContext_1 integratorContext, int invoicingCompanyId, String productFamily) throws RemoteException, ParameterException, ApplicationException;
	
}
