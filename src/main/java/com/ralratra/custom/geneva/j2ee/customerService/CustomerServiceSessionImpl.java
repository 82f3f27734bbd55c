/*
 * Server-side session bean for the customer search. Each call first sets up the caller's security
 * context and the transaction context. It then validates the input, unless the delegate does that
 * itself, and forwards the call to a local delegate. Around the delegate call it records a
 * performance log entry with a success or failure code and a thread trace. A finally block tears
 * these contexts down in reverse order. onEjbCreate has to run before any call, because it sets
 * the delegate.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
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

public class CustomerServiceSessionImpl
    extends BaseSessionImpl
{

    /**
     * Looked up by name from the bean factory in onEjbCreate and null until then; all real work of
     * the search is done here.
     */
    private CustomerServiceLocalService delegate;
    /**
     * True when the delegate implements ValidatingPojo; the bean then skips its own call to
     * CustomerServiceValidationHelper.
     */
    private boolean validatedByDelegate;

    public CustomerServiceSessionImpl() {
    }

    public void onEjbCreate()
    {
        // The bean registered under this name has to implement CustomerServiceLocalService, or the
        // cast throws ClassCastException and creation fails.
        delegate = (CustomerServiceLocalService)getBeanFactory().getBean("CUSTOMECA_CustomerServicePojo");
        if((delegate instanceof ValidatingPojo)) {
            validatedByDelegate = true;
        }
    }

    private static TraceLog trace = new TraceLog(com.ralratra.custom.geneva.j2ee.customerService.CustomerServiceSessionImpl.class);
    /**
     * Shared by all instances; each call creates a new PerfLog against this category and ends it
     * with the return code.
     */
    private static PerfLogEJBCalledCategory searchCustomerByCriteriaCategory = new PerfLogEJBCalledCategory(com.ralratra.custom.geneva.j2ee.customerService.CustomerServiceSessionImpl.class, "searchCustomerByCriteria");
    public SearchCustomerByCriteriaResult searchCustomerByCriteria(IntegratorContext_1 _integratorContext, CustomerDataJoin _customerDataJoin, Boolean _exactMatchRequired, int _maxRows, String _ssnNbl, String _emailNbl, String _customerNameNbl, String _addressLineNbl, CustomerPK _lastCustomerPKNbl)
        throws ParameterException, NoSuchEntityException, ApplicationException
    {
        // This push is paired with the pop in the finally block. A ParameterException from
        // validation escapes before the try, so the validation path pops the context itself.
        ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
        // Set before validation and the delegate call, so both run with this bean's session
        // context registered.
        EJBCmtTransactionContext.setEJBContext(getSessionContext());
        if(!validatedByDelegate)
        {
            try
            {
                CustomerServiceValidationHelper.validateSearchCustomerByCriteriaInput(_integratorContext, _customerDataJoin, _exactMatchRequired, _maxRows, _ssnNbl, _emailNbl, _customerNameNbl, _addressLineNbl, _lastCustomerPKNbl);
            }
            catch(ParameterException e)
            {
                ThreadLocalSecurityContext.pop();
                throw e;
            }
        }
        // Pushed only after validation has passed, so a rejected input leaves nothing to pop here;
        // the matching pop is in the finally block.
        PerfLogContextUtil.push(_integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
        // Starts as FAIL so that any exception, including unchecked ones that the catch blocks
        // below do not name, is logged as a failure; only a normal return sets SUCCESS.
        String returnCode = "FAIL";
        PerfLog perfLog = new PerfLog(searchCustomerByCriteriaCategory);
        EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(), "CustomerService", "CustomerServiceSessionImpl", "searchCustomerByCriteria");
        SearchCustomerByCriteriaResult result = null;
        try
        {
            ejbThreadTrace.begin(); 
            if(trace.isFinestEnabled())
                trace.traceFinest("Call delegate.searchCustomerByCriteria()");
            result = delegate.searchCustomerByCriteria(_integratorContext, _customerDataJoin, _exactMatchRequired, _maxRows, _ssnNbl, _emailNbl, _customerNameNbl, _addressLineNbl, _lastCustomerPKNbl);
            returnCode = "SUCCESS";
            return result;
        }
        catch(NoSuchEntityException e)
        {
            // These catch blocks only rethrow; the checked exceptions pass to the caller unchanged
            // and the finally block still logs FAIL.
            returnCode = "FAIL";
            throw e;
        }
        catch(ApplicationException e)
        {
            returnCode = "FAIL";
            throw e;
        }
        finally
        {
            // Ends the logs first, then pops the perf context and the security context in the
            // reverse order of their pushes.
            perfLog.end(returnCode); 
            ejbThreadTrace.end(); 
            PerfLogContextUtil.pop(_integratorContext);
            ThreadLocalSecurityContext.pop();
        }
    }
}
