/*
 * Client-side SOAP binding that lets Java callers invoke nine document/literal operations of a
 * remote subscription service through Apache Axis. A static initializer builds one OperationDesc
 * per operation into the shared _operations array, giving each its request element, any return
 * type and the faults it can report. The constructor sets the service name and endpoint and
 * registers the XML-to-Java type mappings the messages use. Each public method picks its
 * descriptor by a fixed index, prepares an Axis Call through inherited helpers and times the
 * invocation under its own PerfLog category. It then rethrows a RemoteException response, pulls
 * attachments and, for the three operations with output, casts or converts the reply.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.BaseAxisBinding;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGDateTimeWrapper;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGDateWrapper;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGEnumWrapper;
import com.ralratra.logging.PerfLog;
import com.ralratra.logging.PerfLogWebServiceCallingCategory;

/**
 * Wraps SOAP operations and manages the binding between the java calls and the
 * SOAP operations.
 *
 */

public class SubscriptionServiceServiceAxisBinding extends BaseAxisBinding {

    /**
     * One descriptor slot per remote operation, shared by every instance and filled once by the
     * static initializer at class load, before any constructor or method can run. The length of 9
     * must match the highest index used (transferSubscription reads slot 8), so adding a tenth
     * operation needs a larger array here as well as a new slot below.
     */
    private static org.apache.axis.description.OperationDesc[] _operations =
                          new org.apache.axis.description.OperationDesc[9];
    private static final java.lang.String _componentId  = "CUSTOMECA";
    private static final java.lang.String _serviceId    = "SubscriptionService";
    /**
     * Each PerfLog category pairs this class with the name of one operation, so timings for the
     * nine calls are recorded apart; being static, a category is shared by all bindings created
     * from this class.
     */
    private static final PerfLogWebServiceCallingCategory addServiceToSubscriptionPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "addServiceToSubscription");
    private static final PerfLogWebServiceCallingCategory advancePayPlanChangeCalculationPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "advancePayPlanChangeCalculation");
    private static final PerfLogWebServiceCallingCategory changeEventSourcesPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "changeEventSources");
    private static final PerfLogWebServiceCallingCategory getAllPricePlansForSubscriptionPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "getAllPricePlansForSubscription");
    /**
     * Category for prorateRealTimePeriodicCharge; the method opens a PerfLog on it around the
     * remote call and closes it with a status string.
     */
    private static final PerfLogWebServiceCallingCategory prorateRealTimePeriodicChargePerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "prorateRealTimePeriodicCharge");
    private static final PerfLogWebServiceCallingCategory removeServiceFromSubscriptionPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "removeServiceFromSubscription");
    private static final PerfLogWebServiceCallingCategory restoreSubscriptionPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "restoreSubscription");
    private static final PerfLogWebServiceCallingCategory setExpirationDateOnProductsUnderSubscriptionPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "setExpirationDateOnProductsUnderSubscription");
    /**
     * Category for transferSubscription; the other eight follow the same pattern, one field per
     * operation and one use per method.
     */
    private static final PerfLogWebServiceCallingCategory transferSubscriptionPerfCat = new PerfLogWebServiceCallingCategory(SubscriptionServiceServiceAxisBinding.class, "transferSubscription");

    static {
        // Scratch reference reused for every descriptor; each new OperationDesc is stored into
        // _operations before the variable is reassigned, so no descriptor object is shared between
        // slots.
        org.apache.axis.description.OperationDesc _oper;
        // Scratch reference reused for every fault; each FaultDesc is handed to addFault before
        // the next one is created.
        org.apache.axis.description.FaultDesc _fault;

        // Descriptor for slot 0, read by addServiceToSubscription.
        _oper = new org.apache.axis.description.OperationDesc();

        // The name set here is the same local part that addServiceToSubscription later passes to
        // setOperationName.
        _oper.setName("addServiceToSubscription");
        // Declares the single IN parameter: element addServiceToSubscription in the WSDL
        // namespace, typed by the schema type AddServiceToSubscriptionInput and bound to the Java
        // class of that name. The two false flags keep the parameter out of the SOAP header on
        // both request and response.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "addServiceToSubscription"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AddServiceToSubscriptionInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AddServiceToSubscriptionInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);
        // The return type sits in the schema namespace and matches the mapping the constructor
        // registers for AddServiceToSubscriptionOutput under that same namespace and name.
        _oper.setReturnType(new javax.xml.namespace.QName(
                "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
                "AddServiceToSubscriptionOutput"));
        // The class named here is the one addServiceToSubscription casts the reply to, so a change
        // to the output type has to be made in both places.
        _oper
              .setReturnClass(com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AddServiceToSubscriptionOutput.class);
        // The element that wraps the reply is named in the WSDL namespace with a lower-case first
        // letter, distinct from the schema type set two steps above.
        _oper.setReturnQName(new javax.xml.namespace.QName(
                "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
                "addServiceToSubscriptionOutput"));

        // A FaultDesc takes the fault element name, the Java exception class as a string, the XML
        // type of the fault detail and a flag marking that type as complex. The detail type
        // ParameterException in the CommonIML namespace is the one the constructor maps to
        // ParameterException_Axis.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        // Faults are added one at a time; the descriptor keeps every fault passed to it, here
        // three for this operation.
        _oper.addFault(_fault);

        // The entity fault takes its detail type from the ECA namespace, unlike the parameter
        // fault above. Its class is given as a string, so the compiler will not notice if
        // NoSuchEntityException_Axis is renamed or moved.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        // An applicationExceptionError fault is declared on all nine operations, as is
        // parameterExceptionError; the other fault kinds vary from operation to operation.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        // Document style puts the parameter element straight into the SOAP body rather than
        // wrapping it in an RPC call element; all nine descriptors use this same style.
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        // Literal use means the body follows the schema types as written, without SOAP encoding
        // attributes; paired with DOCUMENT style on every descriptor.
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Slot 0 must stay in step with the _operations[0] lookup in addServiceToSubscription;
        // swapping slots would send one operation's request under another's descriptor.
        _operations[0] = _oper;

        // Descriptor for slot 1, read by advancePayPlanChangeCalculation.
        _oper = new org.apache.axis.description.OperationDesc();

        // Operation name matching the local part set on the Call in
        // advancePayPlanChangeCalculation.
        _oper.setName("advancePayPlanChangeCalculation");
        // Same parameter shape as slot 0: an IN body element in the WSDL namespace whose content
        // is the AdvancePayPlanChangeCalculationInput schema type.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "advancePayPlanChangeCalculation"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AdvancePayPlanChangeCalculationInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AdvancePayPlanChangeCalculationInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);
        // Return type matching the mapping the constructor registers for
        // AdvancePayPlanChangeCalculationOutput.
        _oper.setReturnType(new javax.xml.namespace.QName(
                "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
                "AdvancePayPlanChangeCalculationOutput"));
        // Class that advancePayPlanChangeCalculation casts its reply to.
        _oper
              .setReturnClass(com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AdvancePayPlanChangeCalculationOutput.class);
        // Element name of the reply, in the WSDL namespace.
        _oper.setReturnQName(new javax.xml.namespace.QName(
                "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
                "advancePayPlanChangeCalculationOutput"));

        // This operation declares only two faults, parameter and application, with no entity
        // fault; its Java method's throws clause lists the same two checked types next to
        // RemoteException.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        // Second and last fault for slot 1.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 1, the index advancePayPlanChangeCalculation reads.
        _operations[1] = _oper;

        // Descriptor for slot 2, read by changeEventSources.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("changeEventSources");
        // Only the input is declared: no return type, return class or return element is set,
        // matching the void Java method, which ignores the reply apart from the exception check.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "changeEventSources"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "ChangeEventSourcesInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .ChangeEventSourcesInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);

        // First of four faults, the most declared on any operation here.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        // Entity fault, as on most operations.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        // The invalid-parameter-combination fault is declared only on this operation; its detail
        // type is mapped to InvalidParameterCombination_Axis in the constructor, and
        // changeEventSources lists InvalidParameterCombination in its throws clause.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "invalidParameterCombinationError"),
              "com.ralratra.geneva.j2ee.InvalidParameterCombination_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "InvalidParameterCombination"),
              true);
        _oper.addFault(_fault);

        // Application fault closes the list for slot 2.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        // Same document style as every other descriptor.
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 2, the index changeEventSources reads.
        _operations[2] = _oper;

        // Descriptor for slot 3, read by getAllPricePlansForSubscription.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("getAllPricePlansForSubscription");
        // IN body element getAllPricePlansForSubscription carrying the
        // GetAllPricePlansForSubscriptionInput schema type.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "getAllPricePlansForSubscription"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "GetAllPricePlansForSubscriptionInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .GetAllPricePlansForSubscriptionInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);
        // The third and last operation here that declares a return type; its output type is
        // registered in the constructor along with the result and array types it refers to by
        // name.
        _oper.setReturnType(new javax.xml.namespace.QName(
                "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
                "GetAllPricePlansForSubscriptionOutput"));
        // Class that getAllPricePlansForSubscription casts its reply to.
        _oper
              .setReturnClass(com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .GetAllPricePlansForSubscriptionOutput.class);
        // Element name of the reply, in the WSDL namespace.
        _oper.setReturnQName(new javax.xml.namespace.QName(
                "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
                "getAllPricePlansForSubscriptionOutput"));

        // Same three faults as slot 0: parameter, entity and application.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 3, the index getAllPricePlansForSubscription reads.
        _operations[3] = _oper;

        // Descriptor for slot 4, read by prorateRealTimePeriodicCharge.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("prorateRealTimePeriodicCharge");
        // Input-only operation: no return information follows, and the matching Java method
        // returns void.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "prorateRealTimePeriodicCharge"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "ProrateRealTimePeriodicChargeInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .ProrateRealTimePeriodicChargeInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);

        // Parameter fault, declared the same way on each descriptor.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        // Entity fault for slot 4.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 4, the index prorateRealTimePeriodicCharge reads.
        _operations[4] = _oper;

        // Descriptor for slot 5, read by removeServiceFromSubscription.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("removeServiceFromSubscription");
        // Input-only operation with the RemoteServiceFromSubscriptionInput type's counterpart
        // RemoveServiceFromSubscriptionInput as its body; nothing is returned.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "removeServiceFromSubscription"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "RemoveServiceFromSubscriptionInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .RemoveServiceFromSubscriptionInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);

        // Same three faults as the other input-only operations apart from transferSubscription.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 5, the index removeServiceFromSubscription reads.
        _operations[5] = _oper;

        // Descriptor for slot 6, read by restoreSubscription.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("restoreSubscription");
        // Input-only operation; the body carries RestoreSubscriptionInput and no reply type is
        // declared.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "restoreSubscription"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "RestoreSubscriptionInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .RestoreSubscriptionInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);

        // Parameter fault for slot 6.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 6, the index restoreSubscription reads.
        _operations[6] = _oper;

        // Descriptor for slot 7, read by setExpirationDateOnProductsUnderSubscription.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("setExpirationDateOnProductsUnderSubscription");
        // Input-only operation; its input class is registered in the constructor under the same
        // schema namespace and local name given here.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "setExpirationDateOnProductsUnderSubscription"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "SetExpirationDateOnProductsUnderSubscriptionInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .SetExpirationDateOnProductsUnderSubscriptionInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);

        // Parameter fault for slot 7.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "noSuchEntityExceptionError"),
              "com.ralratra.geneva.j2ee.NoSuchEntityException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "NoSuchEntityException"), true);
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Stored in slot 7, the index setExpirationDateOnProductsUnderSubscription reads.
        _operations[7] = _oper;

        // Descriptor for slot 8, the last one, read by transferSubscription.
        _oper = new org.apache.axis.description.OperationDesc();

        _oper.setName("transferSubscription");
        // Input-only operation carrying TransferSubscriptionInput.
        _oper.addParameter(new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "transferSubscription"),
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "TransferSubscriptionInput"),
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .TransferSubscriptionInput.class,
                    org.apache.axis.description.ParameterDesc.IN, false, false);

        // Like slot 1, this operation declares only the parameter and application faults, matching
        // the two checked types in transferSubscription's throws clause.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "parameterExceptionError"),
              "com.ralratra.iml.commonIML.ParameterException_Axis",
                    new javax.xml.namespace.QName(
                    "urn:Ralratra-Interface-CommonIML", "ParameterException"),
                          true);
        _oper.addFault(_fault);

        // Application fault, the last fault added in the initializer.
        _fault = new org.apache.axis.description.FaultDesc(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService-WSDL",
              "applicationExceptionError"),
              "com.ralratra.geneva.j2ee.ApplicationException_Axis",
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-ECA", "ApplicationException"), true);
        _oper.addFault(_fault);
        _oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        _oper.setUse(org.apache.axis.constants.Use.LITERAL);
        // Index 8 is the final slot of the nine-element array; every slot from 0 to 8 is filled,
        // so no public method reads a null descriptor.
        _operations[8] = _oper;

    }

    /**
     * Builds a binding bound to one endpoint URL. It leaves _operations alone, since the static
     * initializer has already filled it, and fills inherited state plus a long list of type
     * mappings.
     */
    public SubscriptionServiceServiceAxisBinding(
          java.net.URL   _endpointURL) throws org.apache.axis.AxisFault {

        // The Axis Service is named CUSTOMECA_SubscriptionService in the schema namespace and
        // stored in the inherited service field, which the inherited call helpers can draw on.
        super.service = new org.apache.axis.client.Service(
              new javax.xml.namespace.QName(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "CUSTOMECA_SubscriptionService"));

        // The endpoint URL is kept in the inherited cachedEndpoint field as given; this
        // constructor does not check it for null.
        super.cachedEndpoint = _endpointURL;

        /*
         * Register type mappings
         */

        addStructureToBuckets(
              org.apache.axis.encoding.XMLType.AXIS_VOID.getNamespaceURI(),
                    org.apache.axis.encoding.XMLType.AXIS_VOID.getLocalPart(),
                          com
                          .ralratra
                          .intrface
                          .iml
                          .axis
                          .Void.class, cvgbeansf, cvgbeandf);

        // XSD date values map to CVGDateWrapper with their own date factory pair instead of the
        // bean pair used by most entries.
        addStructureToBuckets(org.apache.axis.encoding.XMLType.XSD_DATE
                    .getNamespaceURI(), org.apache.axis.encoding.XMLType
                          .XSD_DATE.getLocalPart(), CVGDateWrapper.class,
                                cvgdatesf, cvgdatedf);
        // XSD dateTime gets a separate wrapper and factory pair, so date-only and date-time values
        // are bound to different classes.
        addStructureToBuckets(org.apache.axis.encoding.XMLType.XSD_DATETIME
                    .getNamespaceURI(), org.apache.axis.encoding.XMLType
                          .XSD_DATETIME.getLocalPart(),
                                    CVGDateTimeWrapper.class, cvgdatetimesf,
                                          cvgdatetimedf);

        // From here most entries pair an XML type with a Java class and the bean pair cvgbeansf
        // and cvgbeandf inherited from BaseAxisBinding; only the two date entries above and the
        // enum entries at the end use other pairs.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CommonIML",
              "IntegratorContext_1",
              com
              .ralratra
              .iml
              .commonIML
              .IntegratorContext_1.class, cvgbeansf, cvgbeandf);

        // BaseStructure is registered in its own Base namespace, apart from the service-specific
        // types.
        addStructureToBuckets(
              "urn:Ralratra-Interface-Base",
              "BaseStructure",
              com
              .ralratra
              .base
              .BaseStructure.class, cvgbeansf, cvgbeandf);

        // NameValuePair_1 is registered here, with its array wrapper later in the list.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CommonIML",
              "NameValuePair_1",
              com
              .ralratra
              .iml
              .commonIML
              .NameValuePair_1.class, cvgbeansf, cvgbeandf);

        // The three AddServiceToSubscription types (input, output and result) are registered
        // together; the array of results follows near the end of the list.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AddServiceToSubscriptionInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AddServiceToSubscriptionInput.class, cvgbeansf, cvgbeandf);

        // The namespace and name here match the return type set on descriptor slot 0.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AddServiceToSubscriptionOutput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AddServiceToSubscriptionOutput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AddServiceToSubscriptionResult",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AddServiceToSubscriptionResult.class, cvgbeansf, cvgbeandf);

        // Primary key types are registered each in its own entity namespace, such as
        // ECA-ProductInstance here and ECA-Account further down.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-ProductInstance",
              "ProductInstancePK",
              com
              .ralratra
              .geneva
              .j2ee
              .productInstance
              .ProductInstancePK.class, cvgbeansf, cvgbeandf);

        // The generic PrimaryKey and SimplePrimaryKey types live in the shared ECA namespace
        // rather than an entity namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "PrimaryKey",
              com
              .ralratra
              .geneva
              .j2ee
              .PrimaryKey.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "SimplePrimaryKey",
              com
              .ralratra
              .geneva
              .j2ee
              .SimplePrimaryKey.class, cvgbeansf, cvgbeandf);

        // DataObject is registered in the shared ECA namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "DataObject",
              com
              .ralratra
              .geneva
              .j2ee
              .DataObject.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Product",
              "ProductAttrPK",
              com
              .ralratra
              .geneva
              .j2ee
              .product
              .ProductAttrPK.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-GenevaUser",
              "GenevaUserPK",
              com
              .ralratra
              .geneva
              .j2ee
              .genevaUser
              .GenevaUserPK.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Account",
              "AccountPK",
              com
              .ralratra
              .geneva
              .j2ee
              .account
              .AccountPK.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Address",
              "AddressPK",
              com
              .ralratra
              .geneva
              .j2ee
              .address
              .AddressPK.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Contact",
              "ContactPK",
              com
              .ralratra
              .geneva
              .j2ee
              .contact
              .ContactPK.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Customer",
              "CustomerPK",
              com
              .ralratra
              .geneva
              .j2ee
              .customer
              .CustomerPK.class, cvgbeansf, cvgbeandf);

        // ParameterException in the CommonIML namespace maps to commonIML.ParameterException_Axis,
        // the same class string every parameterExceptionError fault names.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CommonIML",
              "ParameterException",
              com
              .ralratra
              .iml
              .commonIML
              .ParameterException_Axis.class, cvgbeansf, cvgbeandf);

        // BaseException from the Base namespace maps to BaseException_Axis.
        addStructureToBuckets(
              "urn:Ralratra-Interface-Base",
              "BaseException",
              com
              .ralratra
              .base
              .BaseException_Axis.class, cvgbeansf, cvgbeandf);

        // This mapping supplies the class for the NoSuchEntityException detail type named in the
        // entity faults.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "NoSuchEntityException",
              com
              .ralratra
              .geneva
              .j2ee
              .NoSuchEntityException_Axis.class, cvgbeansf, cvgbeandf);

        // BusinessLogicException is registered even though no descriptor above declares it as a
        // fault; the same holds for the database, data-not-found, role and null-parameter
        // exceptions further down.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "BusinessLogicException",
              com
              .ralratra
              .geneva
              .j2ee
              .BusinessLogicException_Axis.class, cvgbeansf, cvgbeandf);

        // Mapping for the ApplicationException detail type used by the fault declared on all nine
        // operations.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "ApplicationException",
              com
              .ralratra
              .geneva
              .j2ee
              .ApplicationException_Axis.class, cvgbeansf, cvgbeandf);

        // DBErrorDetails is registered as a bean under the ECA namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "DBErrorDetails",
              com
              .ralratra
              .geneva
              .j2ee
              .DBErrorDetails.class, cvgbeansf, cvgbeandf);

        // AdvancePayPlanResult is registered ahead of the input and output types of the same
        // operation.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AdvancePayPlanResult",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AdvancePayPlanResult.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AdvancePayPlanChangeCalculationInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AdvancePayPlanChangeCalculationInput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "AdvancePayPlanChangeCalculationOutput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .AdvancePayPlanChangeCalculationOutput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "ChangeEventSourcesInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .ChangeEventSourcesInput.class, cvgbeansf, cvgbeandf);

        // Mapping for the detail type of the fault declared only on changeEventSources.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "InvalidParameterCombination",
              com
              .ralratra
              .geneva
              .j2ee
              .InvalidParameterCombination_Axis.class, cvgbeansf, cvgbeandf);

        // Same local name ParameterException as the CommonIML entry above but in the ECA
        // namespace, mapped to a different class; the namespace alone decides which one applies,
        // so both entries are kept.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "ParameterException",
              com
              .ralratra
              .geneva
              .j2ee
              .ParameterException_Axis.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "GetAllPricePlansForSubscriptionInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .GetAllPricePlansForSubscriptionInput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "GetAllPricePlansForSubscriptionOutput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .GetAllPricePlansForSubscriptionOutput.class, cvgbeansf, cvgbeandf);

        // Result type referred to by name in the price-plan query; its array wrapper is registered
        // near the end of the list.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "QueryPricePlansBySubscriptionResult",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .QueryPricePlansBySubscriptionResult.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "ProrateRealTimePeriodicChargeInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .ProrateRealTimePeriodicChargeInput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "RemoveServiceFromSubscriptionInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .RemoveServiceFromSubscriptionInput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "RestoreSubscriptionInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .RestoreSubscriptionInput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "SetExpirationDateOnProductsUnderSubscriptionInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .SetExpirationDateOnProductsUnderSubscriptionInput.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "TransferSubscriptionInput",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .TransferSubscriptionInput.class, cvgbeansf, cvgbeandf);

        // Bounds and null-parameter exceptions from CommonIML are registered beside the ECA
        // null-parameter exception, again told apart by namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CommonIML",
              "BoundsParameterException",
              com
              .ralratra
              .iml
              .commonIML
              .BoundsParameterException_Axis.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-CommonIML",
              "NullParameterException",
              com
              .ralratra
              .iml
              .commonIML
              .NullParameterException_Axis.class, cvgbeansf, cvgbeandf);

        // Database link exception registered under the ECA namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "DatabaseLinkException",
              com
              .ralratra
              .geneva
              .j2ee
              .DatabaseLinkException_Axis.class, cvgbeansf, cvgbeandf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "DataNotFoundException",
              com
              .ralratra
              .geneva
              .j2ee
              .DataNotFoundException_Axis.class, cvgbeansf, cvgbeandf);

        // The role exception lives in the ECA-GenevaUser namespace next to GenevaUserPK.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-GenevaUser",
              "UserDoesNotHaveRoleException",
              com
              .ralratra
              .geneva
              .j2ee
              .genevaUser
              .UserDoesNotHaveRoleException_Axis.class, cvgbeansf, cvgbeandf);

        // NullParameterException in the ECA namespace, distinct from the CommonIML one registered
        // earlier.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "NullParameterException",
              com
              .ralratra
              .geneva
              .j2ee
              .NullParameterException_Axis.class, cvgbeansf, cvgbeandf);

        // Array wrapper for NameValuePair_1, registered as a bean like the other ArrayOf types.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CommonIML",
              "ArrayOfNameValuePair_1",
              com
              .ralratra
              .iml
              .commonIML
              .ArrayOfNameValuePair_1.class, cvgbeansf, cvgbeandf);

        // Array wrapper for AddServiceToSubscriptionResult.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "ArrayOfAddServiceToSubscriptionResult",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .ArrayOfAddServiceToSubscriptionResult.class, cvgbeansf, cvgbeandf);

        // ArrayOfString uses the plain CUSTOMECA namespace, not the subscription service
        // namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA",
              "ArrayOfString",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .ArrayOfString.class, cvgbeansf, cvgbeandf);

        // Array wrapper for QueryPricePlansBySubscriptionResult, the last bean registration.
        addStructureToBuckets(
              "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
              "ArrayOfQueryPricePlansBySubscriptionResult",
              com
              .ralratra
              .custom
              .geneva
              .j2ee
              .subscriptionService
              .ArrayOfQueryPricePlansBySubscriptionResult.class, cvgbeansf, cvgbeandf);

        // Ten XML enum types, from ECA, ECA-Config and ECA-Communication, all map to the single
        // CVGEnumWrapper class with the enum factory pair; each needs its own entry because the
        // XML type names differ.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA",
              "AttributeType",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        // The ECA-Config group starts here and runs through NegativeMnyFormat, seven enum types in
        // all.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "PeriodUnits",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "TaxationModel",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "HolidayMode",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "TaxPointType",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "RoundingType",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "PositiveMnyFormat",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Config",
              "NegativeMnyFormat",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        // The last two enum entries come from the ECA-Communication namespace.
        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Communication",
              "NoteStatus",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

        addStructureToBuckets(
              "urn:Ralratra-Interface-ECA-Communication",
              "NotePriority",
              CVGEnumWrapper.class,
                    cvgenumsf, cvgenumdf);

    }

    /**
     * Sends one AddServiceToSubscriptionInput as the body of operation slot 0 and returns the
     * typed reply. A RemoteException either thrown by the Call or returned as the response leaves
     * the method without a return value.
     */
    public AddServiceToSubscriptionOutput addServiceToSubscription(
              AddServiceToSubscriptionInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .ApplicationException {
        // A new Call is made for each invocation, so operation, headers and attachments set below
        // apply to this request only.
        org.apache.axis.client.Call _call = createCall();

        // Binds the Call to descriptor 0, which supplies the parameter, return and fault metadata
        // declared in the static initializer.
        _call.setOperation(_operations[0]);
        // The operation name uses an empty namespace, whereas the parameter and return elements in
        // the descriptor use the WSDL namespace.
        _call.setOperationName(new javax.xml.namespace.QName("",
                "addServiceToSubscription"));
        // Headers and attachments are both applied before invoke, since anything added after the
        // call would not be sent with this request.
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        // The log is opened on this operation's category and closed in the finally block below
        // with the outcome.
        PerfLog _invokeLog = new PerfLog(addServiceToSubscriptionPerfCat);

        // Starts as FAIL so that any exception thrown by invoke leaves the status at FAIL when the
        // log is closed.
        String _invokeStatus = "FAIL";
        try {
            // The input is passed as the single element of the argument array, matching the one
            // parameter declared on the descriptor.
            _resp = _call.invoke(new Object[] { _input });
            // Reached only when invoke returns normally; for example, a call that throws after 200
            // ms is logged as FAIL, while one that returns is logged as SUCCESS.
            _invokeStatus = "SUCCESS";
        } finally {
            // Runs on both paths, so each opened PerfLog is ended exactly once and an exception
            // from invoke still propagates after logging.
            _invokeLog.end(_invokeStatus);
        }

        // A response that is itself a RemoteException object is thrown instead of returned, and in
        // that case no attachments are extracted.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            // Attachments are read from the Call only after a normal reply, so callers see reply
            // attachments only when the call succeeded.
            extractAttachments(_call);

            try {
                // A direct cast is tried first; a null reply casts to null and is returned as is.
                return (AddServiceToSubscriptionOutput)_resp;
            } catch (Exception _exception) {
                // When the cast throws ClassCastException the catch hands the value to Axis
                // JavaUtils.convert for the output class; if the converted value still has the
                // wrong type, this second cast throws and the exception leaves the method, because
                // it is outside the try.
                return (AddServiceToSubscriptionOutput)org.apache.axis.utils.JavaUtils.convert(
                            _resp,
                            AddServiceToSubscriptionOutput.class);
            }
        }
    }

    /**
     * Same flow as addServiceToSubscription on slot 1, returning the
     * AdvancePayPlanChangeCalculationOutput reply; the throws clause has no entity exception,
     * matching the two faults declared on this descriptor.
     */
    public AdvancePayPlanChangeCalculationOutput
        advancePayPlanChangeCalculation(
              AdvancePayPlanChangeCalculationInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 1 holds the advancePayPlanChangeCalculation descriptor.
        _call.setOperation(_operations[1]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "advancePayPlanChangeCalculation"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        // Opens timing on this operation's own category.
        PerfLog _invokeLog = new PerfLog(
              advancePayPlanChangeCalculationPerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus);
        }

        // A returned RemoteException is rethrown before any attachment handling.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            extractAttachments(_call);

            try {
                return (AdvancePayPlanChangeCalculationOutput)_resp;
            } catch (Exception _exception) {
                // Fallback conversion path taken only when the direct cast fails.
                return (AdvancePayPlanChangeCalculationOutput)
                            org
                            .apache
                            .axis
                            .utils
                            .JavaUtils
                            .convert(
                                  _resp,
                                  AdvancePayPlanChangeCalculationOutput.class);
            }
        }
    }

    /**
     * Void operation on slot 2: the reply is checked only for a RemoteException and otherwise
     * dropped after attachments are extracted. Its throws clause is the longest here, adding
     * InvalidParameterCombination to match the extra fault on its descriptor.
     */
    public void changeEventSources(
              ChangeEventSourcesInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .InvalidParameterCombination,
                                      com
                                      .ralratra
                                      .geneva
                                      .j2ee
                                      .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 2 holds the changeEventSources descriptor with its four faults.
        _call.setOperation(_operations[2]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "changeEventSources"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(changeEventSourcesPerfCat);

        String _invokeStatus = "FAIL";
        try {
            // The reply value is kept only for the exception check below, since nothing is
            // returned.
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus);
        }

        // Rethrows a RemoteException response; any other reply, including null, falls through to
        // attachment extraction and the method returns normally.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            // Extracting attachments is the only work after a normal reply, as there is no output
            // to cast.
            extractAttachments(_call);
        }
    }

    /**
     * Same flow as addServiceToSubscription on slot 3, returning the
     * GetAllPricePlansForSubscriptionOutput reply.
     */
    public GetAllPricePlansForSubscriptionOutput
        getAllPricePlansForSubscription(
              GetAllPricePlansForSubscriptionInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 3 holds the getAllPricePlansForSubscription descriptor.
        _call.setOperation(_operations[3]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "getAllPricePlansForSubscription"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(getAllPricePlansForSubscriptionPerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            // Records SUCCESS or FAIL for this operation's category whichever way the call ends.
            _invokeLog.end(_invokeStatus);
        }

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            extractAttachments(_call);

            try {
                return (GetAllPricePlansForSubscriptionOutput)_resp;
            } catch (Exception _exception) {
                // Conversion fallback after a failed cast, the same pattern as the other two
                // methods that return values.
                return (GetAllPricePlansForSubscriptionOutput)
                            org
                            .apache
                            .axis
                            .utils
                            .JavaUtils
                            .convert(
                                  _resp, GetAllPricePlansForSubscriptionOutput
                                  .class);
            }
        }
    }

    /**
     * Void operation on slot 4; the descriptor declares parameter, entity and application faults,
     * matching the throws clause.
     */
    public void prorateRealTimePeriodicCharge(
              ProrateRealTimePeriodicChargeInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 4 holds the prorateRealTimePeriodicCharge descriptor.
        _call.setOperation(_operations[4]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "prorateRealTimePeriodicCharge"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(prorateRealTimePeriodicChargePerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus);
        }

        // Only a RemoteException reply changes the outcome; any other reply value is discarded.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            extractAttachments(_call);
        }
    }

    /**
     * Void operation on slot 5 following the same sequence: create the Call, bind it, set headers
     * and attachments, invoke under timing, rethrow a RemoteException reply, extract attachments.
     */
    public void removeServiceFromSubscription(
              RemoveServiceFromSubscriptionInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 5 holds the removeServiceFromSubscription descriptor.
        _call.setOperation(_operations[5]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "removeServiceFromSubscription"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(
              removeServiceFromSubscriptionPerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            // The log is ended even when invoke throws, leaving the status FAIL.
            _invokeLog.end(_invokeStatus);
        }

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            extractAttachments(_call);
        }
    }

    /**
     * Void operation on slot 6 with the same call sequence and the same three declared faults as
     * the other entity-related operations.
     */
    public void restoreSubscription(
              RestoreSubscriptionInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 6 holds the restoreSubscription descriptor.
        _call.setOperation(_operations[6]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "restoreSubscription"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(
              restoreSubscriptionPerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus);
        }

        // A RemoteException reply is thrown without extracting attachments.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            extractAttachments(_call);
        }
    }

    /**
     * Void operation on slot 7 with the same call sequence as the other input-only operations.
     */
    public void setExpirationDateOnProductsUnderSubscription(
              SetExpirationDateOnProductsUnderSubscriptionInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .NoSuchEntityException,
                                com
                                .ralratra
                                .geneva
                                .j2ee
                                .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 7 holds the setExpirationDateOnProductsUnderSubscription descriptor.
        _call.setOperation(_operations[7]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "setExpirationDateOnProductsUnderSubscription"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(
              setExpirationDateOnProductsUnderSubscriptionPerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus);
        }

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            // Attachments are extracted only on the normal path, as in the other methods.
            extractAttachments(_call);
        }
    }

    /**
     * Void operation on slot 8; like advancePayPlanChangeCalculation it declares only the
     * parameter and application exceptions besides RemoteException.
     */
    public void transferSubscription(
              TransferSubscriptionInput _input)
              throws java.rmi.RemoteException,
                    com.ralratra.iml.commonIML.ParameterException,
                          com
                          .ralratra
                          .geneva
                          .j2ee
                          .ApplicationException {
        org.apache.axis.client.Call _call = createCall();

        // Slot 8 is the last filled slot of _operations.
        _call.setOperation(_operations[8]);
        _call.setOperationName(new javax.xml.namespace.QName("",
                "transferSubscription"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = null;
        PerfLog _invokeLog = new PerfLog(transferSubscriptionPerfCat);

        String _invokeStatus = "FAIL";
        try {
            _resp = _call.invoke(new Object[] { _input });
            _invokeStatus = "SUCCESS";
        } finally {
            _invokeLog.end(_invokeStatus);
        }

        // Same response check as every method here: a returned RemoteException is thrown, anything
        // else is discarded.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        } else {
            // Final step on success; the method then returns with nothing.
            extractAttachments(_call);
        }
    }
}
