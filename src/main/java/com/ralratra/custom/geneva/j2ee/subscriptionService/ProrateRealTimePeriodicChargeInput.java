/*
 * Carries the request for prorating a real-time periodic charge: an integrator context, a
 * subscription id, a list of price plan names and a proration start date held as a long. It
 * extends BaseStructure and overrides its content hooks, so equality, hashing, cloning, locking,
 * client validation and field visiting all cover these four fields. JAXB annotations give the XML
 * element names and their order. One IMLField descriptor per field pairs it with an IML type and
 * the name of its setter for acceptFields. Each setter calls throwIfLocked before it assigns.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLArrayType;
import com.ralratra.pla.iml.type.IMLDateTimeType;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProrateRealTimePeriodicChargeInput", propOrder = {
        "_integratorContext",
        "_subscriptionId",
        "_pricePlanNameArray",
        "_prorationStartDate"
})
@IMLInternalAttributes({

})
public class ProrateRealTimePeriodicChargeInput extends BaseStructure
{


    private static final long serialVersionUID = 3309747337336300457L;

    // Unlike the other three elements, this one is not marked required in the XML mapping.
    @XmlElement(name = "integratorContext")
    private IntegratorContext_1 _integratorContext;


    // componentId and serviceId return fixed names that match the namespace the Helper class
    // builds from CUSTOMECA and SubscriptionService.
    public String componentId()
    {
        return "CUSTOMECA";
    }

    public String serviceId()
    {
        return "SubscriptionService";
    }

    public IntegratorContext_1 getIntegratorContext()
    {
        return _integratorContext;
    }

    public void setIntegratorContext(IntegratorContext_1 _integratorContext)
    {
        throwIfLocked();
        this._integratorContext = _integratorContext;
    }

    // The setter is named here by string and must stay in step with setIntegratorContext. The
    // structure type is built with true, where the product instance key in the query result uses
    // false.
    private final static IMLField IML_FIELD_INTEGRATOR_CONTEXT =
            new IMLField(
                    new IMLStructureType(IntegratorContext_1.class, true),
                    "IntegratorContext", ProrateRealTimePeriodicChargeInput.class, "setIntegratorContext",
                    IntegratorContext_1.class,
                    "",
                    new String[][] {
                            }
            );



    @XmlElement(name = "subscriptionId", required = true)
    private String _subscriptionId;

    public String getSubscriptionId()
    {
        return _subscriptionId;
    }

    public void setSubscriptionId(String _subscriptionId)
    {
        throwIfLocked();
        this._subscriptionId = _subscriptionId;
    }

    // Uses the same string type, false and 40, as each element of the price plan name array below.
    private final static IMLField IML_FIELD_SUBSCRIPTION_ID =
            new IMLField(
                    new IMLStringType(false, 40),
                    "SubscriptionId", ProrateRealTimePeriodicChargeInput.class, "setSubscriptionId",
                    String.class,
                    "",
                    new String[][] {
                            }
            );



    @XmlElement(name = "pricePlanNameArray", required = true)
    private String[] _pricePlanNameArray;


    public String[] getPricePlanNameArray()
    {
        return _pricePlanNameArray;
    }


    public void setPricePlanNameArray(String[] _pricePlanNameArray)
    {
        throwIfLocked();
        this._pricePlanNameArray = _pricePlanNameArray;
    }


    // One shared zero-length array serves every default-built object, and with no elements there
    // is nothing one instance could change for another.
    private final static String[] _pricePlanNameArrayEmptyInstance = new String[0];


    // An array type that wraps the same string type as the subscription id, with element bounds
    // given as 0 and Integer.MAX_VALUE.
    private final static IMLField IML_FIELD_PRICE_PLAN_NAME_ARRAY =
            new IMLField(
                    IMLArrayType.construct(false,
                            new IMLStringType(false, 40), 0, Integer.MAX_VALUE),
                    "PricePlanNameArray", ProrateRealTimePeriodicChargeInput.class, "setPricePlanNameArray",
                    String[].class,
                    "",
                    new String[][] {
                            }
            );



    @XmlElement(name = "prorationStartDate", required = true)
    private long _prorationStartDate;

    public long getProrationStartDate()
    {
        return _prorationStartDate;
    }

    public void setProrationStartDate(long _prorationStartDate)
    {
        throwIfLocked();
        this._prorationStartDate = _prorationStartDate;
    }

    private final static IMLField IML_FIELD_PRORATION_START_DATE =
            new IMLField(
                    IMLDateTimeType.TYPE_DATE_TIME,
                    "ProrationStartDate", ProrateRealTimePeriodicChargeInput.class, "setProrationStartDate",
                    long.class,
                    "",
                    new String[][] {
                            }
            );






    /** Constructs an object of type ProrateRealTimePeriodicChargeInput. */
    public ProrateRealTimePeriodicChargeInput()
    {
        // Delegates to the Initialize constructor with INIT, so the defaults are set in one place.
        this(Initialize.INIT);
    }


    /**
     * Constructor with Initialize structure.
     * @param __initStructs
     */
    public ProrateRealTimePeriodicChargeInput(Initialize __initStructs)
    {
        // The flag is read, but no field here depends on it. The array always starts empty, while
        // the context and the subscription id stay null.
        __initStructs.isInitialize();

        // initialize other fields
        this._pricePlanNameArray = _pricePlanNameArrayEmptyInstance;


    }

    /** Constructs an object of type ProrateRealTimePeriodicChargeInput with the fields specified. */
    public ProrateRealTimePeriodicChargeInput(
            IntegratorContext_1 _integratorContext,
            String _subscriptionId,
            String[] _pricePlanNameArray,
            long _prorationStartDate)
    {
        // Stores each argument as given, array reference included. No lock check or validation
        // runs, and a null array stays null instead of becoming the empty default.
        this._integratorContext = _integratorContext;
        this._subscriptionId = _subscriptionId;
        this._pricePlanNameArray = _pricePlanNameArray;
        this._prorationStartDate = _prorationStartDate;

    }


    @Override
    protected boolean equalContents(Object obj)
    {
        // Base content is compared first, and a mismatch there returns false before the cast.
        if (!super.equalContents(obj))
        {
            return false;
        }

        ProrateRealTimePeriodicChargeInput that = (ProrateRealTimePeriodicChargeInput)obj;

        // The object fields go through DataImplUtils.equals and the date through ==, so the two
        // dates must be exactly equal.
        return (true
                && DataImplUtils.equals(this._integratorContext, that._integratorContext)   // Compare fields
                && DataImplUtils.equals(this._subscriptionId, that._subscriptionId)
                && DataImplUtils.equals(this._pricePlanNameArray, that._pricePlanNameArray)
                && (this._prorationStartDate == that._prorationStartDate)
        );
    }

    @Override
    protected int hashCodeContents()
    {
        int h = super.hashCodeContents();

        h = (h * 251) + DataImplUtils.hashCode(_integratorContext);
        h = (h * 251) + DataImplUtils.hashCode(_subscriptionId);
        h = (h * 251) + DataImplUtils.hashCode(_pricePlanNameArray);
        // The cast keeps only the low 32 bits of the date, so dates that differ only above them
        // hash alike. Equal objects still hash equal.
        h = (h * 251) + (int)_prorationStartDate;

        return h;
    }

    @Override
    protected void cloneContents(Object copy)
    {
        // Only the context and the array get fresh copies here. The string and the date are left
        // as the base copy set them.
        super.cloneContents(copy);

        ProrateRealTimePeriodicChargeInput that = (ProrateRealTimePeriodicChargeInput)copy;
        that._integratorContext = (IntegratorContext_1)DataImplUtils.clone(this._integratorContext);
        that._pricePlanNameArray = (String[])DataImplUtils.clone(this._pricePlanNameArray);
    }

    @Override
    protected void lockContents()
    {
        super.lockContents();

        // The nested context is locked along with this object, and the array gets no lock call.
        DataImplUtils.lock(_integratorContext);
    }






    @Override
    protected void clientValidateContents() throws RuntimeException
    {
        super.clientValidateContents();

        // A null subscription id fails validation, while the context and the date are not checked
        // here.
        DataImplUtils.clientValidateNotNull(this,
                "_subscriptionId", _subscriptionId);

        // Validate array
        DataImplUtils.clientValidate(this,
                "_pricePlanNameArray", _pricePlanNameArray, true, true);

    }

    @Override
    public void acceptFields(FieldsVisitor fieldsVisitor)
    {
        super.acceptFields(fieldsVisitor);

        // Fields are visited in the XML propOrder order, each with its descriptor, and the date
        // goes through the date-time visitor.
        fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);

        fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID, _subscriptionId);

        fieldsVisitor.visitFieldArray(IML_FIELD_PRICE_PLAN_NAME_ARRAY, _pricePlanNameArray);

        fieldsVisitor.visitFieldDateTime(IML_FIELD_PRORATION_START_DATE, _prorationStartDate);

    }






}
