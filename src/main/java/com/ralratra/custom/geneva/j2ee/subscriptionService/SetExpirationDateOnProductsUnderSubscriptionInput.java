/*
 * Carries the four input values of the set-expiration-date-on-products-under-subscription
 * operation: an optional integrator context, a required subscription id, a termination date-time
 * held as a long, and an optional early-termination surcharge waiver flag. JAXB reads and writes
 * the private fields directly, and the static IMLField descriptors describe each field to a
 * FieldsVisitor through acceptFields. The BaseStructure hooks for equality, hashing, cloning,
 * locking and validation are each overridden to first call the superclass and then handle these
 * fields. Once lockContents has run, every setter throws through throwIfLocked, so all values must
 * be set before the object is locked.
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
 * propOrder lists Java field names, not XML names, and fixes the element order; it matches the
 * order in which acceptFields visits the fields and the helper registers its element descriptors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetExpirationDateOnProductsUnderSubscriptionInput", propOrder =
{ "_integratorContext", "_subscriptionId",
		"_terminationDtmNbl", "_earlyTerminationSurChargeWaiver" })
@IMLInternalAttributes(
{} )
public class SetExpirationDateOnProductsUnderSubscriptionInput extends BaseStructure
{
	private static final long serialVersionUID = -876793952784854302L;

	// Returns the same value as IML_COMPONENT_ID in SubscriptionServiceLocalService, and serviceId
	// below matches IML_SERVICE_ID there.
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

	public void setIntegratorContext(
			IntegratorContext_1 _integratorContext)
	{
		// Each setter checks the lock first, so once lockContents has run the field keeps its
		// value.
		throwIfLocked();
		this._integratorContext = _integratorContext;
	}

	// The setter is named here only as a string, so renaming setIntegratorContext means changing
	// this string as well.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(
			new IMLStructureType(
					IntegratorContext_1.class, true ),
			"IntegratorContext",
			SetExpirationDateOnProductsUnderSubscriptionInput.class,
			"setIntegratorContext",
			IntegratorContext_1.class, "",
			new String[][]
			{} );

	// required = true matches clientValidateContents, which rejects a null subscription id before
	// the request is sent.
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
			new IMLStringType( false, 40 ),
			"SubscriptionId",
			SetExpirationDateOnProductsUnderSubscriptionInput.class,
			"setSubscriptionId",
			String.class, "",
			new String[][]
			{} );

	// The XML element is terminationDtm although the Java field carries an Nbl suffix; because the
	// field is a primitive long it can never be null, so the nullable date-time descriptor below
	// is what marks it as optional.
	@XmlElement(name = "terminationDtm")
	private long _terminationDtmNbl;

	public long getTerminationDtmNbl()
	{
		return _terminationDtmNbl;
	}

	public void setTerminationDtmNbl(long _terminationDtmNbl)
	{
		throwIfLocked();
		this._terminationDtmNbl = _terminationDtmNbl;
	}

	// Uses the nullable date-time type, and the helper flags the same field as date-time, nullable
	// and minOccurs zero.
	private static final IMLField IML_FIELD_TERMINATION_DTM = new IMLField(
			IMLDateTimeType.TYPE_DATE_TIME_NULLABLE,
			"TerminationDtm",
			SetExpirationDateOnProductsUnderSubscriptionInput.class,
			"setTerminationDtmNbl",
			long.class, "",
			new String[][]
			{} );

	@XmlElement(name = "earlyTerminationSurChargeWaiver")
	private Boolean _earlyTerminationSurChargeWaiver;

	public Boolean getEarlyTerminationSurChargeWaiver()
	{
		return _earlyTerminationSurChargeWaiver;
	}

	public void setEarlyTerminationSurChargeWaiver(
			Boolean _earlyTerminationSurChargeWaiver)
	{
		throwIfLocked();
		this._earlyTerminationSurChargeWaiver =
				_earlyTerminationSurChargeWaiver;
	}

	private static final IMLField IML_FIELD_EARLY_TERMINATION_SUR_CHARGE_WAIVER = new IMLField(
			IMLBooleanType.TYPE_BOOLEAN_NULLABLE,
			"EarlyTerminationSurChargeWaiver",
			SetExpirationDateOnProductsUnderSubscriptionInput.class,
			"setEarlyTerminationSurChargeWaiver",
			Boolean.class, "",
			new String[][]
			{} );

	/**
	 * Constructor - INTERNAL USE ONLY
	 */
	public SetExpirationDateOnProductsUnderSubscriptionInput()
	{
		// The no-argument constructor goes through the Initialize constructor, so it also gets the
		// Long.MIN_VALUE default for the termination date.
		this( Initialize.INIT );
	}

	/**
	 * Constructor - INTERNAL USE ONLY
	 */
	public SetExpirationDateOnProductsUnderSubscriptionInput(
			Initialize __initStructs)
	{
		__initStructs.isInitialize();
		// The date starts at Long.MIN_VALUE rather than 0, so a new input does not carry the epoch
		// instant as if it were a real termination date.
		_terminationDtmNbl = Long.MIN_VALUE;
	}

	// CHECKSTYLE OFF: HiddenFieldCheck
	/**
	 * Constructor -
	 * INTERNAL USE ONLY
	 * 
	 * @param _integratorContext
	 *            INTERNAL USE ONLY
	 * 
	 * @param _subscriptionId
	 *            INTERNAL USE ONLY
	 * 
	 * @param _terminationDtmNbl
	 *            INTERNAL USE ONLY
	 * 
	 * @param _earlyTerminationSurChargeWaiver
	 *            INTERNAL USE ONLY
	 * 
	 */
	public SetExpirationDateOnProductsUnderSubscriptionInput(
			IntegratorContext_1 _integratorContext,
			String _subscriptionId,
			long _terminationDtmNbl,
			Boolean _earlyTerminationSurChargeWaiver)
	{
		// Stores the values exactly as passed, with no lock check and no default; a caller with no
		// termination date must pass Long.MIN_VALUE itself to match the other constructors.
		this._integratorContext = _integratorContext;
		this._subscriptionId = _subscriptionId;
		this._terminationDtmNbl = _terminationDtmNbl;
		this._earlyTerminationSurChargeWaiver =
				_earlyTerminationSurChargeWaiver;
	}

	@Override
	protected boolean equalContents(Object obj)
	{
		if ( !super.equalContents( obj ) )
		{
			return false;
		}
		final SetExpirationDateOnProductsUnderSubscriptionInput that = (SetExpirationDateOnProductsUnderSubscriptionInput) obj;
		// This cast happens only after super.equalContents has returned true; the two long dates
		// are compared with == and the other fields through DataImplUtils.equals.
		return DataImplUtils.equals( _integratorContext,
				that._integratorContext )
				&&
				DataImplUtils.equals( _subscriptionId, that._subscriptionId )
				&&
				_terminationDtmNbl == that._terminationDtmNbl
				&&
				DataImplUtils.equals(
						_earlyTerminationSurChargeWaiver,
						that._earlyTerminationSurChargeWaiver );
	}

	@Override
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();
		// Each field folds into the hash with multiplier 251, in the same field order used by
		// equalContents.
		h = h * 251 + DataImplUtils.hashCode( _integratorContext );
		h = h * 251 + DataImplUtils.hashCode( _subscriptionId );
		// The cast keeps only the low 32 bits of the date; for example Long.MIN_VALUE casts to 0,
		// so the unset date adds nothing to h.
		h = h * 251 + (int) _terminationDtmNbl;
		h =
				h
						* 251
						+ DataImplUtils.hashCode( _earlyTerminationSurChargeWaiver );
		return h;
	}

	@Override
	protected void cloneContents(Object copy)
	{
		super.cloneContents( copy );
		final SetExpirationDateOnProductsUnderSubscriptionInput that = (SetExpirationDateOnProductsUnderSubscriptionInput) copy;
		// Only the nested integrator context is deep-copied here; the String, Boolean and long
		// fields are immutable or primitive.
		that._integratorContext = (IntegratorContext_1) DataImplUtils.clone( _integratorContext );
	}

	@Override
	protected void lockContents()
	{
		super.lockContents();
		// Locks the nested context as well, so its contents cannot be changed through
		// getIntegratorContext after this structure is locked.
		DataImplUtils.lock( _integratorContext );
	}

	@Override
	protected void clientValidateContents() throws RuntimeException
	{
		super.clientValidateContents();
		// Only the subscription id is checked for null; the context, the date and the waiver may
		// all be absent.
		DataImplUtils.clientValidateNotNull( this, "_subscriptionId",
				_subscriptionId );
	}

	@Override
	public void acceptFields(final FieldsVisitor fieldsVisitor)
	{
		super.acceptFields( fieldsVisitor );
		// Visits the four fields in propOrder order, each with the visitor method that matches its
		// IML type.
		fieldsVisitor.visitFieldStructure( IML_FIELD_INTEGRATOR_CONTEXT,
				_integratorContext );
		fieldsVisitor.visitFieldString( IML_FIELD_SUBSCRIPTION_ID,
				_subscriptionId );
		fieldsVisitor.visitFieldDateTime( IML_FIELD_TERMINATION_DTM,
				_terminationDtmNbl );
		fieldsVisitor.visitFieldBoolean( IML_FIELD_EARLY_TERMINATION_SUR_CHARGE_WAIVER,
				_earlyTerminationSurChargeWaiver );
	}
}
