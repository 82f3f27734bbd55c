/*
 * Calls the remote account attribute history service over SOAP using Apache Axis. A static
 * initializer builds one document/literal operation descriptor per remote operation, declaring its
 * single input element, its return type where it has one, and the three faults it may raise. The
 * constructor creates the Axis Service, records the endpoint, and registers every XML type the
 * messages may carry against its Java class. Each public method then builds a call from the
 * matching descriptor, sets headers and attachments, invokes it inside a performance log entry,
 * and returns the unpacked response.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.base.BaseException_Axis;
import com.ralratra.base.BaseStructure;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.ApplicationException_Axis;
import com.ralratra.geneva.j2ee.ArrayOfNullableAttributeField;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.BusinessLogicException_Axis;
import com.ralratra.geneva.j2ee.DBErrorDetails;
import com.ralratra.geneva.j2ee.DataNotFoundException_Axis;
import com.ralratra.geneva.j2ee.DataObject;
import com.ralratra.geneva.j2ee.DatabaseLinkException_Axis;
import com.ralratra.geneva.j2ee.InvalidParameterCombination_Axis;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NoSuchEntityException_Axis;
import com.ralratra.geneva.j2ee.PrimaryKey;
import com.ralratra.geneva.j2ee.SimplePrimaryKey;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.genevaUser.GenevaUserPK;
import com.ralratra.geneva.j2ee.genevaUser.UserDoesNotHaveRoleException_Axis;
import com.ralratra.geneva.j2ee.product.ProductAttrPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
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
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.JavaUtils;

/**
 * This class does all the low level Axis work.
 */
public class AccountServiceServiceAxisBinding extends BaseAxisBinding {

    /**
     * Shared by all instances and filled once in the static block; the call methods read entries 0
     * and 1 by fixed index, so the order of filling must stay in step with them.
     */
    private static OperationDesc [] _operations = new OperationDesc[2];
    /**
     * These match the component and service ids declared on AccountServiceService.
     */
    private static final String _componentId = "CUSTOMECA";
    private static final String _serviceId = "AccountService";

    static {
        // Incremented after each store, so the first descriptor lands at index 0 and the second at
        // index 1.
        int _index = 0;
        OperationDesc _oper;

        // Operation #0
        _oper = new OperationDesc();
        _oper.setName("createModifyOrDeleteAccountAttributesHistory");
        // Declares one IN parameter: the element name is in the WSDL namespace, the type is the
        // input wrapper in the service namespace, and the two false flags keep it out of both the
        // request and the response headers.
        _oper.addParameter(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "createModifyOrDeleteAccountAttributesHistory"), new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "CreateModifyOrDeleteAccountAttributesHistoryInput"), CreateModifyOrDeleteAccountAttributesHistoryInput.class, org.apache.axis.description.ParameterDesc.IN, false, false);
        // Links the parameterExceptionError fault element to ParameterException_Axis and its
        // CommonIML XML type; the final true marks the fault detail as a complex type.
        _oper.addFault(new org.apache.axis.description.FaultDesc(
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "parameterExceptionError"),
                "com.ralratra.iml.commonIML.ParameterException_Axis",
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "ParameterException"),
                true
        ));
        // Same pattern for the missing-entity fault, whose XML type lives in the ECA namespace.
        _oper.addFault(new org.apache.axis.description.FaultDesc(
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "noSuchEntityExceptionError"),
                "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
                new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "NoSuchEntityException"),
                true
        ));
        // Third and last declared fault, the application exception, also typed in the ECA
        // namespace.
        _oper.addFault(new org.apache.axis.description.FaultDesc(
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "applicationExceptionError"),
                "com.ralratra.geneva.j2ee.ApplicationException_Axis",
                new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ApplicationException"),
                true
        ));
        // Document/literal means the input wrapper is sent as the body element itself, without RPC
        // encoding.
        _oper.setStyle(Style.DOCUMENT);
        _oper.setUse(Use.LITERAL);
        // Operation #0 sets no return type, so its response carries no value back to the caller.
        _operations[_index++] = _oper;

        // Operation #1
        _oper = new OperationDesc();
        _oper.setName("queryAllAccountAttributeHistory");
        // As with operation #0, the whole request is the single input wrapper object.
        _oper.addParameter(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "queryAllAccountAttributeHistory"), new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "QueryAllAccountAttributeHistoryInput"), QueryAllAccountAttributeHistoryInput.class, org.apache.axis.description.ParameterDesc.IN, false, false);
        // The return type, class and element name together let Axis turn the response body into a
        // QueryAllAccountAttributeHistoryOutput.
        _oper.setReturnType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "QueryAllAccountAttributeHistoryOutput"));
        _oper.setReturnClass(QueryAllAccountAttributeHistoryOutput.class);
        _oper.setReturnQName(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "queryAllAccountAttributeHistoryOutput"));
        // This operation declares the same three faults as operation #0, with identical element
        // names and classes.
        _oper.addFault(new org.apache.axis.description.FaultDesc(
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "parameterExceptionError"),
                "com.ralratra.iml.commonIML.ParameterException_Axis",
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "ParameterException"),
                true
        ));
        _oper.addFault(new org.apache.axis.description.FaultDesc(
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "noSuchEntityExceptionError"),
                "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
                new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "NoSuchEntityException"),
                true
        ));
        _oper.addFault(new org.apache.axis.description.FaultDesc(
                new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService-WSDL", "applicationExceptionError"),
                "com.ralratra.geneva.j2ee.ApplicationException_Axis",
                new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ApplicationException"),
                true
        ));
        _oper.setStyle(Style.DOCUMENT);
        _oper.setUse(Use.LITERAL);
        // This second stored descriptor is the one queryAllAccountAttributeHistory looks up at
        // index 1.
        _operations[_index++] = _oper;

    }

    /**
     * The service QName names the CUSTOMECA_AccountService in the service namespace; the URL is
     * stored in the inherited cachedEndpoint, and the type mappings below are added before any
     * call is built.
     */
    public AccountServiceServiceAxisBinding(URL _endpointURL) throws AxisFault {
        this.service = new org.apache.axis.client.Service(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "CUSTOMECA_AccountService"));
        this.cachedEndpoint = _endpointURL;
        // Maps the Axis void type to the Void class, which covers responses that carry no value.
        this.addStructureToBuckets(
                XMLType.AXIS_VOID.getNamespaceURI(),
                XMLType.AXIS_VOID.getLocalPart(),
                com.ralratra.intrface.iml.axis.Void.class,
                cvgbeansf,
                cvgbeandf
        );
        // XSD date and dateTime map to wrapper classes, each with its own pair of inherited
        // handler objects rather than the bean pair.
        this.addStructureToBuckets(
                XSD_DATE.getNamespaceURI(),
                XSD_DATE.getLocalPart(),
                CVGDateWrapper.class,
                cvgdatesf,
                cvgdatedf
        );
        this.addStructureToBuckets(
                XSD_DATETIME.getNamespaceURI(),
                XSD_DATETIME.getLocalPart(),
                CVGDateTimeWrapper.class,
                cvgdatetimesf,
                cvgdatetimedf
        );
        // From here on, plain structures use the cvgbeansf and cvgbeandf pair; each registration
        // pairs a namespace and local name with one Java class.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CommonIML",
                "IntegratorContext_1",
                IntegratorContext_1.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-Base",
                "BaseStructure",
                BaseStructure.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CommonIML",
                "NameValuePair_1",
                NameValuePair_1.class,
                cvgbeansf,
                cvgbeandf
        );
        // The primary key types of several entity areas are registered, not just AccountPK, so
        // that any of them met in a message can be mapped to a class.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Account",
                "AccountPK",
                AccountPK.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "PrimaryKey",
                PrimaryKey.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "SimplePrimaryKey",
                SimplePrimaryKey.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "DataObject",
                DataObject.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Product",
                "ProductAttrPK",
                ProductAttrPK.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-GenevaUser",
                "GenevaUserPK",
                GenevaUserPK.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Address",
                "AddressPK",
                AddressPK.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Contact",
                "ContactPK",
                ContactPK.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Customer",
                "CustomerPK",
                CustomerPK.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-ProductInstance",
                "ProductInstancePK",
                ProductInstancePK.class,
                cvgbeansf,
                cvgbeandf
        );
        // The request wrapper for operation #0; it must be registered under the same QName used as
        // the parameter type in the static block.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CUSTOMECA-AccountService",
                "CreateModifyOrDeleteAccountAttributesHistoryInput",
                CreateModifyOrDeleteAccountAttributesHistoryInput.class,
                cvgbeansf,
                cvgbeandf
        );
        // AttributeField is the element type of the attribute arrays carried in the
        // create/modify/delete request.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "AttributeField",
                AttributeField.class,
                cvgbeansf,
                cvgbeandf
        );
        // Fault detail classes follow; each fault class named in a FaultDesc above is registered
        // here under the same XML type QName.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CommonIML",
                "ParameterException",
                ParameterException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        // The base exception type is mapped as well as the specific ones.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-Base",
                "BaseException",
                BaseException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "NoSuchEntityException",
                NoSuchEntityException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "BusinessLogicException",
                BusinessLogicException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "ApplicationException",
                ApplicationException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "DBErrorDetails",
                DBErrorDetails.class,
                cvgbeansf,
                cvgbeandf
        );
        // Result, row data, input and output structures for the query operation; the output class
        // must match setReturnClass in the static block.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CUSTOMECA-AccountService",
                "QueryAllAccountAttributeHistoryResult_1",
                QueryAllAccountAttributeHistoryResult_1.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CUSTOMECA-AccountService",
                "AccountAttributeHistoryData",
                AccountAttributeHistoryData.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CUSTOMECA-AccountService",
                "QueryAllAccountAttributeHistoryInput",
                QueryAllAccountAttributeHistoryInput.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CUSTOMECA-AccountService",
                "QueryAllAccountAttributeHistoryOutput",
                QueryAllAccountAttributeHistoryOutput.class,
                cvgbeansf,
                cvgbeandf
        );
        // Bounds and null parameter exceptions are registered under CommonIML alongside the plain
        // parameter exception.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CommonIML",
                "BoundsParameterException",
                BoundsParameterException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CommonIML",
                "NullParameterException",
                NullParameterException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "DatabaseLinkException",
                DatabaseLinkException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "DataNotFoundException",
                DataNotFoundException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-GenevaUser",
                "UserDoesNotHaveRoleException",
                UserDoesNotHaveRoleException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        // ParameterException and NullParameterException appear in both the CommonIML and ECA
        // namespaces with different Java classes, so the namespace alone decides which class a
        // message maps to.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "ParameterException",
                com.ralratra.geneva.j2ee.ParameterException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "InvalidParameterCombination",
                InvalidParameterCombination_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "NullParameterException",
                com.ralratra.geneva.j2ee.NullParameterException_Axis.class,
                cvgbeansf,
                cvgbeandf
        );
        // Array wrapper types are registered separately from their element types.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CommonIML",
                "ArrayOfNameValuePair_1",
                ArrayOfNameValuePair_1.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "ArrayOfNullableAttributeField",
                ArrayOfNullableAttributeField.class,
                cvgbeansf,
                cvgbeandf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-CUSTOMECA-AccountService",
                "ArrayOfAccountAttributeHistoryData",
                ArrayOfAccountAttributeHistoryData.class,
                cvgbeansf,
                cvgbeandf
        );
        // Every enum type maps to the same CVGEnumWrapper class with the enum pair; the different
        // XML QNames keep AttributeType, PeriodUnits and the rest apart.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA",
                "AttributeType",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "PeriodUnits",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "TaxationModel",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "HolidayMode",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "TaxPointType",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "RoundingType",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "PositiveMnyFormat",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Config",
                "NegativeMnyFormat",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        // The last two enum mappings are in the Communication namespace; the rest above are in
        // Config apart from AttributeType.
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Communication",
                "NoteStatus",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
        this.addStructureToBuckets(
                "urn:Ralratra-Interface-ECA-Communication",
                "NotePriority",
                CVGEnumWrapper.class,
                cvgenumsf,
                cvgenumdf
        );
    }

    /**
     * One static performance category per operation, so timings for the two calls are logged
     * apart.
     */
    private static final PerfLogWebServiceCallingCategory createModifyOrDeleteAccountAttributesHistoryPerfCat = new PerfLogWebServiceCallingCategory(AccountServiceServiceAxisBinding.class, "createModifyOrDeleteAccountAttributesHistory");
    /**
     * Takes the fully built input wrapper and returns nothing; callers learn of failure only
     * through the thrown exceptions.
     */
    public void createModifyOrDeleteAccountAttributesHistory(CreateModifyOrDeleteAccountAttributesHistoryInput _input) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException {
        // Each invocation uses a new Call from the base class, so per-call settings do not carry
        // over between requests.
        Call _call = this.createCall();
        // Index 0 must be the createModifyOrDeleteAccountAttributesHistory descriptor built first
        // in the static block.
        _call.setOperation(_operations[0]);
        _call.setOperationName(new QName("", "createModifyOrDeleteAccountAttributesHistory"));
        // Headers and attachments are set on the Call before invoke, since they have to be in
        // place when the request is sent.
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;

        PerfLog _invokeLog = new PerfLog(createModifyOrDeleteAccountAttributesHistoryPerfCat);
        // The status starts as FAIL and becomes SUCCESS only once invoke returns, so a thrown
        // exception is logged as FAIL.
        String _invokeStatus = "FAIL";
        try {
            // The one-element array matches the single IN parameter declared for the operation.
            _resp = _call.invoke(new Object[] {_input}); 
            _invokeStatus = "SUCCESS";
        } finally {
            // Runs in finally so the log entry is always closed; any exception from invoke still
            // propagates afterwards.
            _invokeLog.end(_invokeStatus); 
        }

        // A RemoteException handed back as the return value, rather than thrown, is rethrown here,
        // though the log already recorded SUCCESS for it.
        if (_resp instanceof RemoteException) {
            throw (RemoteException)_resp;
        } else {
            // Response attachments are read only on the non-exception path; the void response
            // value itself is ignored.
            extractAttachments(_call);
        }
    }

    private static final PerfLogWebServiceCallingCategory queryAllAccountAttributeHistoryPerfCat = new PerfLogWebServiceCallingCategory(AccountServiceServiceAxisBinding.class, "queryAllAccountAttributeHistory");
    /**
     * Same call sequence as the create method, but the response is returned as the output wrapper.
     */
    public QueryAllAccountAttributeHistoryOutput queryAllAccountAttributeHistory(QueryAllAccountAttributeHistoryInput _input) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException {
        Call _call = this.createCall();
        // Index 1 must be the query descriptor built second in the static block.
        _call.setOperation(_operations[1]);
        _call.setOperationName(new QName("", "queryAllAccountAttributeHistory"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;

        PerfLog _invokeLog = new PerfLog(queryAllAccountAttributeHistoryPerfCat);
        String _invokeStatus = "FAIL";
        try {
            // The input wrapper is again the sole argument, matching the single declared
            // parameter.
            _resp = _call.invoke(new Object[] {_input}); 
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus); 
        }

        // Checked before any cast, so a returned RemoteException never reaches the output
        // conversion.
        if (_resp instanceof RemoteException) {
            throw (RemoteException)_resp;
        } else {
            extractAttachments(_call);
            try {
                // A null response casts without error and is returned as null.
                return (QueryAllAccountAttributeHistoryOutput) _resp;
            } catch (Exception _exception) {
                // Reached only when the direct cast throws ClassCastException; JavaUtils.convert
                // then attempts to convert the response to the output class.
                return (QueryAllAccountAttributeHistoryOutput) org.apache.axis.utils.JavaUtils.convert(_resp, QueryAllAccountAttributeHistoryOutput.class);
            }
        }
    }
}
