/*
 * The web service entry point for the customer search. A Spring context is loaded once from two
 * XML files when the class loads, and the service bean is fetched from it on each call. Each call
 * sets up the performance-log context from the input's integrator context, passes the input fields
 * to the bean, records SUCCESS or FAIL, and pops the context in finally, so exceptions reach the
 * caller after the log has been written.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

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

public class CustomerServiceServiceWSSkeleton extends BaseWSSkeleton
{
    /**
     * Built in a static initializer, so a bad configuration makes class initialization fail and no
     * call can be served.
     */
    private static final ClassPathXmlApplicationContext _appCtx =
        new ClassPathXmlApplicationContext(
            new String[] { 
               "pf-core-spring.xml"
              ,"com/ralratra/custom/geneva/j2ee/customerService/ejb-service-spring.xml"
              });

    private static final String _beanName = "CUSTOMECA_CustomerService";

    private final static BaseStructure _voidReturn = new BaseStructure();

    private static final PerfLogWebServiceCalledCategory searchCustomerByCriteriaPerfCat = 
        new PerfLogWebServiceCalledCategory( CustomerServiceServiceWSSkeleton.class , "searchCustomerByCriteria");
    public SearchCustomerByCriteriaOutput searchCustomerByCriteria(
          SearchCustomerByCriteriaInput _input)
         throws  RemoteException, ParameterException, NoSuchEntityException, ApplicationException
    {
        SearchCustomerByCriteriaOutput _result = null;

        String additionBusinessId = "CustomerServiceService:searchCustomerByCriteria";
        // Fills in the business id only when the context has none, then pushes the context; the
        // pop in finally undoes this push.
        PerfLogContextUtil.updateContextIfNotSet(
            _input.getIntegratorContext(), _appCtx, additionBusinessId);
        PerfLogContextUtil.push(_input.getIntegratorContext(), _appCtx);

        PerfLog _invokeLog = new PerfLog(searchCustomerByCriteriaPerfCat);
        // The status stays FAIL unless the service call returns, so every exception is logged as a
        // failure.
        String _invokeStatus = "FAIL";
        try
        {
                // The service result is wrapped in the output type; the arguments are passed in
                // the order the interface declares.
                _result = new SearchCustomerByCriteriaOutput(
                        getServiceObject()
                          .searchCustomerByCriteria(
                            _input.getIntegratorContext(),
                             _input.getCustomerDataJoin(),
                             _input.getExactMatchRequired(),
                             _input.getMaxRows(),
                             _input.getSSNNbl(),
                             _input.getEmailNbl(),
                             _input.getCustomerNameNbl(),
                             _input.getAddressLineNbl(),
                             _input.getLastCustomerPKNbl()
                        ));

            _invokeStatus = "SUCCESS";
        }
        finally
        {
           _invokeLog.end(_invokeStatus);
            PerfLogContextUtil.pop(_input.getIntegratorContext());
        }

        return _result;
    }
    private CustomerServiceService getServiceObject() throws RemoteException
    {
         // The bean is fetched from the shared context on each call rather than held in a field.
         return (CustomerServiceService) _appCtx.getBean(_beanName);
    }
}
