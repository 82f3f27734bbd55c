/*
 * Holds the request values for restoring a subscription: an optional context structure, a required
 * subscription id and a restore time held as a long. Every setter calls throwIfLocked before it
 * assigns. The overridden BaseStructure hooks for equality, hashing, cloning, locking, null checks
 * and field visiting follow the same three-field order. Static IMLField descriptors pair each
 * field with its type object and setter name for acceptFields to pass to a visitor.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLDateTimeType;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses the Java field names and fixes the element order as context, subscription id,
 * then restore time.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RestoreSubscriptionInput", propOrder = { "_integratorContext", "_subscriptionId", "_restoreDate" })
@IMLInternalAttributes({})
public class RestoreSubscriptionInput extends BaseStructure 
{
	private static final long serialVersionUID = -6844365497208235550L;
	

   	// componentId and serviceId return constant strings, the same for every instance.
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
    	// throwIfLocked comes first, so a throw leaves the previous value untouched; all three
    	// setters follow this order.
    	throwIfLocked();
        this._integratorContext = _integratorContext;
	}
			    	
	// The setter name is a string literal, so renaming the method without this text breaks the
	// link between them.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(
			new IMLStructureType(IntegratorContext_1.class, true), 
				"IntegratorContext", RestoreSubscriptionInput.class, "setIntegratorContext", IntegratorContext_1.class, "", new String[][]{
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
				"SubscriptionId", RestoreSubscriptionInput.class, "setSubscriptionId", String.class, "", new String[][]{
    		});

    // As a primitive long, an unset restore time reads as 0 and cannot be null, so validation does
    // not cover it.
    @XmlElement(name = "restoreDate", required = true)
    private long _restoreDate;
    
	public long getRestoreDate() 
   	{
		return _restoreDate;
	}

    public void setRestoreDate(long _restoreDate) 
    {
    	throwIfLocked();
        this._restoreDate = _restoreDate;
	}
			    	
	private static final IMLField IML_FIELD_RESTORE_DATE = new IMLField(
			IMLDateTimeType.TYPE_DATE_TIME, 
				"RestoreDate", RestoreSubscriptionInput.class, "setRestoreDate", long.class, "", new String[][]{
    		});

    
    /**
     * Creates RestoreSubscriptionInput object.
     */
    public RestoreSubscriptionInput()
    {
		// Routes the no-argument form through the Initialize constructor with INIT.
		this(Initialize.INIT);
	}
		

    /**
     * Initializes RestoreSubscriptionInput object.
     * @param __initStructs initialization mode.
     */
    public RestoreSubscriptionInput(Initialize __initStructs) 
    {
    	// isInitialize's result is ignored and no field is touched, so the context and id start
    	// null and the restore time starts at 0.
    	__initStructs.isInitialize();
    }
    
    /**
     * Creates RestoreSubscriptionInput object.
     * @param _integratorContext    Element.
     * @param _subscriptionId    Element.
     * @param _restoreDate    Element.
     */
    public RestoreSubscriptionInput
    (
        IntegratorContext_1 _integratorContext,
        String _subscriptionId,
        long _restoreDate
    )
    {
    	// Direct assignment with no lock check or validation; a null subscription id passes here
    	// and is caught only by clientValidateContents.
    	this._integratorContext = _integratorContext;
    	this._subscriptionId = _subscriptionId;
    	this._restoreDate = _restoreDate;
    }

	@Override
	protected boolean equalContents(Object obj) {
		if ( !super.equalContents(obj) )
			return false;
		// Cast only after super.equalContents succeeds; the restore time is compared as a full
		// long.
		final RestoreSubscriptionInput that = (RestoreSubscriptionInput) obj;
	   	return
	    	 DataImplUtils.equals(this._integratorContext, that._integratorContext) &&
	    	 DataImplUtils.equals(this._subscriptionId, that._subscriptionId) &&
	     	 this._restoreDate == that._restoreDate;
	}

	@Override
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		h = 251 * h + DataImplUtils.hashCode(_integratorContext); 
		h = 251 * h + DataImplUtils.hashCode(_subscriptionId); 
		// Truncating to int drops the high 32 bits, so 1 and 4294967297 both add 1 here while
		// still comparing unequal.
		h = 251 * h + (int)_restoreDate; 
		return h;
	}

	@Override
	protected void cloneContents(Object copy) {
		super.cloneContents(copy);
		final RestoreSubscriptionInput that = (RestoreSubscriptionInput) copy;
		// Only the context is deep-cloned here; the id and time on the copy are left as
		// super.cloneContents set them.
		that._integratorContext = (IntegratorContext_1)DataImplUtils.clone(this._integratorContext);
	}

	@Override
	protected void lockContents() {
		super.lockContents();
		// Locking reaches the nested context structure as well as this object.
		DataImplUtils.lock(this._integratorContext);
	}

	@Override
	protected void clientValidateContents() throws RuntimeException {
		super.clientValidateContents();
		// The subscription id is the only field checked, because the context is optional and the
		// long cannot be null.
		DataImplUtils.clientValidateNotNull(this, "_subscriptionId", _subscriptionId);
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor) {
		super.acceptFields(fieldsVisitor);
		// Visit order follows propOrder; adding a field means updating this list, the other hooks
		// and the helper.
		fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
		fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID, _subscriptionId);
		fieldsVisitor.visitFieldDateTime(IML_FIELD_RESTORE_DATE, _restoreDate);
	}

}
