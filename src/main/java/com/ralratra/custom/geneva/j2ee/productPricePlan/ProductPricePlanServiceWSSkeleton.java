/*
 * Serves the web-service side of getAllProductPricePlans. It passes the fields of the input
 * structure to a service bean from a Spring context that is built once for the class, then wraps
 * the returned array in an output structure. Before the call it prepares and pushes a
 * performance-log context from the caller's integrator context. It also starts a PerfLog entry. In
 * a finally block it ends the entry and pops the context, so the bookkeeping stays balanced when
 * the lookup or the service call throws.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.base.BaseStructure;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.intrface.iml.axis.BaseWSSkeleton;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogContextUtil;
import com.ralratra.logging.PerfLogWebServiceCalledCategory;
import com.ralratra.platform.ApplicationException;

import java.rmi.RemoteException;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ProductPricePlanServiceWSSkeleton extends BaseWSSkeleton {

    /**
     * Built once when the class loads, from two classpath XML files; every request on every thread
     * shares this one context for bean lookups and log setup.
     */
    private static final ClassPathXmlApplicationContext _appCtx = new ClassPathXmlApplicationContext(new String[] {"pf-core-spring.xml", "com/ralratra/custom/geneva/j2ee/productPricePlan/ejb-service-spring.xml"});
    private static final String _beanName = "CUSTOMECA_ProductPricePlan";
    private static final BaseStructure _voidReturn = new BaseStructure();
    private static final PerfLogWebServiceCalledCategory getAllProductPricePlansPerfCat = new PerfLogWebServiceCalledCategory(ProductPricePlanServiceWSSkeleton.class,"getAllProductPricePlans");

                            public GetAllProductPricePlansOutput getAllProductPricePlans
                            (
                                         GetAllProductPricePlansInput _input
                            )
                         throws RemoteException
                            ,ParameterException
                            ,ApplicationException
          {
      GetAllProductPricePlansOutput _result = null;
                  String additionBusinessId = "ProductPricePlanService:getAllProductPricePlans";
      
      // Runs before the push below so the pushed context carries the business id
      // "ProductPricePlanService:getAllProductPricePlans".
      PerfLogContextUtil.updateContextIfNotSet(_input.getIntegratorContext(),_appCtx, additionBusinessId);

      PerfLogContextUtil.push(_input.getIntegratorContext(), _appCtx);
      PerfLog _invokeLog = new PerfLog(getAllProductPricePlansPerfCat);
      // Starts as FAIL, so an exception from the bean lookup, the service call or the output
      // constructor is logged as FAIL; only a normal return changes it.
      String _invokeStatus = "FAIL";
      try {
         _result = new GetAllProductPricePlansOutput(getServiceObject().getAllProductPricePlans( _input.getIntegratorContext(),_input.getInvoicingCompanyId(),_input.getProductFamily()));
         _invokeStatus = "SUCCESS";
         return _result;
      } finally {
         _invokeLog.end(_invokeStatus);
         PerfLogContextUtil.pop(_input.getIntegratorContext());
      }
         }
      
    /**
     * Looks the bean up by name on every call instead of holding a reference; the cast throws
     * ClassCastException if the configured bean does not implement ProductPricePlanService.
     */
    private ProductPricePlanService getServiceObject() throws RemoteException{
          return(ProductPricePlanService)_appCtx.getBean(_beanName);
    }


}
