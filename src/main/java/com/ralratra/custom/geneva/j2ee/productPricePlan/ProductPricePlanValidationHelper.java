/*
 * Server-side input check for getAllProductPricePlans. The arguments are wrapped in a
 * GetAllProductPricePlansInput and walked with the shared field validator. A ValidationException
 * is unwrapped and its cause is thrown as the ParameterException that the service declares. On
 * success the wrapper is returned.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ServerValidateFieldsVisitor;
import com.ralratra.iml.commonIML.ValidationException;

public class ProductPricePlanValidationHelper {

	static public GetAllProductPricePlansInput getGetAllProductPricePlansInputWrapper(IntegratorContext_1 integratorContext, int invoicingCompanyId, String productFamily) {
		return new GetAllProductPricePlansInput(integratorContext, invoicingCompanyId, productFamily);
	}
	
	static public GetAllProductPricePlansInput validateGetAllProductPricePlansInput(IntegratorContext_1 integratorContext, int invoicingCompanyId, String productFamily) throws ParameterException {

		ServerValidateFieldsVisitor validationVisitor = ServerValidateFieldsVisitor.getValidator();
		
		GetAllProductPricePlansInput inputWrapper = getGetAllProductPricePlansInputWrapper(integratorContext, invoicingCompanyId, productFamily);
		
		try {
			inputWrapper.acceptFields(validationVisitor);
		} catch (ValidationException ex) {
			// The cause is cast and rethrown, so a cause of any other type ends in
			// ClassCastException instead.
			throw (ParameterException) ex.getCause();
		}
		return inputWrapper;
	}

}
