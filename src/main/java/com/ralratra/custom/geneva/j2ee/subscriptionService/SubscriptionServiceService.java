package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.pla.iml.BaseService;

import java.rmi.RemoteException;

/**
 * Java interface that provides the signatures of the service operations. It should be implemented by the service class.
 */
public interface SubscriptionServiceService extends BaseService {
	
		/* The service IML ID. */
		public final String IML_SERVICE_ID = "SubscriptionService";
		
		/* The component IML ID. */
		public final String IML_COMPONENT_ID = "CUSTOMECA";
		
		/**
		 * The operation for adding a service.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId the subscription id.
		 * @param activationDate the service activation date.
		 * @param pricePlanName the price plan name.
		 * @param salesPersonId sales person id.
		 */
		public AddServiceToSubscriptionResult[] addServiceToSubscription(IntegratorContext_1 context, String subscriptionId, long activationDate, String pricePlanName, String salesPersonId)
			throws RemoteException, ParameterException, NoSuchEntityException,ApplicationException;
		
		/**
		 * The operation for advance pay-plan change calculation.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId a subscription ID of the subscription for which the pricing calculation to be performed.
		 * @param addServicePricePlanNames an array of pricePlanNames that are to be added to the subscription.
		 * @param removeServicePricePlanNames an array of pricePlanNames that are to be removed from the subscription.
		 * @param effectiveDtm the effective date-time of the pricing calculation.
		 */
		public AdvancePayPlanResult advancePayPlanChangeCalculation(IntegratorContext_1 context, String subscriptionId, String[] addServicePricePlanNames, String[] removeServicePricePlanNames, long effectiveDtm)
			throws RemoteException, ParameterException,ApplicationException;
		
		/**
		 * The Operation for change Event sources for a subscription.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId the subscription id.
		 * @param mDN mobile subscriber number.
		 * @param mIN mobile identification number.
		 * @param iMSI the IMSI for the new event source identifier.
		 * @param effectiveDate the date of switch
		 */
		public void changeEventSources(IntegratorContext_1 context, String subscriptionId, String mDN, String mIN, String iMSI, long effectiveDate)
			throws RemoteException, ParameterException, NoSuchEntityException,InvalidParameterCombination,ApplicationException;
		
		/**
		 * The Operation for searching a product instance for a given subscription.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId the subscription id.
		 */
		public QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(IntegratorContext_1 context, String subscriptionId)
			throws RemoteException, ParameterException, NoSuchEntityException,ApplicationException;
		
		/**
		 * The Operation for prorate real time periodic charges of price plans of given subscription.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId the subscription id.
		 * @param pricePlanNameArray price plan name.
		 * @param prorationStartDate proration start date.
		 */
		public void prorateRealTimePeriodicCharge(IntegratorContext_1 context, String subscriptionId, String[] pricePlanNameArray, long prorationStartDate)
			throws RemoteException, ParameterException, NoSuchEntityException,ApplicationException;
		
		/**
		 * The operation for removing a service.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId subscription id for the subscription on which the product needs to be removed.
		 * @param terminationDtm the service termination date.
		 * @param pricePlanName price plan name
		 * @param earlyTerminationSurChargeWaiver 1: waive early termination surcharge
		 * 0: if during termination, early termination surcharge cannot be waived, fail the termination.
		 */
		public void removeServiceFromSubscription(IntegratorContext_1 context, String subscriptionId, long terminationDtm, String pricePlanName, java.lang.Boolean earlyTerminationSurChargeWaiver)
			throws RemoteException, ParameterException, NoSuchEntityException,ApplicationException;
		
		/**
		 * The operation for restoring subscription.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId the subscription id.
		 * @param restoreDate subscription restoration date.
		 */
		public void restoreSubscription(IntegratorContext_1 context, String subscriptionId, long restoreDate)
			throws RemoteException, ParameterException, NoSuchEntityException,ApplicationException;
		
		/**
		 * The operation for setting expiration date for all the products under this subscription.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId subscription id.
		 * @param terminationDtmNbl service termination date.
		 * @param earlyTerminationSurChargeWaiver 1: waive early termination surcharge;
		0: if during termination, early termination surcharge cannot be waived, fail the termination..
		 */
		public void setExpirationDateOnProductsUnderSubscription(IntegratorContext_1 context, String subscriptionId, long terminationDtmNbl, java.lang.Boolean earlyTerminationSurChargeWaiver)
			throws RemoteException, ParameterException, NoSuchEntityException,ApplicationException;
		
		/**
		 * The operation for subscription transfer.
		 *
		 * @param context context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.
		 * @param subscriptionId the subscription id.
		 * @param targetCustomerRef target customer reference, if the transfer is to an existing or new customer.
		 * @param targetAccountNum target account num, if the transfer is within the same customer.
		 * @param transferDtm transfer subscription date.
		 */
		public void transferSubscription(IntegratorContext_1 context, String subscriptionId, String targetCustomerRef, String targetAccountNum, long transferDtm)
			throws RemoteException, ParameterException,ApplicationException;
} //end interface
