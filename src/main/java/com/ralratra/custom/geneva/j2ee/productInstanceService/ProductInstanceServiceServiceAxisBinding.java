/*
 * Client-side Apache Axis stub that sends two document/literal SOAP operations to the endpoint
 * given at construction: one returns nothing and one returns an output structure. A static block
 * builds both operation descriptors once. The constructor registers every XML type the calls may
 * carry against a Java class. Each public method creates a Call, attaches its descriptor, headers
 * and attachments, and times the invocation under its own perf category. It then throws any
 * RemoteException that comes back as the response value, and otherwise reads attachments back.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogWebServiceCallingCategory;

public class ProductInstanceServiceServiceAxisBinding extends com.ralratra.intrface.iml.axis.BaseAxisBinding {

	/**
	 * Shared by every instance: index 0 is createModifyOrDeleteCustProdInstAttrHistory and index 1
	 * is queryAllProductInstanceAttributeHistory. The public methods read these fixed indices, so
	 * the order here must stay in step with them.
	 */
	private static org.apache.axis.description.OperationDesc [] _operations;

	static {
		// Sized for exactly the two descriptors filled in by _initOperationDesc1; assigning a
		// third slot would throw during class initialisation and leave the class unusable.
		_operations = new org.apache.axis.description.OperationDesc[2];
		_initOperationDesc1();
	}

	/**
	 * Both operations take one IN parameter whose element name is in the WSDL namespace and whose
	 * type is the matching Input structure, and both declare the same three faults. Only the query
	 * operation sets a return type, class and element.
	 */
	private static void _initOperationDesc1(){
		org.apache.axis.description.OperationDesc oper;
		org.apache.axis.description.FaultDesc fault;
		oper = new org.apache.axis.description.OperationDesc();
		oper.setName("createModifyOrDeleteCustProdInstAttrHistory");
		oper.addParameter(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "createModifyOrDeleteCustProdInstAttrHistory"), new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "CreateModifyOrDeleteCustProdInstAttrHistoryInput"), com.ralratra.custom.geneva.j2ee.productInstanceService.CreateModifyOrDeleteCustProdInstAttrHistoryInput.class, org.apache.axis.description.ParameterDesc.IN, false, false);
		// Ties a fault element name in the WSDL namespace to an _Axis exception class name and its
		// XML type; the same three faults are declared again for the second operation.
		fault = new org.apache.axis.description.FaultDesc(
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "parameterExceptionError"),
				"com.ralratra.iml.commonIML.ParameterException_Axis", 
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "ParameterException"),
				true
				);
		oper.addFault(fault);
		fault = new org.apache.axis.description.FaultDesc(
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "noSuchEntityExceptionError"),
				"com.ralratra.geneva.j2ee.NoSuchEntityException_Axis", 
				new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "NoSuchEntityException"),
				true
				);
		oper.addFault(fault);
		fault = new org.apache.axis.description.FaultDesc(
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "applicationExceptionError"),
				"com.ralratra.geneva.j2ee.ApplicationException_Axis", 
				new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ApplicationException"),
				true
				);
		oper.addFault(fault);
		// Document style with literal use sends the Input bean as the body element itself rather
		// than inside an RPC wrapper element.
		oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
		oper.setUse(org.apache.axis.constants.Use.LITERAL);
		_operations[0] = oper;

		oper = new org.apache.axis.description.OperationDesc();
		oper.setName("queryAllProductInstanceAttributeHistory");
		oper.addParameter(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "queryAllProductInstanceAttributeHistory"), new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "QueryAllProductInstanceAttributeHistoryInput"), com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryInput.class, org.apache.axis.description.ParameterDesc.IN, false, false);
		// Return type, Java class and element name describe how the reply body maps to
		// QueryAllProductInstanceAttributeHistoryOutput; the same XML type is also registered in
		// the constructor.
		oper.setReturnType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "QueryAllProductInstanceAttributeHistoryOutput"));
		oper.setReturnClass(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput.class);
		oper.setReturnQName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "queryAllProductInstanceAttributeHistoryOutput"));
		oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
		oper.setUse(org.apache.axis.constants.Use.LITERAL);
		fault = new org.apache.axis.description.FaultDesc(
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "parameterExceptionError"),
				"com.ralratra.iml.commonIML.ParameterException_Axis", 
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "ParameterException"),
				true
				);
		oper.addFault(fault);
		fault = new org.apache.axis.description.FaultDesc(
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "noSuchEntityExceptionError"),
				"com.ralratra.geneva.j2ee.NoSuchEntityException_Axis", 
				new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "NoSuchEntityException"),
				true
				);
		oper.addFault(fault);
		fault = new org.apache.axis.description.FaultDesc(
				new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService-WSDL", "applicationExceptionError"),
				"com.ralratra.geneva.j2ee.ApplicationException_Axis", 
				new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ApplicationException"),
				true
				);
		oper.addFault(fault);
		_operations[1] = oper;

	}

	private static final String _componentId = "CUSTOMECA";
	private static final String _serviceId = "ProductInstanceService";
	/**
	 * One calling-side perf category per operation, created once at class load and labelled with
	 * this class and the operation name.
	 */
	private static final PerfLogWebServiceCallingCategory createModifyOrDeleteCustProdInstAttrHistoryPerfCat = new PerfLogWebServiceCallingCategory(ProductInstanceServiceServiceAxisBinding.class, "createModifyOrDeleteCustProdInstAttrHistory");
	private static final PerfLogWebServiceCallingCategory queryAllProductInstanceAttributeHistoryPerfCat = new PerfLogWebServiceCallingCategory(ProductInstanceServiceServiceAxisBinding.class, "queryAllProductInstanceAttributeHistory");

	/**
	 * Stores a Service for the given service QName and the endpoint in inherited fields, then
	 * registers the XML types either operation may send or receive, including the exception and
	 * enum types.
	 */
	public ProductInstanceServiceServiceAxisBinding(java.net.URL _endpointURL) throws org.apache.axis.AxisFault{
		service = new org.apache.axis.client.Service(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","CUSTOMECA_ProductInstanceService"));
		cachedEndpoint = _endpointURL;
		// Each call pairs a namespace and local name with a Java class and two inherited fields.
		// Bean structures use cvgbeansf/cvgbeandf, the two date types have their own wrapper
		// classes and fields, and enums use cvgenumsf/cvgenumdf.
		addStructureToBuckets(org.apache.axis.encoding.XMLType.AXIS_VOID.getNamespaceURI(),org.apache.axis.encoding.XMLType.AXIS_VOID.getLocalPart(),com.ralratra.intrface.iml.axis.Void.class,cvgbeansf,cvgbeandf);
		// XSD_DATE and XSD_DATETIME are inherited constants, and these types map to wrapper
		// classes rather than to beans.
		addStructureToBuckets(XSD_DATE.getNamespaceURI(),XSD_DATE.getLocalPart(),com.ralratra.intrface.iml.axis.encoding.ser.CVGDateWrapper.class,cvgdatesf,cvgdatedf);
		addStructureToBuckets(XSD_DATETIME.getNamespaceURI(),XSD_DATETIME.getLocalPart(),com.ralratra.intrface.iml.axis.encoding.ser.CVGDateTimeWrapper.class,cvgdatetimesf,cvgdatetimedf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML","IntegratorContext_1",com.ralratra.iml.commonIML.IntegratorContext_1.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-Base","BaseStructure",com.ralratra.base.BaseStructure.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML","NameValuePair_1",com.ralratra.iml.commonIML.NameValuePair_1.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-ProductInstance","ProductInstancePK",com.ralratra.geneva.j2ee.productInstance.ProductInstancePK.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","PrimaryKey",com.ralratra.geneva.j2ee.PrimaryKey.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","SimplePrimaryKey",com.ralratra.geneva.j2ee.SimplePrimaryKey.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","DataObject",com.ralratra.geneva.j2ee.DataObject.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Product","ProductAttrPK",com.ralratra.geneva.j2ee.product.ProductAttrPK.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-GenevaUser","GenevaUserPK",com.ralratra.geneva.j2ee.genevaUser.GenevaUserPK.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Account","AccountPK",com.ralratra.geneva.j2ee.account.AccountPK.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Address","AddressPK",com.ralratra.geneva.j2ee.address.AddressPK.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactPK",com.ralratra.geneva.j2ee.contact.ContactPK.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerPK",com.ralratra.geneva.j2ee.customer.CustomerPK.class,cvgbeansf,cvgbeandf);
		// Here the XML local name ends in 5_1 while the Java class is
		// HistoriedProductInstanceAttrData in the r5_1 package.
		addStructureToBuckets("urn:Ralratra-Interface-ECA-ProductInstance","HistoriedProductInstanceAttrData_5_1",com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","CreateModifyOrDeleteCustProdInstAttrHistoryInput",com.ralratra.custom.geneva.j2ee.productInstanceService.CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,cvgbeansf,cvgbeandf);
		// Exception XML types map onto the _Axis classes named in the FaultDesc entries.
		// ParameterException is registered twice, under the CommonIML and ECA namespaces, with a
		// different class for each.
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML","ParameterException",com.ralratra.iml.commonIML.ParameterException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-Base","BaseException",com.ralratra.base.BaseException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","NoSuchEntityException",com.ralratra.geneva.j2ee.NoSuchEntityException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","BusinessLogicException",com.ralratra.geneva.j2ee.BusinessLogicException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","ApplicationException",com.ralratra.geneva.j2ee.ApplicationException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","DBErrorDetails",com.ralratra.geneva.j2ee.DBErrorDetails.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","QueryAllProdInstAttrHistResult_1",com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProdInstAttrHistResult_1.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","CustProdInstAttrHistData",com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","ProdInstAttrHistData",com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","QueryAllProductInstanceAttributeHistoryInput",com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryInput.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","QueryAllProductInstanceAttributeHistoryOutput",com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML","BoundsParameterException",com.ralratra.iml.commonIML.BoundsParameterException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML","NullParameterException",com.ralratra.iml.commonIML.NullParameterException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","DatabaseLinkException",com.ralratra.geneva.j2ee.DatabaseLinkException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","DataNotFoundException",com.ralratra.geneva.j2ee.DataNotFoundException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-GenevaUser","UserDoesNotHaveRoleException",com.ralratra.geneva.j2ee.genevaUser.UserDoesNotHaveRoleException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","ParameterException",com.ralratra.geneva.j2ee.ParameterException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","InvalidParameterCombination",com.ralratra.geneva.j2ee.InvalidParameterCombination_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA","NullParameterException",com.ralratra.geneva.j2ee.NullParameterException_Axis.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML","ArrayOfNameValuePair_1",com.ralratra.iml.commonIML.ArrayOfNameValuePair_1.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","ArrayOfProdInstAttrHistData",com.ralratra.custom.geneva.j2ee.productInstanceService.ArrayOfProdInstAttrHistData.class,cvgbeansf,cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService","ArrayOfCustProdInstAttrHistData",com.ralratra.custom.geneva.j2ee.productInstanceService.ArrayOfCustProdInstAttrHistData.class,cvgbeansf,cvgbeandf);
		// Every enum type from here on maps to the same CVGEnumWrapper class and differs only by
		// namespace and local name.
		addStructureToBuckets("urn:Ralratra-Interface-ECA","AttributeType",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","PeriodUnits",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","TaxationModel",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","HolidayMode",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","TaxPointType",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","RoundingType",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","PositiveMnyFormat",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","NegativeMnyFormat",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","NoteStatus",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","NotePriority",com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper.class,cvgenumsf,cvgenumdf);
	}

	/**
	 * Sends the input as the single body parameter and returns nothing. A failure surfaces either
	 * as an AxisFault from invoke or as a RemoteException returned in place of a result.
	 */
	public void createModifyOrDeleteCustProdInstAttrHistory(com.ralratra.custom.geneva.j2ee.productInstanceService.CreateModifyOrDeleteCustProdInstAttrHistoryInput _input) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException{
		org.apache.axis.client.Call _call = createCall();
		// Index 0 must hold the descriptor built for this operation.
		_call.setOperation(_operations[0]);
		// The operation QName has an empty namespace, unlike the parameter element, which uses the
		// WSDL namespace.
		_call.setOperationName(new javax.xml.namespace.QName("", "createModifyOrDeleteCustProdInstAttrHistory"));
		// Headers and attachments are applied to this call's own Call object before invoke, so
		// they go out with this request.
		setRequestHeaders(_call);
		setAttachments(_call);
		PerfLog _invokeLog = new PerfLog(createModifyOrDeleteCustProdInstAttrHistoryPerfCat);
		// Defaults to FAIL and changes only after invoke returns, so any exception, checked or
		// not, is logged as FAIL by the finally block.
		java.lang.String _invokeStatus = "FAIL";
		java.lang.Object _resp;
		try{
			_resp = _call.invoke(new java.lang.Object[]{_input});
			_invokeStatus = "SUCCESS";
		}catch(org.apache.axis.AxisFault af){
			// Rethrown unchanged; the finally still ends the perf log with FAIL before it
			// propagates.
			throw af;
		}finally{
			_invokeLog.end(_invokeStatus);
		}
		// When invoke returns a RemoteException instead of throwing it, the log has already
		// recorded SUCCESS, and the exception is thrown only here.
		if(_resp instanceof java.rmi.RemoteException){
			throw (java.rmi.RemoteException)_resp;
		}else{
			// Attachments are read back only when the response is not an exception.
			extractAttachments(_call);
		}
	}

	/**
	 * Follows the same request path as the void operation, using descriptor index 1 and its own
	 * perf category, but returns the response as the output structure.
	 */
	public com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput queryAllProductInstanceAttributeHistory(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryInput _input) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException{
		org.apache.axis.client.Call _call = createCall();
		_call.setOperation(_operations[1]);
		_call.setOperationName(new javax.xml.namespace.QName("", "queryAllProductInstanceAttributeHistory"));
		setRequestHeaders(_call);
		setAttachments(_call);
		PerfLog _invokeLog = new PerfLog(queryAllProductInstanceAttributeHistoryPerfCat);
		java.lang.String _invokeStatus = "FAIL";
		java.lang.Object _resp;
		try{
			_resp = _call.invoke(new java.lang.Object[]{_input});
			_invokeStatus = "SUCCESS";
		}catch(org.apache.axis.AxisFault af){
			throw af;
		}finally{
			_invokeLog.end(_invokeStatus);
		}
		if(_resp instanceof java.rmi.RemoteException){
			throw (java.rmi.RemoteException)_resp;
		}else{
			extractAttachments(_call);
		}
		// Tries a direct cast first. If the decoded object is of another type, the
		// ClassCastException lands in the catch, which asks JavaUtils.convert for the target class
		// instead. A null response passes the cast and is returned as null.
		try{
			return (com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput)_resp;
		}catch(java.lang.Exception _e){
			return (com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput)org.apache.axis.utils.JavaUtils.convert(_resp,com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput.class);
		}
	}

}
