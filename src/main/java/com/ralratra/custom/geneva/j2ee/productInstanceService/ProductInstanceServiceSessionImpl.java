/*
 * EJB session bean that wraps each service operation around a delegate object obtained from the
 * bean factory. onEjbCreate must run before any business method, because it sets the delegate and
 * the validation flag that both methods read. Each call follows the same order: push the caller
 * principal, register the session context, validate input unless the delegate validates itself,
 * push the perf log context, then time and trace the delegate call. In the finally block it pops
 * these contexts in reverse order. The update method also marks the container transaction
 * rollback-only on any outcome other than success.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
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

public class ProductInstanceServiceSessionImpl extends BaseSessionImpl {

    /**
     * Set once in onEjbCreate and shared by all calls on this bean instance.
     */
    private ProductInstanceServiceLocalService delegate;
    /**
     * Defaults to false. It becomes true only when the delegate implements ValidatingPojo, and in
     * that case the helper validation here is skipped so input is not checked twice.
     */
    private boolean validatedByDelegate;

    private static TraceLog trace = new TraceLog(ProductInstanceServiceSessionImpl.class);

    public void onEjbCreate() {
        // Looks the delegate up by bean name; if that bean is not a
        // ProductInstanceServiceLocalService, the cast throws ClassCastException and the bean
        // cannot be created.
        delegate = (ProductInstanceServiceLocalService) getBeanFactory().getBean("CUSTOMECA_ProductInstanceServicePojo");
        if (delegate instanceof ValidatingPojo) {
            validatedByDelegate = true;
        }

    }

    /**
     * Static, so every instance logs this method's timings under the same category.
     */
    private static PerfLogEJBCalledCategory createModifyOrDeleteCustProdInstAttrHistoryCategory = new PerfLogEJBCalledCategory(
                ProductInstanceServiceSessionImpl.class, "createModifyOrDeleteCustProdInstAttrHistory");

    /**
     * Deletes, modifies or adds a customer product instance attribute history row by calling the delegate. The
     * transaction is marked for rollback unless the call succeeds.
     * 
     * @param integratorContext
     *            <code>IntegratorContext</code>
     * @param productInstancePK
     *            <code>ProductInstancePK</code>
     * @param oldEffectiveDtmNbl
     *            <code>long</code>
     * @param oldAttributeFields
     *            <code>HistoriedProductInstanceAttrData</code>
     * @param newEffectiveDtmNbl
     *            <code>long</code>
     * @param newAttributeFields
     *            <code>HistoriedProductInstanceAttrData</code>
     */
    public void createModifyOrDeleteCustProdInstAttrHistory(
        IntegratorContext_1 integratorContext,
        ProductInstancePK productInstancePK, long oldEffectiveDtmNbl,
        HistoriedProductInstanceAttrData oldAttributeFields,
        long newEffectiveDtmNbl,
        HistoriedProductInstanceAttrData newAttributeFields)
        throws ParameterException, NoSuchEntityException, ApplicationException {
        // Pushed first and popped last in the finally block. A validation failure before the try
        // pops it before the exception is rethrown.
        ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
        // Set before validation and the delegate call, and not reset in the finally block.
        EJBCmtTransactionContext.setEJBContext(getSessionContext());
        if (!validatedByDelegate) {
            try {
                // The wrapper returned by the helper is discarded, because only its validation
                // side effect is needed here.
                ProductInstanceServiceValidationHelper.validateCreateModifyOrDeleteCustProdInstAttrHistoryInput(
                    integratorContext, productInstancePK, oldEffectiveDtmNbl, oldAttributeFields, newEffectiveDtmNbl,
                    newAttributeFields);
            } catch (ParameterException e) {
                ThreadLocalSecurityContext.pop();
                throw e;
            }
        }
        // Pushed only after validation passes, which is why the validation failure path has to pop
        // only the security context.
        PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(),
            getBeanFactory());

        // Starts as FAIL so any exception from the delegate, including unchecked ones and a
        // ParameterException not caught below, leaves the failure code in place for logging and
        // rollback.
        String returnCode = "FAIL";
        PerfLog perfLog = new PerfLog(createModifyOrDeleteCustProdInstAttrHistoryCategory);
        EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(), "ProductInstanceService",
                    "ProductInstanceServiceSessionImpl", "createModifyOrDeleteCustProdInstAttrHistory");
        try {
            ejbThreadTrace.begin();
            if (trace.isFinestEnabled())
                trace.traceFinest("Call delegate.createModifyOrDeleteCustProdInstAttrHistory()");
            delegate.createModifyOrDeleteCustProdInstAttrHistory(integratorContext, productInstancePK,
                oldEffectiveDtmNbl, oldAttributeFields, newEffectiveDtmNbl, newAttributeFields);
            // Reached only when the delegate returns normally.
            returnCode = "SUCCESS";
        } catch (NoSuchEntityException e) {
            // Both catch blocks keep FAIL explicitly and rethrow the same exception, so the caller
            // still receives it after the finally block has run.
            returnCode = "FAIL";
            throw e;
        } catch (ApplicationException e) {
            returnCode = "FAIL";
            throw e;
        } finally {
            // Records the timing together with the outcome code, before the contexts are popped.
            perfLog.end(returnCode);
            // Any non-success outcome rolls the transaction back. For example, a
            // NoSuchEntityException from the delegate leaves returnCode at FAIL, the transaction
            // is marked rollback-only, and the exception still propagates to the caller.
            if (returnCode != "SUCCESS") {
                getSessionContext().setRollbackOnly();
            }
            // Teardown runs in the reverse order of setup: thread trace, perf log context, then
            // the security context pushed first.
            ejbThreadTrace.end();
            PerfLogContextUtil.pop(integratorContext);
            ThreadLocalSecurityContext.pop();
        }

    }

    private static PerfLogEJBCalledCategory queryAllProductInstanceAttributeHistoryCategory = new PerfLogEJBCalledCategory(
                ProductInstanceServiceSessionImpl.class, "queryAllProductInstanceAttributeHistory");

    /**
     * Queries customer product instance attribute history by calling the delegate.
     * 
     * @param integratorContext
     *            <code>IntegratorContext</code>
     * @param productInstancePK
     *            <code>ProductInstancePK</code>
     * @param subscriptionId
     *            <code>String</code>
     * @param attributeValue
     *            <code>String</code>
     * @return <code>QueryAllProdInstAttrHistResult_1</code>
     */
    public QueryAllProdInstAttrHistResult_1 queryAllProductInstanceAttributeHistory(
        IntegratorContext_1 integratorContext,
        ProductInstancePK productInstancePK, String subscriptionId,
        String attributeValue)
        throws ParameterException, NoSuchEntityException, ApplicationException {
        // As in the update method, this principal is popped either in the validation catch or in
        // the finally block.
        ThreadLocalSecurityContext.push(getSessionContext().getCallerPrincipal());
        EJBCmtTransactionContext.setEJBContext(getSessionContext());
        // Validation is skipped when the delegate is a ValidatingPojo.
        if (!validatedByDelegate) {
            try {
                ProductInstanceServiceValidationHelper.validateQueryAllProductInstanceAttributeHistoryInput(
                    integratorContext, productInstancePK, subscriptionId, attributeValue);
            } catch (ParameterException e) {
                ThreadLocalSecurityContext.pop();
                throw e;
            }
        }
        PerfLogContextUtil.push(integratorContext, getSessionContext().getCallerPrincipal().getName(),
            getBeanFactory());

        String returnCode = "FAIL";
        PerfLog perfLog = new PerfLog(queryAllProductInstanceAttributeHistoryCategory);
        EJBThreadTrace ejbThreadTrace = new EJBThreadTrace(getSessionContext(), "ProductInstanceService",
                    "ProductInstanceServiceSessionImpl", "queryAllProductInstanceAttributeHistory");
        // Holds the delegate's result so it can be returned from inside the try block.
        QueryAllProdInstAttrHistResult_1 result = null;
        try {
            ejbThreadTrace.begin();
            if (trace.isFinestEnabled())
                trace.traceFinest("Call delegate.queryAllProductInstanceAttributeHistory()");
            result = delegate.queryAllProductInstanceAttributeHistory(integratorContext, productInstancePK,
                subscriptionId, attributeValue);
            returnCode = "SUCCESS";
            // The finally block still runs after this return value has been computed.
            return result;
        } catch (NoSuchEntityException e) {
            returnCode = "FAIL";
            throw e;
        } catch (ApplicationException e) {
            returnCode = "FAIL";
            throw e;
        } finally {
            // Unlike the update path, a failed query is logged as FAIL but never marks the
            // transaction rollback-only.
            perfLog.end(returnCode);
            ejbThreadTrace.end();
            PerfLogContextUtil.pop(integratorContext);
            ThreadLocalSecurityContext.pop();
        }
    }

}
