/*
 * Implements the subscription operations by handing each call to an injected
 * SubscriptionServiceDao. The operations that change state wrap the DAO call in an idempotency
 * check keyed by the integrator context and the operation name: with no prior record the DAO runs
 * and a record is then saved, otherwise the DAO is skipped. The read-style calls,
 * getAllPricePlansForSubscription and advancePayPlanChangeCalculation, and also
 * addServiceToSubscription go straight to the DAO without that check. Checked exceptions from the
 * wrapped calls are rethrown as new exceptions that carry only the message, and SQLException
 * becomes ApplicationException.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.IdempotencyUtils;
import com.ralratra.custom.geneva.j2ee.util.IdempotentData;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * SubscriptionServicePojo implements all the Methods that are defined in
 * SubscriptionServiceLocalService.
 * 
 */
public class SubscriptionServicePojo implements
		SubscriptionServiceLocalService
{
	/**
	 * Has no default and is set only through setSubscriptionServiceDao, so it must be injected
	 * before any operation is called, or every call fails with a NullPointerException.
	 */
	private SubscriptionServiceDao subscriptionServiceDao;

	public SubscriptionServiceDao getSubscriptionServiceDao()
	{
		return subscriptionServiceDao;
	}

	public void setSubscriptionServiceDao(
			SubscriptionServiceDao subscriptionServiceDao)
	{
		this.subscriptionServiceDao = subscriptionServiceDao;
	}

	/**
	 * This method will implement the functionality of add service to
	 * subscription SOAP Service.
	 * 
	 */
	@Override
	public AddServiceToSubscriptionResult[] addServiceToSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			long activationDate, String pricePlanName, String salesPersonId)
			throws ParameterException, ApplicationException
	{
		ProductInstancePK[] productInstancePKs;
		AddServiceToSubscriptionResult[] result;

		// addServiceToSubscription does not use the idempotency check, so a repeated request
		// reaches the DAO again.
		productInstancePKs = subscriptionServiceDao.addServiceToSubscription(
				integratorContext,
				subscriptionId, activationDate, pricePlanName, salesPersonId );
		ArrayList<AddServiceToSubscriptionResult> resultList =
				new ArrayList<AddServiceToSubscriptionResult>();
		// Sized to the key count, so toArray fills this array rather than making a new one; for
		// example three keys yield a three-element result in the same order, and an empty key
		// array yields an empty result.
		result = new AddServiceToSubscriptionResult[productInstancePKs.length];
		for (int i = 0; i < productInstancePKs.length; i++)
		{
			resultList
					.add( new AddServiceToSubscriptionResult( productInstancePKs[i] ) );
		}
		return resultList.toArray( result );
	}

	/**
	 * This method will implement the functionality of remove service
	 * from subscription SOAP Service.
	 * 
	 */
	@Override
	public void removeServiceFromSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			long terminationDtm, String pricePlanName,
			Boolean earlyTerminationSurChargeWaiver)
			throws ApplicationException, ParameterException,
			ApplicationException
	{
		try
		{
			// The lookup uses the integrator context and this operation's name, so the same
			// context under another operation gets its own record.
			IdempotentData idempotentData = IdempotencyUtils
					.checkIdempotentData( integratorContext,
							"removeServiceFromSubscription" );
			// Only when no record comes back does the change run; the record is written after the
			// DAO call, so if the DAO throws, no record is saved and a retry will run the change
			// again.
			if (idempotentData == null)
			{
				subscriptionServiceDao.removeServiceFromSubscription(
						integratorContext, subscriptionId, terminationDtm,
						pricePlanName, earlyTerminationSurChargeWaiver );
				// Saves the record with a null result, since this operation returns nothing.
				IdempotencyUtils.updateIdempotentData( integratorContext,
						null );
			}
			else
			{
				// A record already exists, so the DAO is not called again; the stored result is
				// read but not returned, because the method is void.
				idempotentData.getResult();
			}
		}
		catch (NoSuchEntityException e)
		{
			// Each exception is rebuilt from its message alone, so the original stack trace and
			// cause are not carried to the caller.
			throw new NoSuchEntityException( e.getMessage() );
		}
		catch (ParameterException e)
		{
			throw new ParameterException( e.getMessage() );
		}
		catch (ApplicationException e)
		{
			throw new ApplicationException( e.getMessage() );
		}
		catch (SQLException e)
		{

			// A SQLException is rethrown as an ApplicationException carrying only its message.
			throw new ApplicationException( e.getMessage() );
		}
	}

	/**
	 * This method will implement the functionality of set expiration
	 * date on products under subscription SOAP Service.
	 * 
	 */
	@Override
	public void setExpirationDateOnProductsUnderSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			long terminationDtm, Boolean earlyTerminationSurChargeWaiver)
			throws ApplicationException, ParameterException,
			NoSuchEntityException
	{
		try
		{
			// Same idempotency flow as removeServiceFromSubscription, keyed by this operation's
			// name.
			IdempotentData idempotentData = IdempotencyUtils
					.checkIdempotentData( integratorContext,
							"setExpirationDateOnProductsUnderSubscription" );
			if (idempotentData == null)
			{
				subscriptionServiceDao
						.setExpirationDateOnProductsUnderSubscription(
								integratorContext,
								subscriptionId, terminationDtm,
								earlyTerminationSurChargeWaiver );
				IdempotencyUtils.updateIdempotentData( integratorContext,
						null );
			}
			else
			{
				// Repeat request: the DAO is skipped and the method returns normally.
				idempotentData.getResult();
			}
		}
		catch (NoSuchEntityException e)
		{
			throw new NoSuchEntityException( e.getMessage() );
		}
		catch (ParameterException e)
		{
			throw new ParameterException( e.getMessage() );
		}
		catch (ApplicationException e)
		{
			throw new ApplicationException( e.getMessage() );
		}
		catch (SQLException e)
		{
			throw new ApplicationException( e.getMessage() );
		}

	}

	/**
	 * This method will implement the functionality of get all plan for
	 * subscription SOAP Service.
	 * 
	 */
	@Override
	public QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId)
			throws ApplicationException, ParameterException,
			NoSuchEntityException
	{
		// Read-only query, passed straight through with no idempotency check and no exception
		// rewrapping.
		return subscriptionServiceDao
				.getAllPricePlansForSubscription( integratorContext,
						subscriptionId );
	}

	/**
	 * This method will implement the functionality of transfer
	 * subscription SOAP Service.
	 * 
	 */
	@Override
	public void transferSubscription(
			IntegratorContext_1 integratorContext, String subscriptionId,
			String targetCustomerRef, String targetAccountNumber,
			long transferDtm) throws ApplicationException,
			ParameterException
	{
		try
		{
			// Keyed by transferSubscription, so a repeat with the same context does not transfer
			// the subscription twice.
			IdempotentData idempotentData = IdempotencyUtils
					.checkIdempotentData( integratorContext,
							"transferSubscription" );
			if (idempotentData == null)
			{
				subscriptionServiceDao
						.transferSubscription(
								integratorContext,
								subscriptionId, targetCustomerRef,
								targetAccountNumber,
								transferDtm );
				IdempotencyUtils.updateIdempotentData( integratorContext,
						null );
			}
			else
			{
				idempotentData.getResult();
			}
		}
		catch (NoSuchEntityException e)
		{
			throw new NoSuchEntityException( e.getMessage() );
		}
		catch (ParameterException e)
		{
			throw new ParameterException( e.getMessage() );
		}
		catch (ApplicationException e)
		{
			throw new ApplicationException( e.getMessage() );
		}
		catch (SQLException e)
		{

			// Like the other catch blocks, only the SQL message is kept.
			throw new ApplicationException( e.getMessage() );
		}
	}

	/**
	 * This method will implement the functionality of restore
	 * subscription SOAP Service.
	 * 
	 */
	@Override
	public void restoreSubscription(IntegratorContext_1 integratorContext,
			String subscriptionId, long restoreDate)
			throws ApplicationException, ParameterException
	{
		try
		{
			// Keyed by restoreSubscription; a restore that throws leaves no record, so it can be
			// retried.
			IdempotentData idempotentData = IdempotencyUtils
					.checkIdempotentData( integratorContext,
							"restoreSubscription" );
			if (idempotentData == null)
			{
				subscriptionServiceDao.restoreSubscription( integratorContext,
						subscriptionId, restoreDate );
				IdempotencyUtils.updateIdempotentData( integratorContext,
						null );
			}
			else
			{
				idempotentData.getResult();
			}
		}
		catch (NoSuchEntityException e)
		{
			throw new NoSuchEntityException( e.getMessage() );
		}
		catch (ParameterException e)
		{
			throw new ParameterException( e.getMessage() );
		}
		catch (ApplicationException e)
		{
			throw new ApplicationException( e.getMessage() );
		}
		catch (SQLException e)
		{

			throw new ApplicationException( e.getMessage() );
		}
	}

	/**
	 * This method will implement the functionality of prorate real time
	 * periodic charge SOAP Service.
	 * 
	 */
	@Override
	public void prorateRealTimePeriodicCharge(
			IntegratorContext_1 integratorContext, String subscriptionId,
			String[] pricePlanNameArray, long prorationStartDate)
			throws ApplicationException, ParameterException,
			NoSuchEntityException
	{
		try
		{
			// Keyed by prorateRealTimePeriodicCharge, so a repeat with the same context does not
			// prorate the charge again.
			IdempotentData idempotentData = IdempotencyUtils
					.checkIdempotentData( integratorContext,
							"prorateRealTimePeriodicCharge" );
			if (idempotentData == null)
			{
				subscriptionServiceDao.prorateRealTimePeriodicCharge(
						integratorContext,
						subscriptionId, pricePlanNameArray,
						prorationStartDate );
				IdempotencyUtils.updateIdempotentData( integratorContext,
						null );
			}
			else
			{
				idempotentData.getResult();
			}
		}
		catch (NoSuchEntityException e)
		{
			throw new NoSuchEntityException( e.getMessage() );
		}
		catch (ParameterException e)
		{
			throw new ParameterException( e.getMessage() );
		}
		catch (ApplicationException e)
		{
			throw new ApplicationException( e.getMessage() );
		}
		catch (SQLException e)
		{

			throw new ApplicationException( e.getMessage() );
		}
	}

	/**
	 * This method will implement the functionality of change event
	 * sources SOAP Service.
	 * 
	 */
	@Override
	public void changeEventSources(
			IntegratorContext_1 integratorContext, String subscriptionId,
			String MDN, String MIN, String IMSI, long effectiveDate)
			throws ApplicationException, ParameterException,
			NoSuchEntityException, InvalidParameterCombination
	{
		try
		{
			IdempotentData idempotentData = IdempotencyUtils
					.checkIdempotentData( integratorContext,
							"changeEventSources" );
			if (idempotentData == null)
			{
				// The three identifiers and the effective date go to the DAO unchanged; no checks
				// are made here.
				subscriptionServiceDao.changeEventSources( integratorContext,
						subscriptionId, MDN, MIN, IMSI, effectiveDate );
				IdempotencyUtils.updateIdempotentData( integratorContext,
						null );
			}
			else
			{
				idempotentData.getResult();
			}
		}
		catch (NoSuchEntityException e)
		{
			throw new NoSuchEntityException( e.getMessage() );
		}
		catch (InvalidParameterCombination e)
		{
			// InvalidParameterCombination is rebuilt from its message like the others; this method
			// has no separate ParameterException clause.
			throw new InvalidParameterCombination( e.getMessage() );
		}
		catch (ApplicationException e)
		{
			throw new ApplicationException( e.getMessage() );
		}
		catch (SQLException e)
		{

			throw new ApplicationException( e.getMessage() );
		}
	}

	/**
	 * This method will implement the functionality of advance pay plan
	 * change calculation SOAP Service.
	 * 
	 */
	@Override
	public AdvancePayPlanResult advancePayPlanChangeCalculation(
			IntegratorContext_1 integratorContext, String subscriptionId,
			String[] addServicePricePlanNameArray,
			String[] removeServicePricePlanNameArray, long effectiveDtm)
			throws ParameterException, ApplicationException
	{
		// Calculation only, so it goes straight to the DAO with no idempotency record and no
		// exception rewrapping.
		return subscriptionServiceDao
				.advancePayPlanChangeCalculation(
						integratorContext,
						subscriptionId, addServicePricePlanNameArray,
						removeServicePricePlanNameArray, effectiveDtm );
	}

}
