/*
 * Client-side proxy that carries out the SubscriptionServiceService operations through one Axis
 * binding, built in the constructor from the endpoint URL and shared by every call. Each operation
 * packs its arguments into an operation-specific input object, calls clientValidate on it, sends
 * it through the binding, and for non-void operations returns the value unwrapped from the output
 * object. Faults that arrive as the *_Axis exception types are turned back into the checked
 * exceptions named in each method's throws clause by calling getReconstructedEJBException. Any
 * other throwable passes to the caller unchanged.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.intrface.iml.axis.BaseWSStub;

import java.net.URL;

public class SubscriptionServiceServiceWSStub extends BaseWSStub implements com.ralratra.custom.geneva.j2ee.subscriptionService.SubscriptionServiceService
{
	/**
	 * Typed handle to the root binding that every operation calls through; it stays null until the
	 * constructor assigns it.
	 */
	SubscriptionServiceServiceAxisBinding _binding = null;

	/**
	 * Creates the Axis binding for the given endpoint and registers it as the base class's root
	 * binding; an AxisFault raised while building it aborts construction of the stub.
	 */
	public SubscriptionServiceServiceWSStub(URL _endpointURL) throws org.apache.axis.AxisFault
	{
		setRootBinding(new SubscriptionServiceServiceAxisBinding(_endpointURL));
		// Casts the root binding back to its concrete type so the operation methods can call its
		// per-operation methods, each of which takes that operation's input object.
		_binding = (SubscriptionServiceServiceAxisBinding)getRootBinding();
	}

	/**
	 * Returns the array from the output's getProductInstancePKArray as is; this method neither
	 * copies it nor checks it for null.
	 */
	public com.ralratra.custom.geneva.j2ee.subscriptionService.AddServiceToSubscriptionResult[] addServiceToSubscription(IntegratorContext_1 _integratorContext, String _subscriptionId, long _activationDate, String _pricePlanName, String _salesPersonId) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			AddServiceToSubscriptionInput inp = new AddServiceToSubscriptionInput(_integratorContext, _subscriptionId, _activationDate, _pricePlanName, _salesPersonId);
			// Validation runs before the binding call, so if clientValidate throws, no request
			// goes through the binding.
			inp.clientValidate();
	
			// Make the call through the primary binding.
			AddServiceToSubscriptionOutput out = _binding.addServiceToSubscription(inp);
			return out.getProductInstancePKArray();
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			// Turns the Axis-level fault back into the checked exception the caller expects; if
			// the reconstructed exception has a different type, the cast throws ClassCastException
			// instead.
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			// Rethrows everything not caught above, such as RemoteException or runtime errors,
			// unchanged; Java's precise rethrow lets this compile because e can only be a checked
			// type the try body can throw and the method declares.
			throw e;
		}

	}

	/**
	 * Passes both price-plan name arrays and the effective time into the input unchanged and
	 * returns the single AdvancePayPlanResult from the output. Only ParameterException and
	 * ApplicationException faults are mapped here.
	 */
	public com.ralratra.custom.geneva.j2ee.subscriptionService.AdvancePayPlanResult advancePayPlanChangeCalculation(IntegratorContext_1 _integratorContext, String _subscriptionId, String[] _addServicePricePlanNameArray, String[] _removeServicePricePlanNameArray, long _effectiveDtm) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			AdvancePayPlanChangeCalculationInput inp = new AdvancePayPlanChangeCalculationInput(_integratorContext, _subscriptionId, _addServicePricePlanNameArray, _removeServicePricePlanNameArray, _effectiveDtm);
			// Runs before the binding call, as in every operation, so invalid input fails without
			// reaching the binding.
			inp.clientValidate();
	
			// Make the call through the primary binding.
			AdvancePayPlanChangeCalculationOutput out = _binding.advancePayPlanChangeCalculation(inp);
			return out.getAdvancePayPlanResult();
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * Void operation where success is shown only by the absence of an exception. It is the only
	 * operation here that also maps InvalidParameterCombination faults.
	 */
	public void changeEventSources(IntegratorContext_1 _integratorContext, String _subscriptionId, String _mdn, String _min, String _imsi, long _effectiveDate) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.InvalidParameterCombination, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			ChangeEventSourcesInput inp = new ChangeEventSourcesInput(_integratorContext, _subscriptionId, _mdn, _min, _imsi, _effectiveDate);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			_binding.changeEventSources(inp);
	
			// Nothing from the binding call is passed back to the caller.
			return;
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.InvalidParameterCombination_Axis _ex )
		{
			// Maps the Axis form of InvalidParameterCombination back to the checked exception
			// declared for this method.
			throw (com.ralratra.geneva.j2ee.InvalidParameterCombination) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * Query that takes only the context and subscription id and returns the
	 * QueryPricePlansBySubscriptionResult array straight from the output object.
	 */
	public com.ralratra.custom.geneva.j2ee.subscriptionService.QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(IntegratorContext_1 _integratorContext, String _subscriptionId) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			GetAllPricePlansForSubscriptionInput inp = new GetAllPricePlansForSubscriptionInput(_integratorContext, _subscriptionId);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			GetAllPricePlansForSubscriptionOutput out = _binding.getAllPricePlansForSubscription(inp);
			// The array is handed to the caller without a copy or a null check in this method.
			return out.getQueryPricePlansBySubscriptionResult();
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * Void operation that passes the price-plan name array and the proration start date into the
	 * input as given and maps three fault types.
	 */
	public void prorateRealTimePeriodicCharge(IntegratorContext_1 _integratorContext, String _subscriptionId, String[] _pricePlanNameArray, long _prorationStartDate) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			ProrateRealTimePeriodicChargeInput inp = new ProrateRealTimePeriodicChargeInput(_integratorContext, _subscriptionId, _pricePlanNameArray, _prorationStartDate);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			_binding.prorateRealTimePeriodicCharge(inp);
	
			// Completing the binding call without an exception is the only signal of success.
			return;
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * The waiver flag is a boxed Boolean, so a null value reaches the input object unchanged from
	 * this method.
	 */
	public void removeServiceFromSubscription(IntegratorContext_1 _integratorContext, String _subscriptionId, long _terminationDtm, String _pricePlanName, Boolean _earlyTerminationSurChargeWaiver) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			RemoveServiceFromSubscriptionInput inp = new RemoveServiceFromSubscriptionInput(_integratorContext, _subscriptionId, _terminationDtm, _pricePlanName, _earlyTerminationSurChargeWaiver);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			_binding.removeServiceFromSubscription(inp);
	
			// No result is returned; any failure arrives through one of the mapped exceptions or
			// the final rethrow.
			return;
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * Void operation that takes only the context, the subscription id and the restore date.
	 */
	public void restoreSubscription(IntegratorContext_1 _integratorContext, String _subscriptionId, long _restoreDate) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			RestoreSubscriptionInput inp = new RestoreSubscriptionInput(_integratorContext, _subscriptionId, _restoreDate);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			_binding.restoreSubscription(inp);
	
			// Success is shown only by reaching this return without an exception.
			return;
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * The termination time is a primitive long while the waiver flag is a boxed Boolean, so only
	 * the flag can be null when it is passed to the input.
	 */
	public void setExpirationDateOnProductsUnderSubscription(IntegratorContext_1 _integratorContext, String _subscriptionId, long _terminationDtmNbl, Boolean _earlyTerminationSurChargeWaiver) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			SetExpirationDateOnProductsUnderSubscriptionInput inp = new SetExpirationDateOnProductsUnderSubscriptionInput(_integratorContext, _subscriptionId, _terminationDtmNbl, _earlyTerminationSurChargeWaiver);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			_binding.setExpirationDateOnProductsUnderSubscription(inp);
	
			// No result is returned; faults are mapped in the same order as in the other
			// operations.
			return;
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.NoSuchEntityException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.NoSuchEntityException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			throw e;
		}

	}

	/**
	 * Void operation that maps only ParameterException and ApplicationException faults, matching
	 * its throws clause, which has no NoSuchEntityException.
	 */
	public void transferSubscription(IntegratorContext_1 _integratorContext, String _subscriptionId, String _targetCustomerRef, String _targetAccountNum, long _transferDtm) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.ApplicationException
	{
		try
		{
			// Instantiate the input.
			TransferSubscriptionInput inp = new TransferSubscriptionInput(_integratorContext, _subscriptionId, _targetCustomerRef, _targetAccountNum, _transferDtm);
			inp.clientValidate();
	
			// Make the call through the primary binding.
			_binding.transferSubscription(inp);
	
			// Success is shown only by reaching this return without an exception.
			return;
		}
		catch( com.ralratra.iml.commonIML.ParameterException_Axis _ex )
		{
			throw (com.ralratra.iml.commonIML.ParameterException) _ex.getReconstructedEJBException();
		}
		catch( com.ralratra.geneva.j2ee.ApplicationException_Axis _ex )
		{
			throw (com.ralratra.geneva.j2ee.ApplicationException) _ex.getReconstructedEJBException();
		}
		catch(Throwable e)
		{
			// Passes on the RemoteException and any other uncaught throwable unchanged.
			throw e;
		}

	}

}
