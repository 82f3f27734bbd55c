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
 * XML element order is fixed by propOrder. Renaming any of the listed fields requires updating
 * this list as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferSubscriptionInput", propOrder = { "_integratorContext", "_subscriptionId", "_targetCustomerRef", "_targetAccountNum", "_transferDtm" })
@IMLInternalAttributes({})
public class TransferSubscriptionInput extends BaseStructure {

	private static final long serialVersionUID = 2050003116527007841L;
	
	public String componentId() {
		return "CUSTOMECA";
	}
	
	public String serviceId() {
		return "SubscriptionService";
	}

	// integratorContext
	@XmlElement(name = "integratorContext")
	private IntegratorContext_1 _integratorContext;

	public IntegratorContext_1 getIntegratorContext() {
		return _integratorContext;
	}

	public void setIntegratorContext(IntegratorContext_1 _integratorContext) {
		throwIfLocked();
		this._integratorContext = _integratorContext;
	}

	// Context is a nested structure validated by its own type. The empty prefix string and empty
	// attribute array are the same for every field here.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(new IMLStructureType(IntegratorContext_1.class, true), "IntegratorContext", TransferSubscriptionInput.class, "setIntegratorContext", IntegratorContext_1.class, "", new String[][] { });

	// subscription ID
	@XmlElement(name = "subscriptionId", required = true)
	private String _subscriptionId;

	public String getSubscriptionId() {
		return _subscriptionId;
	}

	public void setSubscriptionId(String _subscriptionId) {
		throwIfLocked();
		this._subscriptionId = _subscriptionId;
	}

	// Subscription ID is a string limited to 40 characters. The boolean given to IMLStringType is
	// false for every string field in this class.
	private static final IMLField IML_FIELD_SUBSCRIPTION_ID = new IMLField(new IMLStringType(false, 40), "SubscriptionId", TransferSubscriptionInput.class, "setSubscriptionId", String.class, "", new String[][] { });

	// target customer ref
	@XmlElement(name = "targetCustomerRef", required = true)
	private String _targetCustomerRef;

	public String getTargetCustomerRef() {
		return _targetCustomerRef;
	}

	public void setTargetCustomerRef(String _targetCustomerRef) {
		throwIfLocked();
		this._targetCustomerRef = _targetCustomerRef;
	}

	// Target customer ref and account number are each limited to 20 characters. Both are also
	// required in the XML mapping and checked non-null on the client.
	private static final IMLField IML_FIELD_TARGET_CUSTOMER_REF = new IMLField(new IMLStringType(false, 20), "TargetCustomerRef", TransferSubscriptionInput.class, "setTargetCustomerRef", String.class, "", new String[][] { });
	
	// target account number
	@XmlElement(name = "targetAccountNum", required = true)
	private String _targetAccountNum;

	public String getTargetAccountNum() {
		return _targetAccountNum;
	}

	public void setTargetAccountNum(String _targetAccountNum) {
		throwIfLocked();
		this._targetAccountNum = _targetAccountNum;
	}

	private static final IMLField IML_FIELD_TARGET_ACCOUNT_NUM = new IMLField(new IMLStringType(false, 20), "TargetAccountNum", TransferSubscriptionInput.class, "setTargetAccountNum", String.class, "", new String[][] { });

	// transfer date
	@XmlElement(name = "transferDtm", required = true)
	private long _transferDtm;

	public long getTransferDtm() {
		return _transferDtm;
	}

	public void setTransferDtm(long _transferDtm) {
		throwIfLocked();
		this._transferDtm = _transferDtm;
	}

	// Transfer date is a primitive long, so the client null checks cannot cover it. An omitted
	// value arrives as 0.
	private static final IMLField IML_FIELD_TRANSFER_DTM = new IMLField(IMLDateTimeType.TYPE_DATE_TIME, "TransferDtm", TransferSubscriptionInput.class, "setTransferDtm", long.class, "", new String[][] { });

	/** Creates a new instance of TransferSubscriptionInput */
	public TransferSubscriptionInput() {
		// The no-argument constructor delegates with Initialize.INIT.
		this(Initialize.INIT);
	}

	public TransferSubscriptionInput(Initialize __initStructs) {
		__initStructs.isInitialize();
	}

	// Assigns fields directly without calling throwIfLocked and without validating, so a freshly
	// built instance may hold nulls until acceptFields or clientValidateContents runs.
	public TransferSubscriptionInput(IntegratorContext_1 _integratorContext, String _subscriptionId, String _targetCustomerRef, String _targetAccountNum, long _transferDtm) {
		this._integratorContext = _integratorContext;
		this._subscriptionId = _subscriptionId;
		this._targetCustomerRef = _targetCustomerRef;
		this._targetAccountNum = _targetAccountNum;
		this._transferDtm = _transferDtm;
	}

	/*
	 * Compares this data object with a given object and determines if their
	 * contents are the same.
	 * 
	 * @param obj: The given object to compare this object with.
	 * 
	 * @return boolean: True if their contents are the same, false otherwise.
	 */
	protected boolean equalContents(Object obj) {
		// Type and base checks are left to the superclass. The cast below relies on that check
		// having already rejected objects of other types.
		if (!super.equalContents(obj))
			return false;
		TransferSubscriptionInput that = (TransferSubscriptionInput) obj;
		return DataImplUtils.equals(this._integratorContext,
				that._integratorContext)
				&& DataImplUtils.equals(this._subscriptionId,
						that._subscriptionId)
				&& DataImplUtils.equals(this._targetCustomerRef,
						that._targetCustomerRef)
				&& DataImplUtils.equals(this._targetAccountNum,
						that._targetAccountNum)
				&& (this._transferDtm == that._transferDtm);
	}

	/*
	 * Returns the hashcode value for this data object.
	 * 
	 * @return int: The hashcode value for this object.
	 */
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		// Each field is folded in as h = h * 251 + fieldHash. For example, a base hash of 1 and a
		// context hash of 2 give 1 * 251 + 2 = 253 before the next field.
		final int ODDINT = 251;
		h = h * ODDINT + DataImplUtils.hashCode(this._integratorContext);
		h = h * ODDINT + DataImplUtils.hashCode(this._subscriptionId);
		h = h * ODDINT + DataImplUtils.hashCode(this._targetCustomerRef);
		h = h * ODDINT + DataImplUtils.hashCode(this._targetAccountNum);
		// The cast keeps only the low 32 bits of the date. Two times that differ only in their
		// high bits hash alike, though equalContents still tells them apart.
		h = h * ODDINT + (int) this._transferDtm;
		return h;
	}

	/*
	 * Clones the contents of this data object and stores them into the given
	 * object.
	 * 
	 * @param copy: The given object to clone(copy) the contents of this object
	 * into.
	 */
	protected void cloneContents(Object copy) {
		// Only the context needs a deep copy. The strings are immutable and the long is a
		// primitive, so they need no copy here.
		super.cloneContents(copy);
		TransferSubscriptionInput that = (TransferSubscriptionInput) copy;
		that._integratorContext = (IntegratorContext_1) DataImplUtils
				.clone(this._integratorContext);
	}

	/*
	 * Locks the contents of this data object. Disallows the changing of the
	 * contents of this data object.
	 */
	protected void lockContents() {
		super.lockContents();
		// The nested context is locked too, so a locked input cannot be changed through
		// getIntegratorContext() either.
		DataImplUtils.lock(this._integratorContext);
	}

	/*
	 * Validates the contents of this object on the client side.
	 * 
	 * @throws java.lang.RuntimeException: Thrown if any application validation
	 * errors occur.
	 */
	protected void clientValidateContents() throws java.lang.RuntimeException {
		// Only the three strings are checked here. The context may be null on the client side, and
		// the long date cannot be null.
		super.clientValidateContents();
		DataImplUtils.clientValidateNotNull(this, "_subscriptionId",
				this._subscriptionId);
		DataImplUtils.clientValidateNotNull(this, "_targetCustomerRef",
				this._targetCustomerRef);
		DataImplUtils.clientValidateNotNull(this, "_targetAccountNum",
			this._targetAccountNum);
	}

	/*
	 * Accept a FieldsVisitor object.
	 * 
	 * @param fieldsVisitor: The FieldsVisitor to be visited.
	 */
	public void acceptFields(FieldsVisitor fieldsVisitor) {
		// Visits fields in the same order as propOrder. Order matters if the visitor reports the
		// first failure it finds.
		super.acceptFields(fieldsVisitor);
		fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT,
				this._integratorContext);
		fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID,
				this._subscriptionId);
		fieldsVisitor.visitFieldString(IML_FIELD_TARGET_CUSTOMER_REF,
				this._targetCustomerRef);
		fieldsVisitor.visitFieldString(IML_FIELD_TARGET_ACCOUNT_NUM,
				this._targetAccountNum);
		fieldsVisitor.visitFieldDateTime(IML_FIELD_TRANSFER_DTM,
				this._transferDtm);
	}

}
