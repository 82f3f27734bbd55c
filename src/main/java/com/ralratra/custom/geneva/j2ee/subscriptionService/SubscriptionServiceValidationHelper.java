/*
 * Turns the raw arguments of nine subscription operations into input structures and checks them
 * before use. Each operation has a pair of static methods. A get...Wrapper factory only calls the
 * structure's all-fields constructor. A validate... method calls that factory, passes a
 * server-side field visitor to the result's acceptFields, and returns that same structure if no
 * visit throws. A rejected field surfaces as a ValidationException, which the validate method
 * replaces with the ParameterException it carries as its cause. No state is kept between calls,
 * and every method works only on its arguments.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ServerValidateFieldsVisitor;
import com.ralratra.iml.commonIML.ValidationException;

/**
 * Holds only static methods and no fields, so it is used without creating an instance.
 */
public class SubscriptionServiceValidationHelper {

	/**
	 * Performs no checks: every argument, including null ones, goes straight to the constructor,
	 * so a caller that uses only this factory gets an unchecked structure.
	 */
	public static AddServiceToSubscriptionInput getAddServiceToSubscriptionInputWrapper(IntegratorContext_1 context, String subscriptionId, long activationDate, String pricePlanName, String salesPersonName) {
		return new AddServiceToSubscriptionInput(context, subscriptionId, activationDate, pricePlanName, salesPersonName);
	}
	
	/**
	 * Validation runs after construction, so a bad argument is reported only once the whole
	 * structure exists; on success the caller gets back the exact object that was visited.
	 */
	public static AddServiceToSubscriptionInput validateAddServiceToSubscriptionInput(IntegratorContext_1 context, String subscriptionId, long activationDate, String pricePlanName, String salesPersonName) throws ParameterException {
		// The validator is fetched on every call instead of being kept in a field, so each
		// validation asks getValidator again.
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		AddServiceToSubscriptionInput validInput = getAddServiceToSubscriptionInputWrapper(context, subscriptionId, activationDate, pricePlanName, salesPersonName);
		try {
			// acceptFields hands each field with its IMLField descriptor to the visitor; the first
			// field whose visit throws stops the walk and decides the error reported.
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			// Only the wrapped cause reaches the caller, which keeps the throws clause to
			// ParameterException; the cast requires the cause to be a ParameterException.
			throw (ParameterException)ve.getCause();
		}
		
		// This is the object built on the line above, not a copy of it.
		return validInput;
	}
	
	/**
	 * The two price plan arrays are handed over as given; this helper does not look at empty, null
	 * or repeated names.
	 */
	public static AdvancePayPlanChangeCalculationInput getAdvancePayPlanChangeCalculationInputWrapper(IntegratorContext_1 context, String subscriptionId, String[] addServicePricePlanNameArray, String[] removeServicePricePlanNameArray, long effectiveDtm) {
		return new AdvancePayPlanChangeCalculationInput(context, subscriptionId, addServicePricePlanNameArray, removeServicePricePlanNameArray, effectiveDtm);
	}
	
	/**
	 * Same build, visit and unwrap sequence as the other validate methods, applied to a price plan
	 * change calculation.
	 */
	public static AdvancePayPlanChangeCalculationInput validateAdvancePayPlanChangeCalculationInput(IntegratorContext_1 context, String subscriptionId, String[] addServicePricePlanNameArray, String[] removeServicePricePlanNameArray, long effectiveDtm) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		AdvancePayPlanChangeCalculationInput validInput = getAdvancePayPlanChangeCalculationInputWrapper(context, subscriptionId, addServicePricePlanNameArray, removeServicePricePlanNameArray, effectiveDtm);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * The three identifier strings and effectiveDate are passed on exactly as received.
	 */
	public static ChangeEventSourcesInput getChangeEventSourcesInputWrapper(IntegratorContext_1 context, String subcriptionId, String mdn, String min, String imsi, long effectiveDate) {
		return new ChangeEventSourcesInput(context, subcriptionId, mdn, min, imsi, effectiveDate);
	}
	
	public static ChangeEventSourcesInput validateChangeEventSourcesInput(IntegratorContext_1 context, String subcriptionId, String mdn, String min, String imsi, long effectiveDate) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		ChangeEventSourcesInput validInput = getChangeEventSourcesInputWrapper(context, subcriptionId, mdn, min, imsi, effectiveDate);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * Takes only the context and one subscription identifier, so the visit has the fewest fields
	 * to check.
	 */
	public static GetAllPricePlansForSubscriptionInput getGetAllPricePlansForSubscriptionInputWrapper(IntegratorContext_1 context, String subcriptionId) {
		return new GetAllPricePlansForSubscriptionInput(context, subcriptionId);
	}
	
	public static GetAllPricePlansForSubscriptionInput validateGetAllPricePlansForSubscriptionInput(IntegratorContext_1 context, String subcriptionId) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		GetAllPricePlansForSubscriptionInput validInput = getGetAllPricePlansForSubscriptionInputWrapper(context, subcriptionId);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * prorationStartDate is a primitive long, so it can never be null; any value, including zero,
	 * reaches the visitor.
	 */
	public static ProrateRealTimePeriodicChargeInput getProrateRealTimePeriodicChargeInputWrapper(IntegratorContext_1 context, String subscriptionId, String[] pricePlanNameArray, long prorationStartDate) {
		return new ProrateRealTimePeriodicChargeInput(context, subscriptionId, pricePlanNameArray, prorationStartDate);
	}
	
	public static ProrateRealTimePeriodicChargeInput validateProrateRealTimePeriodicChargeInput(IntegratorContext_1 context, String subscriptionId, String[] pricePlanNameArray, long prorationStartDate) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		ProrateRealTimePeriodicChargeInput validInput = getProrateRealTimePeriodicChargeInputWrapper(context, subscriptionId, pricePlanNameArray, prorationStartDate);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * The waiver flag is a boxed Boolean and may be null, while terminationDtm, a primitive long,
	 * always has a value.
	 */
	public static RemoveServiceFromSubscriptionInput getRemoveServiceFromSubscriptionInputWrapper(IntegratorContext_1 context, String subscriptionId, long terminationDtm, String pricePlanName, Boolean earlyTerminationSurChargeWaiver) {
		return new RemoveServiceFromSubscriptionInput(context, subscriptionId, terminationDtm, pricePlanName, earlyTerminationSurChargeWaiver);
	}
	
	public static RemoveServiceFromSubscriptionInput validateRemoveServiceFromSubscriptionInput(IntegratorContext_1 context, String subscriptionId, long terminationDtm, String pricePlanName, Boolean earlyTerminationSurChargeWaiver) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		RemoveServiceFromSubscriptionInput validInput = getRemoveServiceFromSubscriptionInputWrapper(context, subscriptionId, terminationDtm, pricePlanName, earlyTerminationSurChargeWaiver);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * Builds the restore input from a subscription identifier and a restore date.
	 */
	public static RestoreSubscriptionInput getRestoreSubscriptionInputWrapper(IntegratorContext_1 context, String subscriptionId, long restoreDate) {
		return new RestoreSubscriptionInput(context, subscriptionId, restoreDate);
	}
	
	/**
	 * A rejected field in the restore input reaches the caller as the same unwrapped
	 * ParameterException as in the other operations.
	 */
	public static RestoreSubscriptionInput validateRestoreSubscriptionInput(IntegratorContext_1 context, String subscriptionId, long restoreDate) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		RestoreSubscriptionInput validInput = getRestoreSubscriptionInputWrapper(context, subscriptionId, restoreDate);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * terminationDtmNbl is a primitive long here, so callers cannot pass null for it; only the
	 * waiver flag can be null.
	 */
	public static SetExpirationDateOnProductsUnderSubscriptionInput getSetExpirationDateOnProductsUnderSubscriptionInputWrapper(IntegratorContext_1 context, String subscriptionId, long terminationDtmNbl, Boolean earlyTerminationSurChargeWaiver) {
		return new SetExpirationDateOnProductsUnderSubscriptionInput(context, subscriptionId, terminationDtmNbl, earlyTerminationSurChargeWaiver);
	}
	
	public static SetExpirationDateOnProductsUnderSubscriptionInput validateSetExpirationDateOnProductsUnderSubscriptionInput(IntegratorContext_1 context, String subscriptionId, long terminationDtmNbl, Boolean earlyTerminationSurChargeWaiver) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		SetExpirationDateOnProductsUnderSubscriptionInput validInput = getSetExpirationDateOnProductsUnderSubscriptionInputWrapper(context, subscriptionId, terminationDtmNbl, earlyTerminationSurChargeWaiver);
		
		try {
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			throw (ParameterException)ve.getCause();
		}
		
		return validInput;
	}
	
	/**
	 * The TransferSubscriptionInput constructor sets its five fields directly, without calling
	 * throwIfLocked, and keeps the caller's context object itself rather than a clone.
	 */
	public static TransferSubscriptionInput getTransferSubscriptionInputWrapper(IntegratorContext_1 context, String subscriptionId, String targetCustomerRef, String targetAccountNum, long transferDtm) {
		return new TransferSubscriptionInput(context, subscriptionId, targetCustomerRef, targetAccountNum, transferDtm);
	}
	
	/**
	 * For example, subscriptionId "S1", targetCustomerRef "C7", targetAccountNum "A9" and
	 * transferDtm 0 become one structure. Its visit checks the ID against IMLStringType(false,
	 * 40), the two targets against IMLStringType(false, 20), and the date against the date-time
	 * type.
	 */
	public static TransferSubscriptionInput validateTransferSubscriptionInput(IntegratorContext_1 context, String subscriptionId, String targetCustomerRef, String targetAccountNum, long transferDtm) throws ParameterException {
		ServerValidateFieldsVisitor fv = ServerValidateFieldsVisitor.getValidator();
		TransferSubscriptionInput validInput = getTransferSubscriptionInputWrapper(context, subscriptionId, targetCustomerRef, targetAccountNum, transferDtm);
		
		try {
			// Visit order for this type is context, subscription ID, target customer ref, target
			// account number, then transfer date.
			validInput.acceptFields(fv);
		}
		catch (ValidationException ve) {
			// The ValidationException itself is dropped here; only its cause is thrown.
			throw (ParameterException)ve.getCause();
		}
		
		// Reached only when every field visit finished without a ValidationException.
		return validInput;
	}
	
}
