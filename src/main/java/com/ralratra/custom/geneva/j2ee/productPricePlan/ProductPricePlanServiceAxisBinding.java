/*
 * A client-side Apache Axis stub for the price plan web service. The constructor creates an Axis
 * Service under the component namespace, stores the endpoint URL, and registers serializer and
 * deserializer factory pairs for the structure, fault and enum types that messages may carry. A
 * static block builds a single document-literal operation description with input and output
 * wrapper types and two declared faults. getAllProductPricePlans builds a Call from that
 * description and invokes it under a timing record. It then rethrows a RemoteException returned as
 * the response and either casts or converts the result to the output wrapper.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.base.BaseException_Axis;
import com.ralratra.base.BaseStructure;
import com.ralratra.iml.commonIML.ArrayOfNameValuePair_1;
import com.ralratra.iml.commonIML.BoundsParameterException_Axis;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.NameValuePair_1;
import com.ralratra.iml.commonIML.NullParameterException_Axis;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ParameterException_Axis;
import com.ralratra.intrface.iml.axis.BaseAxisBinding;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGDateTimeWrapper;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGDateWrapper;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogWebServiceCallingCategory;
import com.ralratra.platform.ApplicationException;
import com.ralratra.platform.ApplicationException_Axis;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.FaultDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.JavaUtils;

public class ProductPricePlanServiceAxisBinding extends BaseAxisBinding {
	/**
	 * Holds exactly one operation, filled by the static initializer; getAllProductPricePlans
	 * always reads index 0.
	 */
	static final private OperationDesc [] _operations;
	private static final java.lang.String _componentId = "CUSTOMECA";
	private static final java.lang.String _serviceId = "ProductPricePlan";
	
	public ProductPricePlanServiceAxisBinding(URL _endpointURL)throws AxisFault  {
        // Sets the inherited service and endpoint fields directly instead of passing them to a
        // superclass constructor.
        super.service = new Service(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "CUSTOMECA_ProductPricePlan"));
		super.cachedEndpoint = _endpointURL;

		
		// Void, date and date-time map to framework wrapper classes with their own factory pairs,
		// while the structures below use the bean pair cvgbeansf and cvgbeandf.
		addStructureToBuckets(XMLType.AXIS_VOID.getNamespaceURI(), XMLType.AXIS_VOID.getLocalPart(), com.ralratra.intrface.iml.axis.Void.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets(XSD_DATE.getNamespaceURI(), XSD_DATE.getLocalPart(), CVGDateWrapper.class, cvgdatesf, cvgdatedf);
		addStructureToBuckets(XSD_DATETIME.getNamespaceURI(), XSD_DATETIME.getLocalPart(), CVGDateTimeWrapper.class, cvgdatetimesf, cvgdatetimedf);
		
		// Each structure that can appear in a request or response has an entry here, so a new
		// structure type added to the messages needs its own mapping line.
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1", IntegratorContext_1.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-Base", "BaseStructure", BaseStructure.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML", "NameValuePair_1", NameValuePair_1.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "GetAllProductPricePlansInput", GetAllProductPricePlansInput.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "GetAllProductPricePlansOutput", GetAllProductPricePlansOutput.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "ProductPricePlanData", ProductPricePlanData.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "PricePlanAttributeData", PricePlanAttributeData.class, cvgbeansf, cvgbeandf);
		
		// Faults map to the _Axis exception classes, whose names match those given in the
		// FaultDesc entries of the static block.
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML", "ParameterException", ParameterException_Axis.class, cvgbeansf, cvgbeandf);
		
		addStructureToBuckets("urn:Ralratra-Interface-Base", "BaseException", BaseException_Axis.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-Platform", "ApplicationException", ApplicationException_Axis.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML", "BoundsParameterException", BoundsParameterException_Axis.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML", "NullParameterException", NullParameterException_Axis.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CommonIML", "ArrayOfNameValuePair_1", ArrayOfNameValuePair_1.class, cvgbeansf, cvgbeandf);
		// Wrapper types for the two repeated structures, registered with the same bean factory
		// pair.
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "ArrayOfPricePlanAttributeData", ArrayOfPricePlanAttributeData.class, cvgbeansf, cvgbeandf);
		addStructureToBuckets("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "ArrayOfProductPricePlanData", ArrayOfProductPricePlanData.class, cvgbeansf, cvgbeandf);
		
		// All enum types share CVGEnumWrapper and the enum factory pair; only their namespace and
		// local name tell them apart.
		addStructureToBuckets("urn:Ralratra-Interface-ECA", "AttributeType", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "PeriodUnits", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "TaxationModel", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "HolidayMode", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "TaxPointType", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "RoundingType", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "PositiveMnyFormat", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Config", "NegativeMnyFormat", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication", "NoteStatus", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
		addStructureToBuckets("urn:Ralratra-Interface-ECA-Communication", "NotePriority", CVGEnumWrapper.class, cvgenumsf, cvgenumdf);
    }

    /**
     * Runs once when the class loads, before any instance exists, so each call can read
     * _operations[0].
     */
    static 
	{
		OperationDesc _oper;
		FaultDesc _fault;
		_operations = new OperationDesc[1];
		int _index = 0;
		_oper = new OperationDesc();
		_oper.setName("getAllProductPricePlans");
		// The single IN parameter is the whole input wrapper, named after the operation in the
		// WSDL namespace, with both trailing flags false.
		_oper.addParameter(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan-WSDL", "getAllProductPricePlans"), new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "GetAllProductPricePlansInput"), GetAllProductPricePlansInput.class, ParameterDesc.IN, false, false);
		_oper.setReturnType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "GetAllProductPricePlansOutput"));
		_oper.setReturnClass(GetAllProductPricePlansOutput.class);
		_oper.setReturnQName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan-WSDL","getAllProductPricePlansOutput"));
		// Each fault ties a WSDL fault element name to an Axis exception class and its XML type,
		// and both pass true as the last argument.
		_fault = new FaultDesc(
			    new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan-WSDL", "parameterExceptionError"),
			    "com.ralratra.iml.commonIML.ParameterException_Axis",
			    new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "ParameterException"),
			    true);
		_oper.addFault(_fault);
		_fault = new FaultDesc(
			    new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan-WSDL", "applicationExceptionError"),
			    "com.ralratra.platform.ApplicationException_Axis",
			    new javax.xml.namespace.QName("urn:Ralratra-Interface-Platform", "ApplicationException"),
			    true);
		_oper.addFault(_fault);
		// Document style with literal use sends the input element as it is in the body, without
		// SOAP encoding.
		_oper.setStyle(Style.DOCUMENT);
		_oper.setUse(Use.LITERAL);
		// _index ends at 1, which matches the array length.
		_operations[_index++] = _oper;
		
	}


    public GetAllProductPricePlansOutput getAllProductPricePlans(GetAllProductPricePlansInput _input) throws RemoteException,ParameterException,ApplicationException {
	Call _call = createCall();
	// The operation description, the name, the request headers and the attachments are all set on
	// the Call before invoke runs.
	_call.setOperation(_operations[0]);
	// The operation name uses an empty namespace, unlike the WSDL namespace used for the parameter
	// and return names.
	_call.setOperationName(new QName("", "getAllProductPricePlans"));
	setRequestHeaders(_call);
	setAttachments(_call);
	PerfLog _invokeLog = new PerfLog(getAllProductPricePlansPerfCat);
	// Starts as FAIL and changes only after invoke returns, so the finally block records FAIL
	// whenever invoke throws.
	String _invokeStatus = "FAIL";
	final Object _resp;
	try {
	    _resp = _call.invoke(new Object[] {_input});
	    _invokeStatus = "SUCCESS";
	} finally {
	    _invokeLog.end(_invokeStatus);
	}
	// A RemoteException handed back as the response object, not thrown, is rethrown here; by this
	// point the timing has already been logged as SUCCESS.
	if (_resp instanceof java.rmi.RemoteException) {
	    throw (java.rmi.RemoteException)_resp;
	}
	// Attachments are read only when the response is not a RemoteException.
	extractAttachments(_call);
	// A direct cast is tried first, and a null response passes through as null; if the cast
	// throws, JavaUtils.convert tries to turn the response into the output wrapper.
	try {
		return ((GetAllProductPricePlansOutput) _resp);
	} catch (Exception _exception) {
		return ((GetAllProductPricePlansOutput) JavaUtils.convert(_resp, GetAllProductPricePlansOutput.class));
	}
	}
    
    /**
     * Static initializers run in source order, so this category is created after the operation
     * block, and it is read only once a call runs.
     */
    private static final PerfLogWebServiceCallingCategory getAllProductPricePlansPerfCat = new PerfLogWebServiceCallingCategory(ProductPricePlanServiceAxisBinding.class, "getAllProductPricePlans");

}
