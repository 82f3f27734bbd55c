/*
 * Session bean that serves getAllProductPricePlans by calling a local service bean from the bean
 * factory, which onEjbCreate looks up. onEjbCreate must therefore run before any call. Each call
 * pushes the caller principal onto a thread-local security context and binds the EJB context. It
 * validates the input unless the delegate does so itself, then pushes a performance-log context
 * and times and traces the delegate call. The finally block releases these in roughly the reverse
 * order of setup, so thread-local state does not leak to the next request on the same thread.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ValidatingPojo;
import com.ralratra.logging.EJBThreadTrace;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogContextUtil;
import com.ralratra.logging.PerfLogEJBCalledCategory;
import com.ralratra.logging.TraceLog;
import com.ralratra.pla.iml.BaseSessionImpl;
import com.ralratra.platform.ApplicationException;
import com.ralratra.platform.EJBCmtTransactionContext;
import com.ralratra.platform.ThreadLocalSecurityContext;

public class ProductPricePlanSessionImpl extends BaseSessionImpl {

    private ProductPricePlanLocalService delegate;
    /**
     * Set once in onEjbCreate; true when the delegate is a ValidatingPojo, in which case this
     * class skips its own input check.
     */
    private boolean validatedByDelegate;
	private static TraceLog trace = new TraceLog( ProductPricePlanSessionImpl.class );

    public void onEjbCreate() {
        // The cast throws ClassCastException if the bean under this name is not a
        // ProductPricePlanLocalService.
        delegate = (ProductPricePlanLocalService) getBeanFactory().getBean("CUSTOMECA_ProductPricePlanPojo");
        if (delegate instanceof ValidatingPojo) {
            validatedByDelegate = true;
        }
    }

    private static PerfLogEJBCalledCategory getAllProductPricePlansCategory =
        new PerfLogEJBCalledCategory(ProductPricePlanSessionImpl.class, "getAllProductPricePlans");

    public ProductPricePlanData[] getAllProductPricePlans(IntegratorContext_1 integratorContext, int invoicingCompanyId, String productFamily)
            throws ParameterException, ApplicationException {
        // Pushed before validation; a validation failure pops it again before the exception
        // leaves this method, otherwise the finally block below pops it.
        ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
        EJBCmtTransactionContext.setEJBContext(getSessionContext());

        if (!validatedByDelegate) {
            boolean inputValid = false;
            try {
                ProductPricePlanValidationHelper.validateGetAllProductPricePlansInput(integratorContext, invoicingCompanyId, productFamily);
                inputValid = true;
            } finally {
                if (!inputValid) {
                    ThreadLocalSecurityContext.pop();
                }
            }
        }
        // Pushed only after validation has passed, which is why the validation's finally block
        // pops only the security context.
        PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(), getBeanFactory());
        // Stays FAIL for any checked or runtime exception from the trace, the log or the delegate.
        String returnCode = "FAIL";
        PerfLog perfLog = new PerfLog(getAllProductPricePlansCategory);
        
		EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(), "ProductPricePlan", "ProductPricePlanSessionImpl", "getAllProductPricePlans");

        ProductPricePlanData[] result = null;
		try {
		    ejbThreadTrace.begin();
		    if( trace.isFinestEnabled() ) {
		    	trace.traceFinest("Call delegate.getAllProductPricePlans()");
		    }
		    result = delegate.getAllProductPricePlans(integratorContext, invoicingCompanyId, productFamily);
		    returnCode = "SUCCESS";
		    return result;
		} catch (ApplicationException e) {
		    returnCode = "FAIL";
		    throw e;
		} finally {
			// Ends timing first, then the trace, then pops the perf context and finally the
			// security context.
			perfLog.end(returnCode);
		    ejbThreadTrace.end();
		    PerfLogContextUtil.pop(integratorContext);
		    ThreadLocalSecurityContext.pop();
		}
    }
}
