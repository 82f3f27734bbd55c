/*
 * Server-side Axis entry point that unwraps each Input structure into arguments. It calls the
 * same-named method on a ProductInstanceServiceService bean looked up by name in a Spring context,
 * then wraps or replaces the result for the reply. Each call updates and pushes the integrator
 * context before timing the work. It ends the timing and pops the context in finally, so the
 * push/pop pair stays balanced when the service throws.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.logging.PerfLog;

public class ProductInstanceServiceServiceWSSkeleton extends com.ralratra.intrface.iml.axis.BaseWSSkeleton {

	/**
	 * Created once when the class initialises; if either XML file fails to load, class
	 * initialisation fails and no method here can run.
	 */
	private static final org.springframework.context.support.ClassPathXmlApplicationContext _appCtx = new org.springframework.context.support.ClassPathXmlApplicationContext(new String[]{"pf-core-spring.xml","com/ralratra/custom/geneva/j2ee/productInstanceService/ejb-service-spring.xml"});
	private static final java.lang.String _beanName = "CUSTOMECA_ProductInstanceService";
	/**
	 * Shared instance returned by each successful createModifyOrDeleteCustProdInstAttrHistory
	 * call, because the service method returns nothing.
	 */
	private static final com.ralratra.base.BaseStructure _voidReturn = new com.ralratra.base.BaseStructure();
	private static final com.ralratra.logging.PerfLogWebServiceCalledCategory createModifyOrDeleteCustProdInstAttrHistoryPerfCat = new com.ralratra.logging.PerfLogWebServiceCalledCategory(ProductInstanceServiceServiceWSSkeleton.class, "createModifyOrDeleteCustProdInstAttrHistory");
	public com.ralratra.base.BaseStructure createModifyOrDeleteCustProdInstAttrHistory(com.ralratra.custom.geneva.j2ee.productInstanceService.CreateModifyOrDeleteCustProdInstAttrHistoryInput _input) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException{
		java.lang.String additionBusinessId = "ProductInstanceServiceService:createModifyOrDeleteCustProdInstAttrHistory";
		// A null _input fails here with NullPointerException before anything is pushed, so nothing
		// is left to pop.
		com.ralratra.logging.PerfLogContextUtil.updateContextIfNotSet(_input.getIntegratorContext(),_appCtx,additionBusinessId);
		com.ralratra.logging.PerfLogContextUtil.push(_input.getIntegratorContext(),_appCtx);
		PerfLog _invokeLog = new PerfLog(createModifyOrDeleteCustProdInstAttrHistoryPerfCat);
		java.lang.String _invokeStatus = "FAIL";
		try{
			// The six arguments come straight from the input getters in this order; exceptions
			// from the service propagate after the finally block runs.
			getServiceObject().createModifyOrDeleteCustProdInstAttrHistory(_input.getIntegratorContext(),_input.getProductInstancePK(),_input.getOldEffectiveDtmNbl(),_input.getOldAttributeFields(),_input.getNewEffectiveDtmNbl(),_input.getNewAttributeFields());
			_invokeStatus = "SUCCESS";
		}finally{
			_invokeLog.end(_invokeStatus);
			com.ralratra.logging.PerfLogContextUtil.pop(_input.getIntegratorContext());
		}
		return _voidReturn;
	}

	private static final com.ralratra.logging.PerfLogWebServiceCalledCategory queryAllProductInstanceAttributeHistoryPerfCat = new com.ralratra.logging.PerfLogWebServiceCalledCategory(ProductInstanceServiceServiceWSSkeleton.class, "queryAllProductInstanceAttributeHistory");
	public com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput queryAllProductInstanceAttributeHistory(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryInput _input) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException{
		com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput _result = null;
		java.lang.String additionBusinessId = "ProductInstanceServiceService:queryAllProductInstanceAttributeHistory";
		com.ralratra.logging.PerfLogContextUtil.updateContextIfNotSet(_input.getIntegratorContext(),_appCtx,additionBusinessId);
		com.ralratra.logging.PerfLogContextUtil.push(_input.getIntegratorContext(),_appCtx);
		PerfLog _invokeLog = new PerfLog(queryAllProductInstanceAttributeHistoryPerfCat);
		java.lang.String _invokeStatus = "FAIL";
		try{
			// The service result is wrapped in a new Output. If the call throws, _result stays
			// null but is never returned, because the exception propagates.
			_result = new com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput(getServiceObject().queryAllProductInstanceAttributeHistory(_input.getIntegratorContext(),_input.getProductInstancePK(),_input.getSubscriptionId(),_input.getAttributeValue()));
			_invokeStatus = "SUCCESS";
		}finally{
			_invokeLog.end(_invokeStatus);
			com.ralratra.logging.PerfLogContextUtil.pop(_input.getIntegratorContext());
		}
		return _result;
	}

	/**
	 * Looks the bean up on every call and casts it. A missing bean or a bean of another type fails
	 * inside the caller's try, so the log still ends FAIL and the context is popped.
	 */
	private com.ralratra.custom.geneva.j2ee.productInstanceService.ProductInstanceServiceService getServiceObject() throws java.rmi.RemoteException{
		return (com.ralratra.custom.geneva.j2ee.productInstanceService.ProductInstanceServiceService)_appCtx.getBean(_beanName);
	}

}
