package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.intrface.iml.axis.BaseWSSkeleton;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogContextUtil;
import com.ralratra.logging.PerfLogWebServiceCalledCategory;

import java.rmi.RemoteException;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Java skeleton that proxies SubscriptionService SOAP protocol operations.
 */
@SuppressWarnings("unused")
public class SubscriptionServiceServiceWSSkeleton extends BaseWSSkeleton {

  /**
   * The Spring context is built once, when the class is first loaded, and is shared by every call
   * and thread. If either XML file is missing or fails to load, class initialisation fails, so no
   * operation of this skeleton can be called at all.
   */
  private static final ClassPathXmlApplicationContext _appCtx = 
      new ClassPathXmlApplicationContext(new String[] {
        "pf-core-spring.xml",
        "com/ralratra/custom/geneva/j2ee/subscriptionService/ejb-service-spring.xml"
      });

  /**
   * This name must match a bean defined in one of the two XML files loaded above. Otherwise every
   * getServiceObject() call fails at run time, not at compile time.
   */
  private static final String _beanName = "CUSTOMECA_SubscriptionService";

  /**
   * A single shared empty structure is returned by every operation whose service method is void.
   * Callers must not modify it, because any change would be seen by all later responses.
   */
  private static final BaseStructure _voidReturn = new BaseStructure();
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory addServiceToSubscriptionPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "addServiceToSubscription");
  
  /**
   * Proxy for the SubscriptionService.addServiceToSubscription operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains the subscription id.</li>
   *   <li>long contains the service activation date.</li>
   *   <li>String contains the price plan name.</li>
   *   <li>String contains sales person id.</li>
   * </ul>
   */
  public AddServiceToSubscriptionOutput addServiceToSubscription(AddServiceToSubscriptionInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           ApplicationException {
    AddServiceToSubscriptionOutput _result = null;
    
    
    String additionBusinessId = "SubscriptionServiceService:addServiceToSubscription";
    // The business id is applied only if the incoming context has none set yet. A caller that
    // already supplied one keeps its own value, and this operation's name is used only as a
    // default.
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    // The push here must be paired with the pop in the finally block, so the perf-log context
    // stack stays balanced even when the service throws. Moving the push inside the try, or the
    // pop out of the finally, would leave an entry behind whenever the call fails.
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    // The timer is created after the context push, so the time spent inside the service call is
    // recorded under the pushed context.
    PerfLog _invokeLog = new PerfLog(addServiceToSubscriptionPerfCat);
    // The status starts as FAIL and changes only after the service call returns normally. Any
    // exception therefore reaches the finally block with FAIL still set, and is logged as a
    // failure before it propagates to the caller.
    String _invokeStatus = "FAIL";
    try {
    // The output wrapper is built from whatever array the service returns. This method adds no
    // check for a null or empty result.
    _result = new  AddServiceToSubscriptionOutput(getServiceObject().addServiceToSubscription(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getActivationDate())),
      ((_input.getPricePlanName())),
      ((_input.getSalesPersonId()))
    ));
    _invokeStatus = "SUCCESS";
    } finally {
    // The timing is closed before the context is popped, so the end entry is still logged under
    // this call's context. The same order is used in every operation of this class.
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _result;
  }
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory advancePayPlanChangeCalculationPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "advancePayPlanChangeCalculation");
  
  /**
   * Proxy for the SubscriptionService.advancePayPlanChangeCalculation operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains a subscription ID of the subscription for which the pricing calculation to be performed.</li>
   *   <li>String[] contains an array of pricePlanNames that are to be added to the subscription.</li>
   *   <li>String[] contains an array of pricePlanNames that are to be removed from the subscription.</li>
   *   <li>long contains the effective date-time of the pricing calculation.</li>
   * </ul>
   */
  public AdvancePayPlanChangeCalculationOutput advancePayPlanChangeCalculation(AdvancePayPlanChangeCalculationInput _input)
    throws RemoteException, ParameterException, 
           ApplicationException {
    AdvancePayPlanChangeCalculationOutput _result = null;
    
    
    String additionBusinessId = "SubscriptionServiceService:advancePayPlanChangeCalculation";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    // This follows the same push and pop pairing as addServiceToSubscription. The pop in the
    // finally block keeps the context stack balanced when the calculation throws.
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(advancePayPlanChangeCalculationPerfCat);
    String _invokeStatus = "FAIL";
    try {
    // Both price plan arrays are passed through exactly as received, so null or empty arrays reach
    // the service unchanged.
    _result = new  AdvancePayPlanChangeCalculationOutput(getServiceObject().advancePayPlanChangeCalculation(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getAddServicePricePlanNameArray())),
      ((_input.getRemoveServicePricePlanNameArray())),
      ((_input.getEffectiveDtm()))
    ));
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _result;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory changeEventSourcesPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "changeEventSources");
  
  /**
   * Proxy for the SubscriptionService.changeEventSources operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains the subscription id.</li>
   *   <li>String contains mobile subscriber number.</li>
   *   <li>String contains mobile identification number.</li>
   *   <li>String contains the IMSI for the new event source identifier.</li>
   *   <li>long contains the date of switch.</li>
   * </ul>
   */
  public BaseStructure changeEventSources(ChangeEventSourcesInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           InvalidParameterCombination, 
           ApplicationException {
    
    
    String additionBusinessId = "SubscriptionServiceService:changeEventSources";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    // The service method returns nothing, so success is shown only by normal completion. The
    // shared _voidReturn is sent back afterwards.
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(changeEventSourcesPerfCat);
    String _invokeStatus = "FAIL";
    try {
    getServiceObject().changeEventSources(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getMDN())),
      ((_input.getMIN())),
      ((_input.getIMSI())),
      ((_input.getEffectiveDate()))
    );
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    // The shared empty structure is returned only when the call completes without throwing, since
    // an exception leaves the method before this line.
    return _voidReturn;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory getAllPricePlansForSubscriptionPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "getAllPricePlansForSubscription");
  
  /**
   * Proxy for the SubscriptionService.getAllPricePlansForSubscription operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains the subscription id.</li>
   * </ul>
   */
  public GetAllPricePlansForSubscriptionOutput getAllPricePlansForSubscription(GetAllPricePlansForSubscriptionInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           ApplicationException {
    GetAllPricePlansForSubscriptionOutput _result = null;
    
    
    String additionBusinessId = "SubscriptionServiceService:getAllPricePlansForSubscription";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(getAllPricePlansForSubscriptionPerfCat);
    String _invokeStatus = "FAIL";
    try {
    _result = new  GetAllPricePlansForSubscriptionOutput(getServiceObject().getAllPricePlansForSubscription(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId()))
    ));
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _result;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory prorateRealTimePeriodicChargePerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "prorateRealTimePeriodicCharge");
  
  /**
   * Proxy for the SubscriptionService.prorateRealTimePeriodicCharge operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains the subscription id.</li>
   *   <li>String[] contains price plan name.</li>
   *   <li>long contains proration start date.</li>
   * </ul>
   */
  public BaseStructure prorateRealTimePeriodicCharge(ProrateRealTimePeriodicChargeInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           ApplicationException {
    
    
    String additionBusinessId = "SubscriptionServiceService:prorateRealTimePeriodicCharge";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(prorateRealTimePeriodicChargePerfCat);
    String _invokeStatus = "FAIL";
    try {
    // The price plan names arrive as an array even though the parameter is described as a single
    // name. They are forwarded without any change.
    getServiceObject().prorateRealTimePeriodicCharge(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getPricePlanNameArray())),
      ((_input.getProrationStartDate()))
    );
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _voidReturn;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory removeServiceFromSubscriptionPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "removeServiceFromSubscription");
  
  /**
   * Proxy for the SubscriptionService.removeServiceFromSubscription operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains subscription id for the subscription on which the product needs to be removed.</li>
   *   <li>long contains the service termination date.</li>
   *   <li>String contains price plan name</li>
   *   <li>Boolean contains 1: waive early termination surcharge
   0: if during termination, early termination surcharge cannot be waived, fail the termination.</li>
   * </ul>
   */
  public BaseStructure removeServiceFromSubscription(RemoveServiceFromSubscriptionInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           ApplicationException {
    
    
    String additionBusinessId = "SubscriptionServiceService:removeServiceFromSubscription";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(removeServiceFromSubscriptionPerfCat);
    String _invokeStatus = "FAIL";
    try {
    // The waiver is a Boolean object, not a primitive boolean, so null passes through to the
    // service as is. How null is treated there is decided by the service implementation.
    getServiceObject().removeServiceFromSubscription(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getTerminationDtm())),
      ((_input.getPricePlanName())),
      ((_input.getEarlyTerminationSurChargeWaiver()))
    );
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _voidReturn;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory restoreSubscriptionPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "restoreSubscription");
  
  /**
   * Proxy for the SubscriptionService.restoreSubscription operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains the subscription id.</li>
   *   <li>long contains subscription restoration date.</li>
   * </ul>
   */
  public BaseStructure restoreSubscription(RestoreSubscriptionInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           ApplicationException {
    
    
    String additionBusinessId = "SubscriptionServiceService:restoreSubscription";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(restoreSubscriptionPerfCat);
    String _invokeStatus = "FAIL";
    try {
    getServiceObject().restoreSubscription(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getRestoreDate()))
    );
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _voidReturn;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory setExpirationDateOnProductsUnderSubscriptionPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "setExpirationDateOnProductsUnderSubscription");
  
  /**
   * Proxy for the SubscriptionService.setExpirationDateOnProductsUnderSubscription operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains subscription id.</li>
   *   <li>long contains service termination date.</li>
   *   <li>Boolean contains 1: waive early termination surcharge;
0: if during termination, early termination surcharge cannot be waived, fail the termination..</li>
   * </ul>
   */
  public BaseStructure setExpirationDateOnProductsUnderSubscription(SetExpirationDateOnProductsUnderSubscriptionInput _input)
    throws RemoteException, ParameterException, 
           NoSuchEntityException, 
           ApplicationException {
    
    
    String additionBusinessId = "SubscriptionServiceService:setExpirationDateOnProductsUnderSubscription";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(setExpirationDateOnProductsUnderSubscriptionPerfCat);
    String _invokeStatus = "FAIL";
    try {
    // The waiver Boolean and the termination date are passed straight through, so a null waiver
    // reaches the service as null.
    getServiceObject().setExpirationDateOnProductsUnderSubscription(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getTerminationDtmNbl())),
      ((_input.getEarlyTerminationSurChargeWaiver()))
    );
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _voidReturn;
  }
  
  
  
  
  /* Performance loggers
   */
  private static final PerfLogWebServiceCalledCategory transferSubscriptionPerfCat = 
      new PerfLogWebServiceCalledCategory(SubscriptionServiceServiceWSSkeleton.class, "transferSubscription");
  
  /**
   * Proxy for the SubscriptionService.transferSubscription operation.
   * Parameters:
   * <ul>
   *   <li>IntegratorContextProxy contains context of the call, to provide information like user name, source application, etc. Most of the operations will need this parameter.</li>
   *   <li>String contains the subscription id.</li>
   *   <li>String contains target customer reference, if the transfer is to an existing or new customer.</li>
   *   <li>String contains target account num, if the transfer is within the same customer.</li>
   *   <li>long contains transfer subscription date.</li>
   * </ul>
   */
  public BaseStructure transferSubscription(TransferSubscriptionInput _input)
    throws RemoteException, ParameterException, 
           ApplicationException {
    
    
    String additionBusinessId = "SubscriptionServiceService:transferSubscription";
    PerfLogContextUtil.updateContextIfNotSet(((_input.getIntegratorContext())), _appCtx, additionBusinessId);
    // This is the same push, timing and pop sequence as the other operations. If the sequence is
    // changed in one method, it must be changed in all of them to keep the logging consistent.
    PerfLogContextUtil.push(((_input.getIntegratorContext())), _appCtx);
    PerfLog _invokeLog = new PerfLog(transferSubscriptionPerfCat);
    String _invokeStatus = "FAIL";
    try {
    // Both the target customer reference and the target account number are forwarded unchanged.
    // Which one applies is left to the service; this skeleton does not check that only one of them
    // is set.
    getServiceObject().transferSubscription(
      ((_input.getIntegratorContext())),
      ((_input.getSubscriptionId())),
      ((_input.getTargetCustomerRef())),
      ((_input.getTargetAccountNum())),
      ((_input.getTransferDtm()))
    );
    _invokeStatus = "SUCCESS";
    } finally {
    _invokeLog.end(_invokeStatus);
    PerfLogContextUtil.pop(((_input.getIntegratorContext())));
    }
    
    
    return _voidReturn;
  }
  
  
  
  
  /**
   * The bean is looked up from the shared context on every call instead of being cached in a
   * field. Whether each lookup returns the same instance depends on the bean's scope in the Spring
   * XML. The cast fails with a ClassCastException if the bean named by _beanName does not
   * implement SubscriptionServiceService.
   */
  private SubscriptionServiceService getServiceObject() throws RemoteException {
    return (SubscriptionServiceService)_appCtx.getBean(_beanName);
  }
  
}
