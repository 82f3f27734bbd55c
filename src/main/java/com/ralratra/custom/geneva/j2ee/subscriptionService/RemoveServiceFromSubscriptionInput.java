/*
 * Holds the five request values for removing a service from a subscription: an optional context
 * structure, a subscription id, a termination time held as a long, a price plan name and an
 * optional nullable waiver flag. Every setter calls throwIfLocked before it assigns. The
 * overridden BaseStructure hooks for equality, hashing, cloning, locking, null checks and field
 * visiting each walk the fields in the same fixed order. The static IMLField descriptors tie each
 * field to a type object and to the name of its setter, and acceptFields hands each descriptor to
 * a visitor together with the current value.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLBooleanType;
import com.ralratra.pla.iml.type.IMLDateTimeType;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the Java fields, not the XML element names, and fixes the element order as
 * context, subscription id, termination time, price plan, then waiver; under JAXB it has to list
 * every mapped field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveServiceFromSubscriptionInput", propOrder = { "_integratorContext", "_subscriptionId", "_terminationDtm", "_pricePlanName", "_earlyTerminationSurChargeWaiver" })
@IMLInternalAttributes({})
public class RemoveServiceFromSubscriptionInput extends BaseStructure 
{
	private static final long serialVersionUID = -13684258619980894L;
	

   	// componentId and serviceId return constant strings, so every instance reports the same pair
   	// whatever its field values.
   	public String componentId()
	{
          
 	    return "CUSTOMECA"; 
   	}
 
   	public String serviceId()
	{
          
 	    return "SubscriptionService"; 
   	}

    @XmlElement(name = "integratorContext")
    private IntegratorContext_1 _integratorContext;
    
	public IntegratorContext_1 getIntegratorContext() 
   	{
		return _integratorContext;
	}

    public void setIntegratorContext(IntegratorContext_1 _integratorContext) 
    {
    	// throwIfLocked runs before the assignment, so if it throws, the field keeps its old
    	// value; every setter in this class follows this order.
    	throwIfLocked();
        this._integratorContext = _integratorContext;
	}
			    	
	// The setter is named here only as a string literal, so renaming setIntegratorContext without
	// changing this text leaves the descriptor and the method out of step.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(
			new IMLStructureType(IntegratorContext_1.class, true), 
				"IntegratorContext", RemoveServiceFromSubscriptionInput.class, "setIntegratorContext", IntegratorContext_1.class, "", new String[][]{
    		});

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
			    	
	private static final IMLField IML_FIELD_SUBSCRIPTION_ID = new IMLField(
			new IMLStringType(false, 40), 
				"SubscriptionId", RemoveServiceFromSubscriptionInput.class, "setSubscriptionId", String.class, "", new String[][]{
    		});

    // Being a primitive long, an unset termination time reads as 0 and can never be null, which is
    // why clientValidateContents does not check it even though the element is required.
    @XmlElement(name = "terminationDtm", required = true)
    private long _terminationDtm;
    
	public long getTerminationDtm() 
   	{
		return _terminationDtm;
	}

    public void setTerminationDtm(long _terminationDtm) 
    {
    	throwIfLocked();
        this._terminationDtm = _terminationDtm;
	}
			    	
	private static final IMLField IML_FIELD_TERMINATION_DTM = new IMLField(
			IMLDateTimeType.TYPE_DATE_TIME, 
				"TerminationDtm", RemoveServiceFromSubscriptionInput.class, "setTerminationDtm", long.class, "", new String[][]{
    		});

    @XmlElement(name = "pricePlanName", required = true)
    private String _pricePlanName;
    
	public String getPricePlanName() 
   	{
		return _pricePlanName;
	}

    public void setPricePlanName(String _pricePlanName) 
    {
    	throwIfLocked();
        this._pricePlanName = _pricePlanName;
	}
			    	
	private static final IMLField IML_FIELD_PRICE_PLAN_NAME = new IMLField(
			new IMLStringType(false, 40), 
				"PricePlanName", RemoveServiceFromSubscriptionInput.class, "setPricePlanName", String.class, "", new String[][]{
    		});

    // A Boolean object rather than a primitive, so the waiver can stay null; this matches
    // TYPE_BOOLEAN_NULLABLE in its descriptor and the element not being required.
    @XmlElement(name = "earlyTerminationSurChargeWaiver")
    private Boolean _earlyTerminationSurChargeWaiver;
    
	public Boolean getEarlyTerminationSurChargeWaiver() 
   	{
		return _earlyTerminationSurChargeWaiver;
	}

    public void setEarlyTerminationSurChargeWaiver(Boolean _earlyTerminationSurChargeWaiver) 
    {
    	throwIfLocked();
        this._earlyTerminationSurChargeWaiver = _earlyTerminationSurChargeWaiver;
	}
			    	
	private static final IMLField IML_FIELD_EARLY_TERMINATION_SUR_CHARGE_WAIVER = new IMLField(
			IMLBooleanType.TYPE_BOOLEAN_NULLABLE, 
				"EarlyTerminationSurChargeWaiver", RemoveServiceFromSubscriptionInput.class, "setEarlyTerminationSurChargeWaiver", Boolean.class, "", new String[][]{
    		});

    
    /**
     * Creates RemoveServiceFromSubscriptionInput object.
     */
    public RemoveServiceFromSubscriptionInput()
    {
		// Delegates with Initialize.INIT, so a no-argument instance goes through the same path as
		// an explicit initialization mode.
		this(Initialize.INIT);
	}
		

    /**
     * Initializes RemoveServiceFromSubscriptionInput object.
     * @param __initStructs initialization mode.
     */
    public RemoveServiceFromSubscriptionInput(Initialize __initStructs) 
    {
    	// The result of isInitialize is discarded and no field is set, so references start null,
    	// the long starts at 0 and the Boolean starts null.
    	__initStructs.isInitialize();
    }
    
    /**
     * Creates RemoveServiceFromSubscriptionInput object.
     * @param _integratorContext    Element.
     * @param _subscriptionId    Element.
     * @param _terminationDtm    Element.
     * @param _pricePlanName    Element.
     * @param _earlyTerminationSurChargeWaiver    Element.
     */
    public RemoveServiceFromSubscriptionInput
    (
        IntegratorContext_1 _integratorContext,
        String _subscriptionId,
        long _terminationDtm,
        String _pricePlanName,
        Boolean _earlyTerminationSurChargeWaiver
    )
    {
    	// Assigns straight to the fields without throwIfLocked or any null check, so a null
    	// subscription id or price plan is accepted here and only rejected later by
    	// clientValidateContents.
    	this._integratorContext = _integratorContext;
    	this._subscriptionId = _subscriptionId;
    	this._terminationDtm = _terminationDtm;
    	this._pricePlanName = _pricePlanName;
    	this._earlyTerminationSurChargeWaiver = _earlyTerminationSurChargeWaiver;
    }

	@Override
	protected boolean equalContents(Object obj) {
		if ( !super.equalContents(obj) )
			return false;
		// The cast is reached only after super.equalContents has returned true; the long is then
		// compared with == and the reference fields through DataImplUtils.equals.
		final RemoveServiceFromSubscriptionInput that = (RemoveServiceFromSubscriptionInput) obj;
	   	return
	    	 DataImplUtils.equals(this._integratorContext, that._integratorContext) &&
	    	 DataImplUtils.equals(this._subscriptionId, that._subscriptionId) &&
	     	 this._terminationDtm == that._terminationDtm &&
	    	 DataImplUtils.equals(this._pricePlanName, that._pricePlanName) &&
	    	 DataImplUtils.equals(this._earlyTerminationSurChargeWaiver, that._earlyTerminationSurChargeWaiver);
	}

	@Override
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		h = 251 * h + DataImplUtils.hashCode(_integratorContext); 
		h = 251 * h + DataImplUtils.hashCode(_subscriptionId); 
		// The cast keeps only the low 32 bits, so times 0 and 4294967296 add the same 0 here;
		// equalContents still tells them apart because it compares the full long.
		h = 251 * h + (int)_terminationDtm; 
		h = 251 * h + DataImplUtils.hashCode(_pricePlanName); 
		h = 251 * h + DataImplUtils.hashCode(_earlyTerminationSurChargeWaiver); 
		return h;
	}

	@Override
	protected void cloneContents(Object copy) {
		super.cloneContents(copy);
		final RemoveServiceFromSubscriptionInput that = (RemoveServiceFromSubscriptionInput) copy;
		// Only the context is reassigned here, through DataImplUtils.clone; the string, long and
		// Boolean fields are left as super.cloneContents set them on the copy.
		that._integratorContext = (IntegratorContext_1)DataImplUtils.clone(this._integratorContext);
	}

	@Override
	protected void lockContents() {
		super.lockContents();
		// Extends the lock to the nested context structure, so that structure is also locked
		// through DataImplUtils.lock and not just this object.
		DataImplUtils.lock(this._integratorContext);
	}

	@Override
	protected void clientValidateContents() throws RuntimeException {
		super.clientValidateContents();
		// Only the two required strings are checked for null; the context and waiver are optional,
		// and the primitive time cannot be null.
		DataImplUtils.clientValidateNotNull(this, "_subscriptionId", _subscriptionId);
		DataImplUtils.clientValidateNotNull(this, "_pricePlanName", _pricePlanName);
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor) {
		super.acceptFields(fieldsVisitor);
		// Fields are visited in propOrder order, each with its matching visit method; a new field
		// needs an entry here as well as in equalContents, hashCodeContents, the propOrder list
		// and the helper.
		fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
		fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID, _subscriptionId);
		fieldsVisitor.visitFieldDateTime(IML_FIELD_TERMINATION_DTM, _terminationDtm);
		fieldsVisitor.visitFieldString(IML_FIELD_PRICE_PLAN_NAME, _pricePlanName);
		fieldsVisitor.visitFieldBoolean(IML_FIELD_EARLY_TERMINATION_SUR_CHARGE_WAIVER, _earlyTerminationSurChargeWaiver);
	}

}
