/*
 * Exposes subscription operations as session bean methods, each wrapping a single call to a
 * delegate that onEjbCreate fetches from the bean factory. Every business method runs the same
 * sequence. It pushes the caller principal and sets the EJB context, validates input unless the
 * delegate validates itself, and pushes a perf log context. It then opens a PerfLog and an
 * EJBThreadTrace, calls the delegate, and unwinds in a finally block. That block records SUCCESS
 * or FAIL and, in most methods, marks the container transaction rollback-only on failure. Each
 * thread-local push is paired with a pop, either in the finally block or, for rejected input, in
 * the validation catch.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ValidatingPojo;
import com.ralratra.logging.EJBThreadTrace;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogContextUtil;
import com.ralratra.logging.PerfLogEJBCalledCategory;
import com.ralratra.logging.TraceLog;
import com.ralratra.pla.iml.BaseSessionImpl;
import com.ralratra.platform.EJBCmtTransactionContext;
import com.ralratra.platform.ThreadLocalSecurityContext;

/**
 * getSessionContext and getBeanFactory, which every method here calls, are inherited rather than
 * defined in this class.
 */
public class SubscriptionServiceSessionImpl extends BaseSessionImpl
{
	/**
	 * Set once in onEjbCreate and used by every business method. A business method that ran before
	 * onEjbCreate would dereference null after validation.
	 */
	private SubscriptionServiceLocalService delegate;
	/**
	 * Defaults to false, so the session bean validates input itself unless onEjbCreate found a
	 * ValidatingPojo. Nothing in this class resets it afterwards.
	 */
	private boolean validatedByDelegate;
	/**
	 * Static and shared by all instances. It is used only for the finest-level message logged
	 * before each delegate call.
	 */
	private static TraceLog trace = new TraceLog(SubscriptionServiceSessionImpl.class);
	
    /**
     * Resolves the delegate by bean name. The cast throws ClassCastException if that bean does not
     * implement SubscriptionServiceLocalService.
     */
    public void onEjbCreate()
    {
    	delegate = (SubscriptionServiceLocalService) getBeanFactory().getBean("CUSTOMECA_SubscriptionServicePojo");
    	// A validating delegate checks its own input, so the session bean skips it
    	if (delegate instanceof ValidatingPojo)
    		validatedByDelegate = true;
    }
    
	/**
	 * Perf log category for this method. Each business method has its own static category, built
	 * once when the class loads and reused by every call.
	 */
	private static PerfLogEJBCalledCategory addServiceToSubscriptionCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "addServiceToSubscription");
	public AddServiceToSubscriptionResult[] addServiceToSubscription(IntegratorContext_1 integratorContext, String subscriptionId, long activationDate, String pricePlanName, String salesPersonId)
		throws ParameterException, NoSuchEntityException, ApplicationException
	{
		// Pushed first and popped last, so validation, the delegate call and the finally block all
		// run with the caller principal on the thread-local stack.
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		// Validation runs before the perf log context is pushed. A call rejected here throws
		// ParameterException without a PerfLog entry and without reaching the finally block below,
		// so the principal is popped here before rethrowing.
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateAddServiceToSubscriptionInput(integratorContext,subscriptionId,activationDate,pricePlanName,salesPersonId);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		// Pushed only after validation succeeds, which is why a rejected call pops just the
		// principal and never reaches the pop of this context in finally.
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		// Starts as FAIL so that any exception escaping the delegate leaves FAIL for the finally
		// block, unchecked exceptions included even though no catch names them. For example, a
		// NullPointerException from the delegate is logged as FAIL and triggers setRollbackOnly.
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(addServiceToSubscriptionCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","addServiceToSubscription");
		
		AddServiceToSubscriptionResult[] result = null;
		try 
		{
			// Begins inside the try, so the matching end in finally runs however the delegate call
			// exits.
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.addServiceToSubscription()");
			
			result = delegate.addServiceToSubscription(integratorContext,subscriptionId,activationDate,pricePlanName,salesPersonId);
			
			// Reached only after the delegate returns normally. The return then runs the finally
			// block before the array reaches the caller.
			returnCode = "SUCCESS";
			return result;			
		}
		catch (NoSuchEntityException e)
		{
			// returnCode already holds FAIL here. The exception propagates unchanged once the
			// finally block has logged it and marked rollback.
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			// Closes the perf log entry with the outcome before the rollback decision and before
			// any context is popped.
			perfLog.end(returnCode);
			
			// The != compares references. That works because returnCode only ever holds one of the
			// two string literals, and identical literals are interned to one object. On every
			// exception path the value is FAIL, so the transaction is marked rollback-only while
			// the exception keeps propagating.
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			// Pops in reverse order of the pushes: the perf log context first, then the principal
			// pushed at the top of the method.
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory advancePayPlanChangeCalculationCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "advancePayPlanChangeCalculation");
        /**
         * Same wrapper sequence as addServiceToSubscription, except that the finally block never
         * calls setRollbackOnly. A failed delegate call is recorded as FAIL but leaves the
         * container transaction unmarked.
         */
        public AdvancePayPlanResult advancePayPlanChangeCalculation(IntegratorContext_1 integratorContext, String subscriptionId, String[] addServicePricePlanNameArray, String[] removeServicePricePlanNameArray, long effectiveDtm)
		throws ParameterException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				// A ParameterException here pops only the principal and exits before any perf log
				// context exists, matching the other methods.
				SubscriptionServiceValidationHelper.validateAdvancePayPlanChangeCalculationInput(integratorContext,subscriptionId,addServicePricePlanNameArray,removeServicePricePlanNameArray,effectiveDtm);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(advancePayPlanChangeCalculationCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","advancePayPlanChangeCalculation");
		
		AdvancePayPlanResult result = null;
		try 
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.advancePayPlanChangeCalculation()");
			
			result = delegate.advancePayPlanChangeCalculation(integratorContext,subscriptionId,addServicePricePlanNameArray,removeServicePricePlanNameArray,effectiveDtm);
			
			returnCode = "SUCCESS";
			// The result goes back as returned by the delegate, with the finally block running
			// first.
			return result;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			// No rollback decision is made in this method, whatever returnCode holds.
			perfLog.end(returnCode);

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory changeEventSourcesCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "changeEventSources");
        /**
         * Void wrapper. A normal delegate return sets SUCCESS and falls through to finally.
         * InvalidParameterCombination has its own catch so that it propagates as declared,
         * alongside NoSuchEntityException and ApplicationException.
         */
        public void changeEventSources(IntegratorContext_1 integratorContext, String subscriptionId, String mdn, String min, String imsi, long effectiveDate)
		throws ParameterException, NoSuchEntityException, InvalidParameterCombination, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateChangeEventSourcesInput(integratorContext,subscriptionId,mdn,min,imsi,effectiveDate);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(changeEventSourcesCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","changeEventSources");
		
		try 
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.changeEventSources()");
			
			// The delegate receives mdn, min and imsi exactly as validated, or unvalidated when
			// the delegate checks its own input.
			delegate.changeEventSources(integratorContext,subscriptionId,mdn,min,imsi,effectiveDate);
			
			returnCode = "SUCCESS";
		}
		catch (NoSuchEntityException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (InvalidParameterCombination e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			// NoSuchEntityException, InvalidParameterCombination and ApplicationException all
			// leave FAIL, so each marks the transaction rollback-only before it propagates.
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory getAllPricePlansForSubscriptionCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "getAllPricePlansForSubscription");
        /**
         * Query wrapper that, like advancePayPlanChangeCalculation, never calls setRollbackOnly. A
         * NoSuchEntityException from the delegate is recorded as FAIL and rethrown.
         */
        public QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(IntegratorContext_1 integratorContext, String subscriptionId)
		throws ParameterException, NoSuchEntityException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateGetAllPricePlansForSubscriptionInput(integratorContext,subscriptionId);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(getAllPricePlansForSubscriptionCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","getAllPricePlansForSubscription");
		
		QueryPricePlansBySubscriptionResult[] result = null;
		try 
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.getAllPricePlansForSubscription()");
			
			// The array is returned as the delegate produced it, so an empty or null result passes
			// straight through to the caller.
			result = delegate.getAllPricePlansForSubscription(integratorContext,subscriptionId);
			
			returnCode = "SUCCESS";

			return result;
		}
		catch (NoSuchEntityException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory prorateRealTimePeriodicChargeCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "prorateRealTimePeriodicCharge");
        /**
         * Follows the void pattern of changeEventSources without the InvalidParameterCombination
         * catch. pricePlanNameArray goes to the validation helper and the delegate as given.
         */
        public void prorateRealTimePeriodicCharge(IntegratorContext_1 integratorContext, String subscriptionId, String[] pricePlanNameArray, long prorationStartDate)
		throws ParameterException, NoSuchEntityException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateProrateRealTimePeriodicChargeInput(integratorContext,subscriptionId,pricePlanNameArray,prorationStartDate);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(prorateRealTimePeriodicChargeCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","prorateRealTimePeriodicCharge");
		
		try 
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.prorateRealTimePeriodicCharge()");
			
			// Any exception here leaves returnCode as FAIL, so the proration work is marked for
			// rollback in the finally block.
			delegate.prorateRealTimePeriodicCharge(integratorContext,subscriptionId,pricePlanNameArray,prorationStartDate);
			
			returnCode = "SUCCESS";
		}
		catch (NoSuchEntityException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory removeServiceFromSubscriptionCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "removeServiceFromSubscription");
        /**
         * earlyTerminationSurChargeWaiver is a boxed Boolean passed through unchanged. Whether
         * null is accepted is decided by the validation helper or the delegate, not here.
         */
        public void removeServiceFromSubscription(IntegratorContext_1 integratorContext, String subscriptionId, long terminationDtm, String pricePlanName, Boolean earlyTerminationSurChargeWaiver)
		throws ParameterException, NoSuchEntityException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateRemoveServiceFromSubscriptionInput(integratorContext,subscriptionId,terminationDtm,pricePlanName,earlyTerminationSurChargeWaiver);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}

		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(removeServiceFromSubscriptionCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","removeServiceFromSubscription");
		
		try 
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.removeServiceFromSubscription()");
			
			// On success returnCode becomes SUCCESS, and the finally block skips setRollbackOnly.
			delegate.removeServiceFromSubscription(integratorContext,subscriptionId,terminationDtm,pricePlanName,earlyTerminationSurChargeWaiver);
			
			returnCode = "SUCCESS";
		}
		catch (NoSuchEntityException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory restoreSubscriptionCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "restoreSubscription");
        /**
         * Same void pattern as removeServiceFromSubscription, carrying only the subscription id
         * and restoreDate.
         */
        public void restoreSubscription(IntegratorContext_1 integratorContext, String subscriptionId, long restoreDate)
		throws ParameterException, NoSuchEntityException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateRestoreSubscriptionInput(integratorContext,subscriptionId,restoreDate);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}

		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());

		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(restoreSubscriptionCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","restoreSubscription");
		
		try
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.restoreSubscription()");
			
			// A failure here marks rollback-only just as the other methods that change a
			// subscription do.
			delegate.restoreSubscription(integratorContext,subscriptionId,restoreDate);

			returnCode = "SUCCESS";
		}
		catch (NoSuchEntityException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory setExpirationDateOnProductsUnderSubscriptionCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "setExpirationDateOnProductsUnderSubscription");
        /**
         * Same void pattern again. terminationDtmNbl is a primitive long, so it can never be null,
         * while the waiver flag can.
         */
        public void setExpirationDateOnProductsUnderSubscription(IntegratorContext_1 integratorContext, String subscriptionId, long terminationDtmNbl, Boolean earlyTerminationSurChargeWaiver)
		throws ParameterException, NoSuchEntityException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());
		
		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateSetExpirationDateOnProductsUnderSubscriptionInput(integratorContext,subscriptionId,terminationDtmNbl,earlyTerminationSurChargeWaiver);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());

		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(setExpirationDateOnProductsUnderSubscriptionCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","setExpirationDateOnProductsUnderSubscription");
		
		try
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.setExpirationDateOnProductsUnderSubscription()");
			
			// If the delegate throws, FAIL stays set and the finally block marks the transaction
			// rollback-only.
			delegate.setExpirationDateOnProductsUnderSubscription(integratorContext,subscriptionId,terminationDtmNbl,earlyTerminationSurChargeWaiver);
			
			returnCode = "SUCCESS";
		}
		catch (NoSuchEntityException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}

	private static PerfLogEJBCalledCategory transferSubscriptionCategory = new PerfLogEJBCalledCategory(SubscriptionServiceSessionImpl.class, "transferSubscription");
    /**
     * Declares only ParameterException and ApplicationException, so ApplicationException is the
     * only exception caught around the delegate. Any other failure still reaches finally with FAIL
     * and marks rollback-only.
     */
    public void transferSubscription(IntegratorContext_1 integratorContext, String subscriptionId, String targetCustomerRef, String targetAccountNum, long transferDtm)
	throws ParameterException, ApplicationException
	{
		ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
		EJBCmtTransactionContext.setEJBContext(getSessionContext());

		if (!validatedByDelegate)
		{
			try
			{
				SubscriptionServiceValidationHelper.validateTransferSubscriptionInput(integratorContext,subscriptionId,targetCustomerRef,targetAccountNum,transferDtm);
			}
			catch (ParameterException e)
			{
				ThreadLocalSecurityContext.pop();
				throw e;
			}
		}
		
		PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
		
		String returnCode = "FAIL";
		PerfLog perfLog = new PerfLog(transferSubscriptionCategory);
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(),"SubscriptionService","SubscriptionServiceSessionImpl","transferSubscription");
		
		try
		{
			ejbThreadTrace.begin();

			if (trace.isFinestEnabled())
				trace.traceFinest("Call delegate.transferSubscription()");
			
			// Both target references are handed to the delegate exactly as received.
			delegate.transferSubscription(integratorContext,subscriptionId,targetCustomerRef,targetAccountNum,transferDtm);
			
			returnCode = "SUCCESS";
		}
		catch (ApplicationException e)
		{
			returnCode = "FAIL";
			throw e;
		}
		finally
		{
			perfLog.end(returnCode);
			
			// Reached with SUCCESS only when the delegate returned normally, so a successful
			// transfer is the only outcome that leaves the transaction unmarked.
			if (returnCode != "SUCCESS") 
				getSessionContext().setRollbackOnly();

			ejbThreadTrace.end();
		
			PerfLogContextUtil.pop(integratorContext);
			
			ThreadLocalSecurityContext.pop();
		}
	}
	
}
