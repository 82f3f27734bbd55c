/*
 * A local form of the price plan service that redeclares getAllProductPricePlans without
 * RemoteException, so in-process callers need not handle it, and that repeats the component and
 * service identifiers.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.platform.ApplicationException;

public interface ProductPricePlanLocalService extends ProductPricePlanService {
	
	public static final String IML_SERVICE_ID = "ProductPricePlan";
	public static final String IML_COMPONENT_ID = "CUSTOMECA";
	
	public ProductPricePlanData[] getAllProductPricePlans(IntegratorContext_1 integratorContext, int invoicingCompanyId, String productFamily) throws ParameterException, ApplicationException;
	
}
