/*
 * Declares the local subscription service operations, which SubscriptionServicePojo implements.
 * Each operation takes an integrator context and a subscription id; dates are passed as long
 * values. The constants give the service and component identifiers that the input structure also
 * returns from serviceId and componentId.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

public interface SubscriptionServiceLocalService extends SubscriptionServiceService
{
	/**
	 * Must stay equal to serviceId() and componentId() in the input structure, which return these
	 * same literals.
	 */
	public static final String IML_SERVICE_ID = "SubscriptionService";

	public static final String IML_COMPONENT_ID = "CUSTOMECA";

	/* Methods */
	public AddServiceToSubscriptionResult[] addServiceToSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			long activationDate, String pricePlanName, String salesPersonId)
			throws ParameterException, NoSuchEntityException,
			ApplicationException;

	/**
	 * Returns one result for the given lists of price plans to add and remove, evaluated at
	 * effectiveDtm; unlike most operations here it does not declare NoSuchEntityException.
	 */
	public AdvancePayPlanResult advancePayPlanChangeCalculation(
			IntegratorContext_1 integratorContext, String subscriptionId,
			String[] addServicePricePlanNameArray,
			String[] removeServicePricePlanNameArray, long effectiveDtm)
			throws ParameterException, ApplicationException;

	/**
	 * Takes MDN, MIN and IMSI together with an effective date; it is the only operation that can
	 * also throw InvalidParameterCombination.
	 */
	public void changeEventSources(IntegratorContext_1 integratorContext,
			String subscriptionId, String MDN, String MIN, String IMSI,
			long effectiveDate) throws ParameterException,
			NoSuchEntityException, InvalidParameterCombination,
			ApplicationException;

	public QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId)
			throws ParameterException, NoSuchEntityException,
			ApplicationException;

	public void prorateRealTimePeriodicCharge(
			IntegratorContext_1 integratorContext, String subscriptionId,
			String[] pricePlanNameArray, long prorationStartDate)
			throws ParameterException, NoSuchEntityException,
			ApplicationException;

	/**
	 * Takes the same terminationDtm and nullable waiver flag as
	 * setExpirationDateOnProductsUnderSubscription, plus one price plan name to remove.
	 */
	public void removeServiceFromSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			long terminationDtm, String pricePlanName,
			Boolean earlyTerminationSurChargeWaiver) throws ParameterException,
			NoSuchEntityException, ApplicationException;

	/**
	 * @param integratorContext
	 *            the integratorContext (in)
	 * @param subscriptionId
	 *            the subscriptionId (in)
	 * @param restoreDate
	 *            the restoreDate (in)
	 * @exception ParameterException
	 *                error code / message
	 * @exception NoSuchEntityException
	 *                no such entity
	 * @exception ApplicationException
	 *                error code / message
	 */
	public void restoreSubscription(IntegratorContext_1 integratorContext,
			String subscriptionId, long restoreDate) throws ParameterException,
			NoSuchEntityException, ApplicationException;

	/**
	 * The parameters match the four fields of SetExpirationDateOnProductsUnderSubscriptionInput,
	 * the date being a long and the waiver a nullable Boolean.
	 */
	public void setExpirationDateOnProductsUnderSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			long terminationDtm, Boolean earlyTerminationSurChargeWaiver)
			throws ParameterException, NoSuchEntityException,
			ApplicationException;

	/**
	 * Moves the subscription to the given customer reference and account number at transferDtm,
	 * and declares only ParameterException and ApplicationException.
	 */
	public void transferSubscription(IntegratorContext_1 integratorContext,
			String subscriptionId, String targetCustomerRef,
			String targetAccountNumber, long transferDtm)
			throws ParameterException, ApplicationException;
}
