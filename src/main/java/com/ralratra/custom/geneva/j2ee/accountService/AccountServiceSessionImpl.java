/*
 * Session bean that forwards the two account service operations to a pojo delegate taken from the
 * bean factory when the bean is created. Each call pushes the caller's principal as the thread's
 * security context and registers the session context with EJBCmtTransactionContext. It then
 * validates input through AccountServiceValidationHelper, unless the delegate validates itself,
 * and pushes the integrator context before timing and tracing the delegate call. The finally block
 * ends timing and tracing and pops both contexts in the reverse order of their pushes. For the
 * update only, any outcome other than success marks the container transaction rollback-only.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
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
 * Account Service session bean.
 */
public class AccountServiceSessionImpl extends BaseSessionImpl {

    /**
     * Delegation pojo for this session bean; when it is a ValidatingPojo
     * it validates the input itself.
     */
    private AccountServiceLocalService delegate;
    /**
     * Set once in onEjbCreate: true when the delegate is a ValidatingPojo, which makes the
     * business methods skip the helper's validation.
     */
    private boolean validatedByDelegate;
    
    private static TraceLog trace = new TraceLog(AccountServiceSessionImpl.class);
    
    //EJB create
    public void onEjbCreate() {
            // Business methods dereference delegate, so this must run before any of them.
            delegate = (AccountServiceLocalService)getBeanFactory().getBean("CUSTOMECA_AccountServicePojo");
            if (delegate instanceof ValidatingPojo) {
                validatedByDelegate = true;
            }        
    }
    
    /**
     * IML Method createModifyOrDeleteAccountAttributesHistory
     */
    private static PerfLogEJBCalledCategory createModifyOrDeleteAccountAttributesHistoryCategory =
            new PerfLogEJBCalledCategory(AccountServiceSessionImpl.class, "createModifyOrDeleteAccountAttributesHistory");
    
    //IML Method createModifyOrDeleteAccountAttributesHistory
    public void createModifyOrDeleteAccountAttributesHistory(IntegratorContext_1 integratorContext,
        AccountPK accountPK,
        long oldEffectiveDtmNbl,
        AttributeField[] oldAttributeFields,
        long newEffectiveDtmNbl,
        AttributeField[] newAttributeFields)
        throws ParameterException, NoSuchEntityException, ApplicationException{
            
        // The security context is pushed before anything that can throw, and the finally block
        // pops it. A validation failure pops it before the exception leaves this method.
        ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
        EJBCmtTransactionContext.setEJBContext(getSessionContext());
        //Call Server side validation only when not validated in the delegate
        if(!validatedByDelegate) {
            boolean valid = false;
            try {
                AccountServiceValidationHelper.validateCreateModifyOrDeleteAccountAttributesHistoryInput(integratorContext,accountPK,oldEffectiveDtmNbl,oldAttributeFields,newEffectiveDtmNbl,newAttributeFields);
                // Marks success so the finally below leaves the security context for the final
                // pop.
                valid = true;
            } finally {
                if (!valid) {
                    ThreadLocalSecurityContext.pop();
                }
            }
        }
    	//push the integrator context
    	PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
    
        // Starts as FAIL, so any exception leaves it unchanged, including unchecked ones the
        // catches below do not name.
        String returnCode = "FAIL";
        PerfLog perfLog = new PerfLog(createModifyOrDeleteAccountAttributesHistoryCategory);
        EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(), 
                                                 "AccountService", 
                                                 "AccountServiceSessionImpl", 
                                                 "createModifyOrDeleteAccountAttributesHistory");
        try{
        	// Begun inside the try, so the end call in the finally runs whenever begin was
        	// reached.
        	ejbThreadTrace.begin();
        	// The level check skips the trace call when finest tracing is off.
        	if(trace.isFinestEnabled()) {
        		trace.traceFinest("Call delegate.createModifyOrDeleteAccountAttributesHistory()");
        	}
        	//Target Method call invocation
            delegate.createModifyOrDeleteAccountAttributesHistory(integratorContext,
                accountPK,
                oldEffectiveDtmNbl,
                oldAttributeFields,
                newEffectiveDtmNbl,
                newAttributeFields
            );
            returnCode = "SUCCESS";
        }catch(NoSuchEntityException e){
            returnCode = "FAIL";
            // Rethrown unchanged; returnCode is already FAIL here.
            throw e;
        }catch(ApplicationException e){
            returnCode = "FAIL";
            throw e;
        }finally{
            perfLog.end(returnCode);
            
            // returnCode only ever holds one of the two literals, so this reference comparison is
            // true exactly when the delegate call did not complete, and then the transaction is
            // marked rollback-only.
            if (returnCode != "SUCCESS"){
            	getSessionContext().setRollbackOnly();
            }            
            // Contexts are popped in the reverse of the order they were pushed.
            ejbThreadTrace.end();
        	PerfLogContextUtil.pop(integratorContext);
        	ThreadLocalSecurityContext.pop();
        }
    }
    
    /**
     * IML Method queryAllAccountAttributeHistory
     */
    private static PerfLogEJBCalledCategory queryAllAccountAttributeHistoryCategory =
            new PerfLogEJBCalledCategory(AccountServiceSessionImpl.class, "queryAllAccountAttributeHistory");
    
    //IML Method queryAllAccountAttributeHistory
    public QueryAllAccountAttributeHistoryResult_1 queryAllAccountAttributeHistory(IntegratorContext_1 integratorContext,
        AccountPK accountPK)
        throws ParameterException, NoSuchEntityException, ApplicationException{
            
        // Pushed before validation, so both validation outcomes pop it: the finally just below on
        // failure, the finally at the end on success.
        ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
        EJBCmtTransactionContext.setEJBContext(getSessionContext());
        //Call Server side validation only when not validated in the delegate
        if(!validatedByDelegate) {
            boolean valid = false;
            try {
                AccountServiceValidationHelper.validateQueryAllAccountAttributeHistoryInput(integratorContext,accountPK);
                valid = true;
            } finally {
                if (!valid) {
                    ThreadLocalSecurityContext.pop();
                }
            }
        }
    	//push the integrator context
    	PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
    
        String returnCode = "FAIL";
        PerfLog perfLog = new PerfLog(queryAllAccountAttributeHistoryCategory);
        EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(), 
                                                 "AccountService", 
                                                 "AccountServiceSessionImpl", 
                                                 "queryAllAccountAttributeHistory");
        // Null until the delegate returns; it is only returned on the success path.
        QueryAllAccountAttributeHistoryResult_1 result = null;
        try{
        	ejbThreadTrace.begin();
        	if(trace.isFinestEnabled()) {
        		trace.traceFinest("Call delegate.queryAllAccountAttributeHistory()");
        	}
            result = delegate.queryAllAccountAttributeHistory(integratorContext,
                accountPK
            );
            returnCode = "SUCCESS";
            // Returning from inside the try still runs the finally before the result reaches the
            // caller.
            return result;
        }catch(NoSuchEntityException e){
            returnCode = "FAIL";
            throw e;
        }catch(ApplicationException e){
            returnCode = "FAIL";
            throw e;
        }finally{
            // Unlike the update, a failed query does not mark the transaction rollback-only.
            perfLog.end(returnCode);
            ejbThreadTrace.end();
        	PerfLogContextUtil.pop(integratorContext);
        	ThreadLocalSecurityContext.pop();
        }
    }

}
