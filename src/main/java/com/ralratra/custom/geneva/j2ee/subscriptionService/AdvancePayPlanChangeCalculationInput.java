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
@XmlType(name = "AdvancePayPlanChangeCalculationInput", propOrder = {"_integratorContext","_subscriptionId","_addServicePricePlanNameArray","_removeServicePricePlanNameArray","_effectiveDtm"})
@IMLInternalAttributes({
})
public class AdvancePayPlanChangeCalculationInput extends BaseStructure
{
	private static final long serialVersionUID = -7205304361635564560L;


	@XmlElement(name="integratorContext")
    private IntegratorContext_1 _integratorContext;


    public IntegratorContext_1 getIntegratorContext()
    {
        return _integratorContext;
    }

    public void setIntegratorContext( IntegratorContext_1 _integratorContext )
    {
        this.throwIfLocked();
        this._integratorContext = _integratorContext;
    }

	// super=true, unlike the other structure fields, marks this structure type as one that allows
	// subtypes.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(
		new IMLStructureType( IntegratorContext_1.class, true/*super*/ ),
		"IntegratorContext", 
		AdvancePayPlanChangeCalculationInput.class,
		"setIntegratorContext",
		IntegratorContext_1.class,
		"",
		new String[][] {});

	@XmlElement(name="subscriptionId", required=true)
    private String _subscriptionId;


    public String getSubscriptionId()
    {
        return _subscriptionId;
    }

    public void setSubscriptionId( String _subscriptionId )
    {
        this.throwIfLocked();
        this._subscriptionId = _subscriptionId;
    }

	// Subscription id is a non-nillable string of at most 40 characters.
	private static final IMLField IML_FIELD_SUBSCRIPTION_ID = new IMLField(
		new IMLStringType( false/*nillable*/, 40/*maxLength*/ ),
		"SubscriptionId", 
		AdvancePayPlanChangeCalculationInput.class,
		"setSubscriptionId",
		String.class,
		"",
		new String[][] {});

	@XmlElement(name="addServicePricePlanNameArray")
    private String[] _addServicePricePlanNameArray;


    public String[] getAddServicePricePlanNameArray()
    {
        return _addServicePricePlanNameArray;
    }

    public void setAddServicePricePlanNameArray( String[] _addServicePricePlanNameArray )
    {
        this.throwIfLocked();
        this._addServicePricePlanNameArray = _addServicePricePlanNameArray;
    }

	// Optional array of non-nillable plan names, each at most 40 characters; the remove-plan array
	// uses the same rule.
	private static final IMLField IML_FIELD_ADD_SERVICE_PRICE_PLAN_NAME_ARRAY = new IMLField(
		IMLArrayType.construct( true/*nillable*/, new IMLStringType( false/*nillable*/, 40/*maxLength*/ ), 0/*minOccurs*/, Integer.MAX_VALUE/*maxOccurs*/ ),
		"AddServicePricePlanNameArray", 
		AdvancePayPlanChangeCalculationInput.class,
		"setAddServicePricePlanNameArray",
		String[].class,
		"",
		new String[][] {});

	@XmlElement(name="removeServicePricePlanNameArray")
    private String[] _removeServicePricePlanNameArray;


    public String[] getRemoveServicePricePlanNameArray()
    {
        return _removeServicePricePlanNameArray;
    }

    public void setRemoveServicePricePlanNameArray( String[] _removeServicePricePlanNameArray )
    {
        this.throwIfLocked();
        this._removeServicePricePlanNameArray = _removeServicePricePlanNameArray;
    }

	private static final IMLField IML_FIELD_REMOVE_SERVICE_PRICE_PLAN_NAME_ARRAY = new IMLField(
		IMLArrayType.construct( true/*nillable*/, new IMLStringType( false/*nillable*/, 40/*maxLength*/ ), 0/*minOccurs*/, Integer.MAX_VALUE/*maxOccurs*/ ),
		"RemoveServicePricePlanNameArray", 
		AdvancePayPlanChangeCalculationInput.class,
		"setRemoveServicePricePlanNameArray",
		String[].class,
		"",
		new String[][] {});

	// Stored as a primitive long, so it can never be null; a missing value reads as 0.
	@XmlElement(name="effectiveDtm", required=true)
    private long _effectiveDtm;

    public long getEffectiveDtm()
    {
        return _effectiveDtm;
    }

    public void setEffectiveDtm( long _effectiveDtm )
    {
        this.throwIfLocked();
        this._effectiveDtm = _effectiveDtm;
    }

	// The long is declared as a date-time, so visitors treat it as a timestamp rather than a plain
	// number.
	private static final IMLField IML_FIELD_EFFECTIVE_DTM = new IMLField(
		IMLDateTimeType.TYPE_DATE_TIME,
		"EffectiveDtm", 
		AdvancePayPlanChangeCalculationInput.class,
		"setEffectiveDtm",
		long.class,
		"",
		new String[][] {});


	/** Constructs an instance. */
	public AdvancePayPlanChangeCalculationInput() { this( Initialize.INIT ); }

	/** Second version of constructor to match interface requirements.
	 *
	 * @param __initStructs Argument super class may use for deferred construction of BaseStructure subclasses.
	 */
	public AdvancePayPlanChangeCalculationInput( Initialize __initStructs ) 
	{
		// No nested structures are pre-built, so integratorContext starts null regardless of the
		// flag.
		__initStructs.isInitialize();
	}

	/** Constructs an instance with all fields set. */
	public AdvancePayPlanChangeCalculationInput(

		IntegratorContext_1 _integratorContext,
		String _subscriptionId,
		String[] _addServicePricePlanNameArray,
		String[] _removeServicePricePlanNameArray,
		long _effectiveDtm
		)
	{

		// All references are stored without copying; the arrays stay shared with the caller.
		this._integratorContext = _integratorContext;
		this._subscriptionId = _subscriptionId;
		this._addServicePricePlanNameArray = _addServicePricePlanNameArray;
		this._removeServicePricePlanNameArray = _removeServicePricePlanNameArray;
		this._effectiveDtm = _effectiveDtm;
	}

	/** Returns true if the contents of other are equal to the contents of this.
	 *
	 * @param obj The object whose contents are to be compared with this.
	 *
	 * @return true if the contents of other are equal to the contents of this.
	 */
	protected boolean equalContents( Object obj )
	{
		if ( !super.equalContents( obj ) )
			return false;
		final AdvancePayPlanChangeCalculationInput that = (AdvancePayPlanChangeCalculationInput)obj;
		// Reference fields are compared through DataImplUtils.equals, and the primitive timestamp
		// with ==.
		return 
			DataImplUtils.equals( _integratorContext, that._integratorContext ) && 
			DataImplUtils.equals( _subscriptionId, that._subscriptionId ) && 
			DataImplUtils.equals( _addServicePricePlanNameArray, that._addServicePricePlanNameArray ) && 
			DataImplUtils.equals( _removeServicePricePlanNameArray, that._removeServicePricePlanNameArray ) && 
			_effectiveDtm == that._effectiveDtm;
	}

	/** Returns a hash code consistent with equalContents for this type.
	 *
	 * @return A hash code consistent with equalContents for this type.
	 */
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();
		h = h*251 + DataImplUtils.hashCode( _integratorContext );
		h = h*251 + DataImplUtils.hashCode( _subscriptionId );
		h = h*251 + DataImplUtils.hashCode( _addServicePricePlanNameArray );
		h = h*251 + DataImplUtils.hashCode( _removeServicePricePlanNameArray );
		// The cast keeps only the low 32 bits of the timestamp, so values that differ only in
		// their high bits hash alike; equality still compares the full long.
		h = h*251 + (int) _effectiveDtm;
		return h;
	}

	/** Copies the contents of this to copy.
	 *
	 * @param copy The object to be cloned.
	 */
	protected void cloneContents( Object copy )
	{
		super.cloneContents( copy );
		final AdvancePayPlanChangeCalculationInput that = (AdvancePayPlanChangeCalculationInput)copy;
		// The context and both arrays are cloned; the subscription id string and the primitive
		// timestamp are left as super.cloneContents copies them.
		that._integratorContext = (IntegratorContext_1)DataImplUtils.clone( _integratorContext );
		that._addServicePricePlanNameArray = (String[])DataImplUtils.clone( _addServicePricePlanNameArray );
		that._removeServicePricePlanNameArray = (String[])DataImplUtils.clone( _removeServicePricePlanNameArray );
	}

	/** Lock this object. */
	protected void lockContents()
	{
		super.lockContents();
		// Only the integrator context is locked; the plan-name arrays are not, so their elements
		// can still be changed in place after locking.
		DataImplUtils.lock( _integratorContext );
	}

	/** Perform client-side validation. */
	protected void clientValidateContents()
		throws RuntimeException
	{
		super.clientValidateContents();
		// Subscription id must be present; each plan-name array may be left out, but per the
		// nullOK flag a null name inside it fails validation.
		DataImplUtils.clientValidateNotNull( this, "_subscriptionId", _subscriptionId );
		DataImplUtils.clientValidate( this, "_addServicePricePlanNameArray", _addServicePricePlanNameArray, false/*nullOK*/, true/*optional*/ );
		DataImplUtils.clientValidate( this, "_removeServicePricePlanNameArray", _removeServicePricePlanNameArray, false/*nullOK*/, true/*optional*/ );
	}

	/** Applies fieldsVisitor to all fields of this
	 *
	 * @param fieldsVisitor The visitor to be applied to all of the fields of this.
	 */
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);
		// Visit order here matches the propOrder in the XmlType annotation.
		fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT,_integratorContext);
		fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID,_subscriptionId);
		fieldsVisitor.visitFieldArray(IML_FIELD_ADD_SERVICE_PRICE_PLAN_NAME_ARRAY,_addServicePricePlanNameArray);
		fieldsVisitor.visitFieldArray(IML_FIELD_REMOVE_SERVICE_PRICE_PLAN_NAME_ARRAY,_removeServicePricePlanNameArray);
		fieldsVisitor.visitFieldDateTime(IML_FIELD_EFFECTIVE_DTM,_effectiveDtm);
	}
	/** Returns component id.
	 *
	 * @return The component id where this data was defined.
	 */
	public String componentId()
	{
		return "CUSTOMECA";
	}

	/** Returns service id.
	 *
	 * @return The service id where this data was defined.
	 */
	public String serviceId()
	{
		return "SubscriptionService";
	}
}
