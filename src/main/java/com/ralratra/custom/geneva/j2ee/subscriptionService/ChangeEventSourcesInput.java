/*
 * Request structure for the CUSTOMECA SubscriptionService carrying an integrator context, a
 * subscription id, three optional identifier strings and an effective date. JAXB binds the private
 * fields directly, in propOrder order. Each field also has a static IMLField descriptor, and
 * acceptFields hands that descriptor and the current value to a FieldsVisitor. Setters call
 * throwIfLocked first, so after lockContents the values cannot change through them. The equality,
 * hash, clone, lock and validation hooks each call the BaseStructure version first, then handle
 * this class's own fields.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeEventSourcesInput", propOrder = { "_integratorContext",
		"_subscriptionId", "_mdn", "_min", "_imsi", "_effectiveDate", })
@IMLInternalAttributes({})
public class ChangeEventSourcesInput extends BaseStructure {
	private static final long serialVersionUID = 6730070222789542143L;

	// Fixed component and service identifiers, returned as constants.
	public String componentId() {
		return "CUSTOMECA";
	}

	public String serviceId() {
		return "SubscriptionService";
	}

	@XmlElement(name = "integratorContext")
	private IntegratorContext_1 _integratorContext;

	public IntegratorContext_1 getIntegratorContext() {
		return _integratorContext;
	}

	public void setIntegratorContext(IntegratorContext_1 _integratorContext) {
		// The lock check runs before the assignment, so a locked instance keeps its old value when
		// it throws.
		throwIfLocked();
		this._integratorContext = _integratorContext;
	}

	// The setter is named by string, so renaming setIntegratorContext means updating this
	// descriptor too.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(
			new IMLStructureType(IntegratorContext_1.class, true),
			"IntegratorContext", ChangeEventSourcesInput.class,
			"setIntegratorContext", IntegratorContext_1.class, "",
			new String[][] {});

	@XmlElement(name = "subscriptionId", required = true)
	private String _subscriptionId;

	public String getSubscriptionId() {
		return _subscriptionId;
	}

	public void setSubscriptionId(String _subscriptionId) {
		throwIfLocked();
		this._subscriptionId = _subscriptionId;
	}

	// This is the only string descriptor built with false as its first argument, and it belongs to
	// the only string field marked required and checked non-null in clientValidateContents.
	private static final IMLField IML_FIELD_SUBSCRIPTION_ID = new IMLField(
			new IMLStringType(false, 40), "SubscriptionId",
			ChangeEventSourcesInput.class, "setSubscriptionId", String.class,
			"", new String[][] {});

	@XmlElement(name = "mdn")
	private String _mdn;

	public String getMDN() {
		return _mdn;
	}

	public void setMDN(String _mdn) {
		throwIfLocked();
		this._mdn = _mdn;
	}

	private static final IMLField IML_FIELD_MDN = new IMLField(
			new IMLStringType(true, 40), "MDN", ChangeEventSourcesInput.class,
			"setMDN", String.class, "", new String[][] {});

	@XmlElement(name = "min")
	private String _min;

	public String getMIN() {
		return _min;
	}

	public void setMIN(String _min) {
		throwIfLocked();
		this._min = _min;
	}

	private static final IMLField IML_FIELD_MIN = new IMLField(
			new IMLStringType(true, 40), "MIN", ChangeEventSourcesInput.class,
			"setMIN", String.class, "", new String[][] {});

	@XmlElement(name = "imsi")
	private String _imsi;

	public String getIMSI() {
		return _imsi;
	}

	public void setIMSI(String _imsi) {
		throwIfLocked();
		this._imsi = _imsi;
	}

	private static final IMLField IML_FIELD_IMSI = new IMLField(
			new IMLStringType(true, 40), "IMSI", ChangeEventSourcesInput.class,
			"setIMSI", String.class, "", new String[][] {});

	// As a primitive long, this field is never null and holds 0 until set.
	@XmlElement(name = "effectiveDate", required = true)
	private long _effectiveDate;

	public long getEffectiveDate() {
		return _effectiveDate;
	}

	public void setEffectiveDate(long _effectiveDate) {
		throwIfLocked();
		this._effectiveDate = _effectiveDate;
	}

	// Descriptor type is date-time, although the value is stored as a plain long.
	private static final IMLField IML_FIELD_EFFECTIVE_DATE = new IMLField(
			IMLDateTimeType.TYPE_DATE_TIME, "EffectiveDate",
			ChangeEventSourcesInput.class, "setEffectiveDate", long.class, "",
			new String[][] {});

	public ChangeEventSourcesInput() {
		// Delegates with Initialize.INIT to the constructor below.
		this(Initialize.INIT);
	}

	public ChangeEventSourcesInput(Initialize __initStructs) {
		super();
		// The result is discarded and no field is set, so every field keeps its Java default:
		// null, or 0 for the date.
		__initStructs.isInitialize();
	}

	// Assigns the fields directly, skipping the setters and their lock check; the context is
	// stored as passed, not copied.
	public ChangeEventSourcesInput(
			IntegratorContext_1 _integratorContext,
			java.lang.String _subscriptionId, java.lang.String _mdn,
			java.lang.String _min, java.lang.String _imsi, long _effectiveDate) {
		super();
		this._integratorContext = _integratorContext;
		this._subscriptionId = _subscriptionId;
		this._mdn = _mdn;
		this._min = _min;
		this._imsi = _imsi;
		this._effectiveDate = _effectiveDate;
	}

	// /////////////////////////////////////////////////////////////////////////
	// -----------------
	// Object Overrides
	// -----------------
	// /////////////////////////////////////////////////////////////////////////

	protected boolean equalContents(Object obj) {
		if (!super.equalContents(obj))
			return false;
		ChangeEventSourcesInput that = (ChangeEventSourcesInput) obj;

		// The five object fields are compared through DataImplUtils; the date is compared with ==.
		return DataImplUtils.equals(this._integratorContext,
				that._integratorContext)
				&& DataImplUtils.equals(this._subscriptionId,
						that._subscriptionId)
				&& DataImplUtils.equals(this._mdn, that._mdn)
				&& DataImplUtils.equals(this._min, that._min)
				&& DataImplUtils.equals(this._imsi, that._imsi)
				&& this._effectiveDate == that._effectiveDate;
	}

	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		// Each step computes h = h * 251 + fieldHash. For example, a base hash of 0, five zero
		// field hashes and a date of 7 give 7.
		h = h * 251 + DataImplUtils.hashCode(this._integratorContext);
		h = h * 251 + DataImplUtils.hashCode(this._subscriptionId);
		h = h * 251 + DataImplUtils.hashCode(this._mdn);
		h = h * 251 + DataImplUtils.hashCode(this._min);
		h = h * 251 + DataImplUtils.hashCode(this._imsi);
		// The (int) cast keeps only the low 32 bits, so dates 0 and 4294967296 add the same
		// amount.
		h = h * 251 + (int) this._effectiveDate;
		return h;
	}

	protected void cloneContents(Object copy) {
		super.cloneContents(copy);
		ChangeEventSourcesInput that = (ChangeEventSourcesInput) copy;

		// Only the context gets its own copy; the other fields are immutable strings or a
		// primitive.
		that._integratorContext = (IntegratorContext_1) DataImplUtils
				.clone(this._integratorContext);
	}

	protected void lockContents() {
		super.lockContents();

		// Locks the nested context as well as this structure.
		DataImplUtils.lock(this._integratorContext);
	}

	protected void clientValidateContents() throws RuntimeException {
		super.clientValidateContents();

		// Only subscriptionId is checked: the other strings are optional and the date, being
		// primitive, cannot be null.
		DataImplUtils.clientValidateNotNull(this, "_subscriptionId",
				this._subscriptionId);
	}

	public void acceptFields(FieldsVisitor fieldsVisitor) {
		super.acceptFields(fieldsVisitor);
		// Fields are visited in the same order as propOrder.
		fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT,
				this._integratorContext);
		fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID,
				this._subscriptionId);
		fieldsVisitor.visitFieldString(IML_FIELD_MDN, this._mdn);
		fieldsVisitor.visitFieldString(IML_FIELD_MIN, this._min);
		fieldsVisitor.visitFieldString(IML_FIELD_IMSI, this._imsi);
		fieldsVisitor.visitFieldDateTime(IML_FIELD_EFFECTIVE_DATE,
				this._effectiveDate);
	}
}
