/*
 * Server-side validation of the customer search arguments. It wraps the arguments in a
 * SearchCustomerByCriteriaInput and lets that structure pass each of its fields, with its IMLField
 * description, to a ServerValidateFieldsVisitor. A failed check surfaces as a ValidationException,
 * which is unwrapped to the ParameterException it carries, so callers only deal with the declared
 * checked exception.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ServerValidateFieldsVisitor;
import com.ralratra.iml.commonIML.ValidationException;

public class CustomerServiceValidationHelper {

	/*
	 * Wrapper for the input params.
	 */
	public static SearchCustomerByCriteriaInput getSearchCustomerByCriteriaInputWrapper(IntegratorContext_1 _integratorContext,
																				CustomerDataJoin _customerDataJoin,
																				Boolean _exactMatchRequired,
																				int _maxRows,
																				String _ssnNbl,
																				String _emailNbl,
																				String _customerNameNbl,
																				String _addressLineNbl,
																				CustomerPK _lastCustomerPKNbl)
	{
		// Stores the arguments unchanged in a new input structure; no defaults are applied, so a
		// null customer data join stays null and can be reported by the validator.
		return new SearchCustomerByCriteriaInput(_integratorContext,
																						_customerDataJoin, 
																						_exactMatchRequired,
																						_maxRows,
																						_ssnNbl,
																						_emailNbl,
																						_customerNameNbl,
																						_addressLineNbl,
																						_lastCustomerPKNbl);
	}

	public static SearchCustomerByCriteriaInput validateSearchCustomerByCriteriaInput(IntegratorContext_1 _integratorContext,
																					  CustomerDataJoin _customerDataJoin,
																					  Boolean _exactMatchRequired,
																					  int _maxRows,
																					  String _ssnNbl,
																					  String _emailNbl,
																					  String _customerNameNbl,
																					  String _addressLineNbl,
																					  CustomerPK _lastCustomerPKNbl)
		throws ParameterException
	{
		// acceptFields hands this validator every field of the wrapper, base-class fields first,
		// then the nine search fields in declaration order.
		ServerValidateFieldsVisitor validationVisitor = ServerValidateFieldsVisitor.getValidator();
		
		SearchCustomerByCriteriaInput inputWrapper = getSearchCustomerByCriteriaInputWrapper(_integratorContext,
																							  _customerDataJoin, 
																							  _exactMatchRequired,
																							  _maxRows,
																							  _ssnNbl,
																							  _emailNbl,
																							  _customerNameNbl,
																							  _addressLineNbl,
																							  _lastCustomerPKNbl);
		try
		{
			inputWrapper.acceptFields(validationVisitor);
		}
		catch(ValidationException ex)
		{
			// The cast requires the cause to be a ParameterException; any other cause would end in
			// a ClassCastException here instead.
			throw (ParameterException)ex.getCause();
		}
        // Returns the validated wrapper so callers can reuse it; the session bean discards it and
        // only relies on the exception.
        return inputWrapper;
	}

}
