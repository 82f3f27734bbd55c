/*
 * Serves two account service web operations by unpacking each request wrapper, calling the service
 * bean fetched from a Spring context built once when the class loads, and timing the call. Each
 * operation first gives the caller's integrator context a business id naming the operation if it
 * has none, then pushes that context and opens a PerfLog whose status starts as FAIL. The status
 * turns SUCCESS only after the service returns. The finally block ends the log and pops the
 * context, so once the try is entered each push is paired with a pop.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.base.BaseStructure;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.intrface.iml.axis.BaseWSSkeleton;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogContextUtil;
import com.ralratra.logging.PerfLogWebServiceCalledCategory;

import java.rmi.RemoteException;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class AccountServiceServiceWSSkeleton extends BaseWSSkeleton{

    /*
     * Get a reference to the ApplicationContext
     */
    private static final ClassPathXmlApplicationContext _appCtx = new ClassPathXmlApplicationContext(new String[]{"pf-core-spring.xml","com/ralratra/custom/geneva/j2ee/accountService/ejb-service-spring.xml"} );    
    /*
     * Spring bean name for the service object.
     */
    private static final String _beanName = "CUSTOMECA_AccountService";
    
    /*
     * Allows us to return a new Base Structure when the method returns "void"
     */
    private static final BaseStructure _voidReturn = new BaseStructure();
    
    /**
     * IML Method call createModifyOrDeleteAccountAttributesHistory
     */     
     private static final PerfLogWebServiceCalledCategory createModifyOrDeleteAccountAttributesHistoryPerfCat = 
        new PerfLogWebServiceCalledCategory(AccountServiceServiceWSSkeleton.class, "createModifyOrDeleteAccountAttributesHistory");
     //"createModifyOrDeleteAccountAttributesHistory" IML Method 
     public BaseStructure createModifyOrDeleteAccountAttributesHistory (CreateModifyOrDeleteAccountAttributesHistoryInput _input) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException {
     	// Passed to updateContextIfNotSet as the id that tags this operation in the integrator
     	// context.
     	String additionBusinessId = "AccountServiceService:createModifyOrDeleteAccountAttributesHistory";
		PerfLogContextUtil.updateContextIfNotSet(_input.getIntegratorContext(), _appCtx, additionBusinessId);
     	//push the integrator context
     	PerfLogContextUtil.push(_input.getIntegratorContext(), _appCtx);
    
     	PerfLog _invokeLog = new PerfLog(createModifyOrDeleteAccountAttributesHistoryPerfCat);
    	// Left at FAIL when the service throws, so the log records the failure and the exception
    	// still propagates after the finally block.
    	String _invokeStatus = "FAIL";
     	try {        
         getServiceObject()
             .createModifyOrDeleteAccountAttributesHistory(
                 _input.getIntegratorContext(),
                 _input.getAccountPK(),
                 _input.getOldEffectiveDtmNbl(),
                 _input.getOldAttributeFields(),
                 _input.getNewEffectiveDtmNbl(),
                 _input.getNewAttributeFields()
             );
          // Reached only when the service call returns normally.
          _invokeStatus = "SUCCESS";
      	} finally {
      		_invokeLog.end(_invokeStatus);
      		// Popped in finally to undo the push made before the try, whatever the outcome.
      		PerfLogContextUtil.pop(_input.getIntegratorContext());
      	}
     // The service method returns nothing, so every call hands back the same shared empty
     // BaseStructure.
     return _voidReturn;
   }
   /**
    * IML Method call queryAllAccountAttributeHistory
    */     
    private static final PerfLogWebServiceCalledCategory queryAllAccountAttributeHistoryPerfCat = 
        new PerfLogWebServiceCalledCategory(AccountServiceServiceWSSkeleton.class, "queryAllAccountAttributeHistory");
    //"queryAllAccountAttributeHistory" IML Method 
    public QueryAllAccountAttributeHistoryOutput queryAllAccountAttributeHistory (QueryAllAccountAttributeHistoryInput _input) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException {
    	QueryAllAccountAttributeHistoryOutput _result = null;
    	String additionBusinessId = "AccountServiceService:queryAllAccountAttributeHistory";
		PerfLogContextUtil.updateContextIfNotSet(_input.getIntegratorContext(), _appCtx, additionBusinessId);
    	//push the integrator context
    	PerfLogContextUtil.push(_input.getIntegratorContext(), _appCtx);
   
    	PerfLog _invokeLog = new PerfLog(queryAllAccountAttributeHistoryPerfCat);
   	String _invokeStatus = "FAIL";
    	try {        
        // The service's result object is wrapped in the output type this web layer returns.
        _result = new QueryAllAccountAttributeHistoryOutput(getServiceObject()
            .queryAllAccountAttributeHistory(
                _input.getIntegratorContext(),
                _input.getAccountPK()
            ));
         _invokeStatus = "SUCCESS";
     	} finally {
     		_invokeLog.end(_invokeStatus);
     		PerfLogContextUtil.pop(_input.getIntegratorContext());
     	}
    return _result;
  }
    
          //implementation to get the service object from the spring configuration
          private AccountServiceService getServiceObject() throws RemoteException{
              // Looks the bean up by name on every call, and the cast throws ClassCastException if
              // the configured bean is not an AccountServiceService.
              return (AccountServiceService)_appCtx.getBean(_beanName);
          }
    
}
