/*
 * Client stub for one document/literal SOAP operation, searchCustomerByCriteria, built on Apache
 * Axis. A static block describes the operation once per class load and stores it in the shared
 * _operations array, which every instance reads. The constructor creates the Axis Service, keeps
 * the endpoint URL and registers the mapping from each XML type name to its Java class, with its
 * factory pair, through the inherited addStructureToBuckets. searchCustomerByCriteria then builds
 * a Call from that state, sets headers and attachments, invokes with timing, extracts attachments
 * and returns the response cast or converted to SearchCustomerByCriteriaOutput.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.intrface.iml.axis.BaseAxisBinding;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGDateTimeWrapper;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGDateWrapper;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogWebServiceCallingCategory;

import org.apache.axis.encoding.XMLType;

/**
 * Binding for the CUSTOMECA_CustomerService service; each instance is bound to one endpoint URL
 * given at construction, and its type registrations are made per instance in the constructor.
 */
public class CustomerServiceServiceAxisBinding extends BaseAxisBinding {

	/**
	 * Operation descriptions indexed by position, static so they are built once and shared by all
	 * instances; slot 0 is searchCustomerByCriteria and is read directly by that method.
	 */
	private static org.apache.axis.description.OperationDesc[] _operations;

	static {
			// Sized for exactly one operation; describing another would need a larger array, a new
			// slot and a matching index in its calling method.
			_operations = new org.apache.axis.description.OperationDesc[1];
			// Runs during class initialization, so _operations[0] is filled before any constructor
			// or call can read it.
			_initOperationDesc_0();
	}

    /**
     * Builds the Axis metadata for searchCustomerByCriteria: the wrapped input element, the return
     * type and element, the three declared faults and the document/literal style.
     */
    private static void _initOperationDesc_0(){
		org.apache.axis.description.OperationDesc _oper;
		_oper = new org.apache.axis.description.OperationDesc();
		_oper.setName("searchCustomerByCriteria");
		// The input travels as the element searchCustomerByCriteria in the WSDL namespace, typed
		// as SearchCustomerByCriteriaInput in the service namespace; mode IN, and the two false
		// flags mean it is carried in the body, neither in a request nor a response header.
		_oper.addParameter(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService-WSDL", "searchCustomerByCriteria"), new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "SearchCustomerByCriteriaInput"), com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaInput.class, org.apache.axis.description.ParameterDesc.IN, false, false);
		// This return type QName must match the SearchCustomerByCriteriaOutput registration in the
		// constructor, so the response body can be mapped to that class.
		_oper.setReturnType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "SearchCustomerByCriteriaOutput"));
		_oper.setReturnClass(com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaOutput.class);
		// Return element name in the WSDL namespace, which differs from the type's namespace set
		// two lines above.
		_oper.setReturnQName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService-WSDL", "searchCustomerByCriteriaOutput"));
			// Each FaultDesc pairs a fault element with the exception class name to build and the
			// XML type of its detail; the final true marks the detail as a complex type, which
			// must also be registered in the constructor (see the ParameterException,
			// NoSuchEntityException and ApplicationException lines there).
			_oper.addFault(new org.apache.axis.description.FaultDesc(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService-WSDL", "parameterExceptionError"), "com.ralratra.iml.commonIML.ParameterException_Axis", new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "ParameterException"), true));
			_oper.addFault(new org.apache.axis.description.FaultDesc(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService-WSDL", "noSuchEntityExceptionError"), "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis", new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true));
			_oper.addFault(new org.apache.axis.description.FaultDesc(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService-WSDL", "applicationExceptionError"), "com.ralratra.geneva.j2ee.ApplicationException_Axis", new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ApplicationException"), true));
		// Document style with literal use: the input element is sent as-is in the SOAP body with
		// no SOAP encoding, so the registered types must match the schema element layout.
		_oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
		_oper.setUse(org.apache.axis.constants.Use.LITERAL);
		// Only after all setters have run is the description published into the shared array.
		_operations[0] = _oper;

	}

	/**
	 * Sets up one client for the given endpoint; may throw AxisFault as declared.
	 */
	public CustomerServiceServiceAxisBinding(java.net.URL _endpointURL) throws org.apache.axis.AxisFault {
		super();

		// Instantiate a org.apache.axis.client.Service
		this.service = new org.apache.axis.client.Service(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "CUSTOMECA_CustomerService"));

		// Kept in the inherited cachedEndpoint field for later use by the base class when calls
		// are created.
		this.cachedEndpoint = _endpointURL;

		{
			// Each registration pairs a namespace and local name with a Java class and a factory
			// pair; here Axis's void type maps to the Void class so an empty result has a
			// registered type.
			addStructureToBuckets(XMLType.AXIS_VOID.getNamespaceURI(),XMLType.AXIS_VOID.getLocalPart(), com.ralratra.intrface.iml.axis.Void.class, cvgbeansf, cvgbeandf);
			// xsd:date and xsd:dateTime go through wrapper classes with their own date and
			// datetime factory pairs, not the bean pair used by most lines below.
			addStructureToBuckets(XSD_DATE.getNamespaceURI(),XSD_DATE.getLocalPart(), CVGDateWrapper.class, cvgdatesf, cvgdatedf);
			addStructureToBuckets(XSD_DATETIME.getNamespaceURI(),XSD_DATETIME.getLocalPart(), CVGDateTimeWrapper.class, cvgdatetimesf, cvgdatetimedf);
			// Bean structures from here on share the cvgbeansf and cvgbeandf pair; the suffix in
			// the local name picks the Java package, so CustomerDataJoin_5_3 maps to customer.r5_3
			// while CustomerSummaryJoin_5_1 maps to customer.r5_1.
			addStructureToBuckets("urn:Ralratra-Interface-CommonIML","IntegratorContext_1", com.ralratra.iml.commonIML.IntegratorContext_1.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-Base","BaseStructure", com.ralratra.base.BaseStructure.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-CommonIML","NameValuePair_1", com.ralratra.iml.commonIML.NameValuePair_1.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerDataJoin_5_3", com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","DataObject", com.ralratra.geneva.j2ee.DataObject.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerSummaryJoin_5_1", com.ralratra.geneva.j2ee.customer.r5_1.CustomerSummaryJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerTypeDataJoin_5_1", com.ralratra.geneva.j2ee.customer.r5_1.CustomerTypeDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactSummaryJoin_5_1", com.ralratra.geneva.j2ee.contact.r5_1.ContactSummaryJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","HistoriedContactSummaryJoin_5_1", com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactSummaryJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Address","AddressDataJoin_5_1", com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CountryDataJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.CountryDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Address","AddressFormatDataJoin_5_1", com.ralratra.geneva.j2ee.address.r5_1.AddressFormatDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactTypeDataJoin_5_1", com.ralratra.geneva.j2ee.contact.r5_1.ContactTypeDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactDataJoin_5_1", com.ralratra.geneva.j2ee.contact.r5_1.ContactDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","HistoriedContactDataJoin_5_1", com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","LanguageDataJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.LanguageDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","HistoriedCompanyDataJoin_5_3", com.ralratra.geneva.j2ee.customer.r5_3.HistoriedCompanyDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","InvoicingCoDataJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.InvoicingCoDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","InvoicingCoSummaryJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.InvoicingCoSummaryJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CPSDataJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.CPSDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CPSSummaryJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.CPSSummaryJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","MarketSegmentDataJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.MarketSegmentDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","ProviderDataJoin_5_1", com.ralratra.geneva.j2ee.customer.r5_1.ProviderDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CurrencyDataJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.CurrencyDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CurrencySummaryJoin_5_1", com.ralratra.geneva.j2ee.config.r5_1.CurrencySummaryJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","SummaryStyleDataJoin_5_3", com.ralratra.geneva.j2ee.config.r5_3.SummaryStyleDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Bill","BillHandlingCodeDataJoin_5_1", com.ralratra.geneva.j2ee.bill.r5_1.BillHandlingCodeDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","CommunicationDataJoin_5_1", com.ralratra.geneva.j2ee.communication.r5_1.CommunicationDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","CommunicationTypeDataJoin_5_1", com.ralratra.geneva.j2ee.communication.r5_1.CommunicationTypeDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-GenevaUser","GenevaUserDataJoin_5_1", com.ralratra.geneva.j2ee.genevaUser.r5_1.GenevaUserDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","CommunicationActionTypeDataJoin_5_1", com.ralratra.geneva.j2ee.communication.r5_1.CommunicationActionTypeDataJoin.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","DomainGroupDataJoin_5_3", com.ralratra.geneva.j2ee.config.r5_3.DomainGroupDataJoin.class, cvgbeansf, cvgbeandf);
			// Primary key types, including the PrimaryKey and SimplePrimaryKey types in the ECA
			// namespace, are registered like any other bean.
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerPK", com.ralratra.geneva.j2ee.customer.CustomerPK.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","PrimaryKey", com.ralratra.geneva.j2ee.PrimaryKey.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","SimplePrimaryKey", com.ralratra.geneva.j2ee.SimplePrimaryKey.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Product","ProductAttrPK", com.ralratra.geneva.j2ee.product.ProductAttrPK.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-GenevaUser","GenevaUserPK", com.ralratra.geneva.j2ee.genevaUser.GenevaUserPK.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Account","AccountPK", com.ralratra.geneva.j2ee.account.AccountPK.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Address","AddressPK", com.ralratra.geneva.j2ee.address.AddressPK.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactPK", com.ralratra.geneva.j2ee.contact.ContactPK.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-ProductInstance","ProductInstancePK", com.ralratra.geneva.j2ee.productInstance.ProductInstancePK.class, cvgbeansf, cvgbeandf);
			// Result types defined by this service's own namespace, used inside the output
			// structure.
			addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-CustomerService","SearchCustomerByCriteriaResult", com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-CustomerService","CustomerResult", com.ralratra.custom.geneva.j2ee.customerService.CustomerResult.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","QueryCustomerResult_5_3", com.ralratra.geneva.j2ee.customer.r5_3.QueryCustomerResult.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerData_5_3", com.ralratra.geneva.j2ee.customer.r5_3.CustomerData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerSummary_5_1", com.ralratra.geneva.j2ee.customer.r5_1.CustomerSummary.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","CustomerTypeData_5_1", com.ralratra.geneva.j2ee.customer.r5_1.CustomerTypeData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactSummary_5_1", com.ralratra.geneva.j2ee.contact.r5_1.ContactSummary.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","HistoriedContactSummary_5_1", com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactSummary.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Address","AddressData_5_1", com.ralratra.geneva.j2ee.address.r5_1.AddressData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CountryData_5_1", com.ralratra.geneva.j2ee.config.r5_1.CountryData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Address","AddressFormatData_5_1", com.ralratra.geneva.j2ee.address.r5_1.AddressFormatData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactTypeData_5_1", com.ralratra.geneva.j2ee.contact.r5_1.ContactTypeData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","HierarchicalBilling_5_3", com.ralratra.geneva.j2ee.customer.r5_3.HierarchicalBilling.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","ContactData_5_1", com.ralratra.geneva.j2ee.contact.r5_1.ContactData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Contact","HistoriedContactData_5_1", com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","LanguageData_5_1", com.ralratra.geneva.j2ee.config.r5_1.LanguageData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","HistoriedCompanyData_5_3", com.ralratra.geneva.j2ee.customer.r5_3.HistoriedCompanyData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","InvoicingCoData_5_1", com.ralratra.geneva.j2ee.config.r5_1.InvoicingCoData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","InvoicingCoSummary_5_1", com.ralratra.geneva.j2ee.config.r5_1.InvoicingCoSummary.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CPSData_5_1", com.ralratra.geneva.j2ee.config.r5_1.CPSData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CPSSummary_5_1", com.ralratra.geneva.j2ee.config.r5_1.CPSSummary.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","MarketSegmentData_5_1", com.ralratra.geneva.j2ee.config.r5_1.MarketSegmentData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Customer","ProviderData_5_1", com.ralratra.geneva.j2ee.customer.r5_1.ProviderData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CurrencyData_5_1", com.ralratra.geneva.j2ee.config.r5_1.CurrencyData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","CurrencySummary_5_1", com.ralratra.geneva.j2ee.config.r5_1.CurrencySummary.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","SummaryStyleData_5_3", com.ralratra.geneva.j2ee.config.r5_3.SummaryStyleData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Bill","BillHandlingCodeData_5_1", com.ralratra.geneva.j2ee.bill.r5_1.BillHandlingCodeData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","CommunicationData_5_1", com.ralratra.geneva.j2ee.communication.r5_1.CommunicationData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","CommunicationTypeData_5_1", com.ralratra.geneva.j2ee.communication.r5_1.CommunicationTypeData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-GenevaUser","GenevaUserData_5_1", com.ralratra.geneva.j2ee.genevaUser.r5_1.GenevaUserData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","CommunicationActionTypeData_5_1", com.ralratra.geneva.j2ee.communication.r5_1.CommunicationActionTypeData.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","DomainGroupData_5_3", com.ralratra.geneva.j2ee.config.r5_3.DomainGroupData.class, cvgbeansf, cvgbeandf);
			// Top-level request and response types; their QNames must match those used in
			// _initOperationDesc_0 or the body cannot be mapped.
			addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-CustomerService","SearchCustomerByCriteriaInput", com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaInput.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-CustomerService","SearchCustomerByCriteriaOutput", com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaOutput.class, cvgbeansf, cvgbeandf);
			// Exception detail types map to the _Axis classes; ParameterException and
			// NullParameterException each appear twice, once under CommonIML and once under ECA,
			// and only the namespace decides which class is built.
			addStructureToBuckets("urn:Ralratra-Interface-CommonIML","ParameterException", com.ralratra.iml.commonIML.ParameterException_Axis.class, cvgbeansf, cvgbeandf);
			// Several exception types here, such as BaseException and BusinessLogicException, are
			// not among the three faults declared for the operation but still get a mapping.
			addStructureToBuckets("urn:Ralratra-Interface-Base","BaseException", com.ralratra.base.BaseException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","NoSuchEntityException", com.ralratra.geneva.j2ee.NoSuchEntityException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","BusinessLogicException", com.ralratra.geneva.j2ee.BusinessLogicException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","ApplicationException", com.ralratra.geneva.j2ee.ApplicationException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","DBErrorDetails", com.ralratra.geneva.j2ee.DBErrorDetails.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-CommonIML","BoundsParameterException", com.ralratra.iml.commonIML.BoundsParameterException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-CommonIML","NullParameterException", com.ralratra.iml.commonIML.NullParameterException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","DatabaseLinkException", com.ralratra.geneva.j2ee.DatabaseLinkException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","DataNotFoundException", com.ralratra.geneva.j2ee.DataNotFoundException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-GenevaUser","UserDoesNotHaveRoleException", com.ralratra.geneva.j2ee.genevaUser.UserDoesNotHaveRoleException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","ParameterException", com.ralratra.geneva.j2ee.ParameterException_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","InvalidParameterCombination", com.ralratra.geneva.j2ee.InvalidParameterCombination_Axis.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA","NullParameterException", com.ralratra.geneva.j2ee.NullParameterException_Axis.class, cvgbeansf, cvgbeandf);
			// Array wrapper types for name-value pairs and customer results, registered as beans
			// like the rest.
			addStructureToBuckets("urn:Ralratra-Interface-CommonIML","ArrayOfNameValuePair_1", com.ralratra.iml.commonIML.ArrayOfNameValuePair_1.class, cvgbeansf, cvgbeandf);
			addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-CustomerService","ArrayOfCustomerResult", com.ralratra.custom.geneva.j2ee.customerService.ArrayOfCustomerResult.class, cvgbeansf, cvgbeandf);
			// Every enumeration type maps to the same CVGEnumWrapper class with the enum factory
			// pair; the QName alone tells the enumerations apart.
			addStructureToBuckets("urn:Ralratra-Interface-ECA","AttributeType", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","PeriodUnits", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","TaxationModel", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","HolidayMode", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","TaxPointType", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","RoundingType", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","PositiveMnyFormat", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Config","NegativeMnyFormat", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","NoteStatus", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
			addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication","NotePriority", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		}

	}

	private static final String _componentId = "CUSTOMECA";
	private static final String _serviceId   = "CustomerService";

	/**
	 * Runs one remote search: the input is sent as the single body parameter and the typed output
	 * is returned; the checked exceptions match the throws clause, and a RemoteException returned
	 * as the response object is thrown instead.
	 */
	public com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaOutput searchCustomerByCriteria(com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaInput input) throws java.rmi.RemoteException, com.ralratra.iml.commonIML.ParameterException, com.ralratra.geneva.j2ee.NoSuchEntityException, com.ralratra.geneva.j2ee.ApplicationException {
		// A new Call is created for each invocation, so per-call settings below never leak between
		// searches.
		org.apache.axis.client.Call call = createCall();
		// Supplies the parameter, return and fault metadata built in the static block.
		call.setOperation(_operations[0]);
		// The operation QName has an empty namespace; the body element names come from the
		// operation description instead.
		call.setOperationName(new javax.xml.namespace.QName("", "searchCustomerByCriteria"));

		// Headers and attachments must be set before invoke, or they would not go out with this
		// request.
		setRequestHeaders(call);
		setAttachments(call);


		// Timing starts just before invoke, so it covers only the remote exchange, not call setup
		// or response handling.
		PerfLog _invokeLog = new PerfLog(searchCustomerByCriteriaPerfCat);
		// Starts as FAIL and becomes SUCCESS only if invoke returns normally; if invoke throws,
		// for example an AxisFault, the finally block still ends the log with FAIL and the
		// exception propagates.
		String status = "FAIL";
		Object _resp;
		try {
			// The single input is wrapped in a one-element array, matching the one parameter
			// declared in the operation description.
			_resp = call.invoke(new Object[] {input});
			status = "SUCCESS";
		} finally {
		    _invokeLog.end(status);
		}

		// Axis may hand back a RemoteException as the result rather than throwing it; this
		// rethrows it, though the timing entry has already been closed with SUCCESS in that case.
		if (_resp instanceof java.rmi.RemoteException) {
			throw (java.rmi.RemoteException)_resp;
		}
		
		// Reached only for a non-exception response, so response attachments are read only after a
		// normal result.
		extractAttachments(call);

		// A direct cast covers the usual case; a null response passes the cast and is returned as
		// null.
		try {
			return (com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaOutput) _resp;
		} catch (java.lang.Exception _exception) {
			// If the cast fails, Axis JavaUtils.convert tries to turn the object into the output
			// class, and the result of that attempt is returned.
			return (com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaOutput) org.apache.axis.utils.JavaUtils.convert(_resp, com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaOutput.class);
		}

	}

	/**
	 * One timing category per class for this operation, created during class initialization so it
	 * is ready before any call to searchCustomerByCriteria.
	 */
	private static final PerfLogWebServiceCallingCategory searchCustomerByCriteriaPerfCat = new PerfLogWebServiceCallingCategory(CustomerServiceServiceAxisBinding.class, "searchCustomerByCriteria");
}
