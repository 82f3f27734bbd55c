/*
 * Holds one dated record of account attributes: an account number, an effective date-time held as
 * a long, an int domain id and eleven other optional strings. Each field has a getter, a
 * lock-checked setter and a static IMLField descriptor. acceptFields hands every value with its
 * descriptor to a FieldsVisitor, in the same order as the XML propOrder. equalContents,
 * hashCodeContents and clientValidateContents each call the BaseStructure version first and then
 * add this class's fields, so the inherited checks always run before the local ones.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLDateTimeType;
import com.ralratra.pla.iml.type.IMLInt32Type;
import com.ralratra.pla.iml.type.IMLStringType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Because access is XmlAccessType.FIELD, JAXB reads and writes the private fields directly rather
 * than going through the setters, so XML binding never reaches throwIfLocked. propOrder fixes the
 * element order in the XML and must list every bound field by its Java field name, with the
 * leading underscore.
 */
@SuppressWarnings({"ValueObjectRequiresEquals", "UnusedDeclaration"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountAttributeHistoryData", propOrder = {
        "_accountNum",
        "_effectiveDtm",
        "_accountType",
        "_accountStanding",
        "_doBusinessAs",
        "_primarySubscriptionId",
        "_refundDepositByCheckFlag",
        "_heldBillReason",
        "_separatePageFlag",
        "_allCallDetailFlag",
        "_lateFeeExemptIndicator",
        "_billShockMsgsToSubsLevel",
        "_erateType",
        "_domainId"
})
@IMLInternalAttributes({})
public class AccountAttributeHistoryData extends BaseStructure {

	// Keep this constant unchanged while the serialized form stays compatible, or Java
	// deserialization of instances written earlier fails with InvalidClassException.
	private static final long serialVersionUID = -8305290792388532242L;

	// Returns the same constant for every instance, whatever the field values.
	public String componentId() {
		return "CUSTOMECA";
	}

	// Like componentId, this is a fixed value that ignores instance state.
	public String serviceId() {
		return "AccountService";
	}

	// required = true only marks the element in the XML schema; at run time the one null check on
	// this field is in clientValidateContents.
	@XmlElement(name = "accountNum", required = true)
	private String _accountNum;

	public String getAccountNum() {
		return _accountNum;
	}

	// throwIfLocked runs before the assignment, so a call that throws leaves the old value in
	// place.
	public void setAccountNum(String _accountNum) {
		throwIfLocked();
		this._accountNum = _accountNum;
	}

	// The setter is named here by a string, and the compiler does not check it, so renaming
	// setAccountNum means changing this argument too. The empty String[][] is the same in every
	// descriptor in this class.
	private static final IMLField IML_FIELD_ACCOUNT_NUM = new IMLField(
			new IMLStringType(false, 20),
			"AccountNum",
			AccountAttributeHistoryData.class,
			"setAccountNum",
			String.class,
			"",
			new String[][]{

			});

	// A primitive long, so it can never be null; on the no-argument path it stays 0 until set.
	@XmlElement(name = "effectiveDtm", required = true)
	private long _effectiveDtm;

	public long getEffectiveDtm() {
		return _effectiveDtm;
	}

	public void setEffectiveDtm(long _effectiveDtm) {
		throwIfLocked();
		this._effectiveDtm = _effectiveDtm;
	}

	// long.class matches the primitive parameter of setEffectiveDtm; the time is carried as a
	// long, not as a date object.
	private static final IMLField IML_FIELD_EFFECTIVE_DTM = new IMLField(
			IMLDateTimeType.TYPE_DATE_TIME,
			"EffectiveDtm",
			AccountAttributeHistoryData.class,
			"setEffectiveDtm",
			long.class, "", new String[][]{

	});

	// Like the other optional strings below, this may stay null, and no validation here rejects
	// null.
	@XmlElement(name = "accountType")
	private String _accountType;

	public String getAccountType() {
		return _accountType;
	}

	public void setAccountType(String _accountType) {
		throwIfLocked();
		this._accountType = _accountType;
	}

	// Each optional string descriptor follows this pattern: an IMLStringType, the element name,
	// this class, the setter name as a string, String.class and empty extra arrays.
	private static final IMLField IML_FIELD_ACCOUNT_TYPE = new IMLField(
			new IMLStringType(true, 40),
			"AccountType",
			AccountAttributeHistoryData.class,
			"setAccountType",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "accountStanding")
	private String _accountStanding;

	public String getAccountStanding() {
		return _accountStanding;
	}

	public void setAccountStanding(String _accountStanding) {
		throwIfLocked();
		this._accountStanding = _accountStanding;
	}

	private static final IMLField IML_FIELD_ACCOUNT_STANDING = new IMLField(
			new IMLStringType(true, 40),
			"AccountStanding",
			AccountAttributeHistoryData.class,
			"setAccountStanding",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "doBusinessAs")
	private String _doBusinessAs;

	public String getDoBusinessAs() {
		return _doBusinessAs;
	}

	public void setDoBusinessAs(String _doBusinessAs) {
		throwIfLocked();
		this._doBusinessAs = _doBusinessAs;
	}

	// The only optional string descriptor whose IMLStringType uses a different second argument
	// from its neighbours; change it only together with whatever reads these descriptors.
	private static final IMLField IML_FIELD_DO_BUSINESS_AS = new IMLField(
			new IMLStringType(true, 64),
			"DoBusinessAs",
			AccountAttributeHistoryData.class,
			"setDoBusinessAs",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "primarySubscriptionId")
	private String _primarySubscriptionId;

	public String getPrimarySubscriptionId() {
		return _primarySubscriptionId;
	}

	public void setPrimarySubscriptionId(String _primarySubscriptionId) {
		throwIfLocked();
		this._primarySubscriptionId = _primarySubscriptionId;
	}

	private static final IMLField IML_FIELD_PRIMARY_SUBSCRIPTION_ID = new IMLField(
			new IMLStringType(true, 20),
			"PrimarySubscriptionId",
			AccountAttributeHistoryData.class,
			"setPrimarySubscriptionId",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "refundDepositByCheckFlag")
	private String _refundDepositByCheckFlag;

	public String getRefundDepositByCheckFlag() {
		return _refundDepositByCheckFlag;
	}

	public void setRefundDepositByCheckFlag(String _refundDepositByCheckFlag) {
		throwIfLocked();
		this._refundDepositByCheckFlag = _refundDepositByCheckFlag;
	}

	private static final IMLField IML_FIELD_REFUND_DEPOSIT_BY_CHECK_FLAG = new IMLField(
			new IMLStringType(true, 40),
			"RefundDepositByCheckFlag",
			AccountAttributeHistoryData.class,
			"setRefundDepositByCheckFlag",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "heldBillReason")
	private String _heldBillReason;

	public String getHeldBillReason() {
		return _heldBillReason;
	}

	public void setHeldBillReason(String _heldBillReason) {
		throwIfLocked();
		this._heldBillReason = _heldBillReason;
	}

	private static final IMLField IML_FIELD_HELD_BILL_REASON = new IMLField(
			new IMLStringType(true, 40),
			"HeldBillReason",
			AccountAttributeHistoryData.class,
			"setHeldBillReason",
			String.class,
			"",
			new String[][]{

			});

	@XmlElement(name = "separatePageFlag")
	private String _separatePageFlag;

	public String getSeparatePageFlag() {
		return _separatePageFlag;
	}

	public void setSeparatePageFlag(String _separatePageFlag) {
		throwIfLocked();
		this._separatePageFlag = _separatePageFlag;
	}

	private static final IMLField IML_FIELD_SEPARATE_PAGE_FLAG = new IMLField(
			new IMLStringType(true, 40),
			"SeparatePageFlag",
			AccountAttributeHistoryData.class,
			"setSeparatePageFlag",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "allCallDetailFlag")
	private String _allCallDetailFlag;

	public String getAllCallDetailFlag() {
		return _allCallDetailFlag;
	}

	public void setAllCallDetailFlag(String _allCallDetailFlag) {
		throwIfLocked();
		this._allCallDetailFlag = _allCallDetailFlag;
	}

	private static final IMLField IML_FIELD_ALL_CALL_DETAIL_FLAG = new IMLField(
			new IMLStringType(true, 40),
			"AllCallDetailFlag",
			AccountAttributeHistoryData.class,
			"setAllCallDetailFlag",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "lateFeeExemptIndicator")
	private String _lateFeeExemptIndicator;

	public String getLateFeeExemptIndicator() {
		return _lateFeeExemptIndicator;
	}

	public void setLateFeeExemptIndicator(String _lateFeeExemptIndicator) {
		throwIfLocked();
		this._lateFeeExemptIndicator = _lateFeeExemptIndicator;
	}

	private static final IMLField IML_FIELD_LATE_FEE_EXEMPT_INDICATOR = new IMLField(
			new IMLStringType(true, 40),
			"LateFeeExemptIndicator",
			AccountAttributeHistoryData.class,
			"setLateFeeExemptIndicator",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "billShockMsgsToSubsLevel")
	private String _billShockMsgsToSubsLevel;

	public String getBillShockMsgsToSubsLevel() {
		return _billShockMsgsToSubsLevel;
	}

	public void setBillShockMsgsToSubsLevel(String _billShockMsgsToSubsLevel) {
		throwIfLocked();
		this._billShockMsgsToSubsLevel = _billShockMsgsToSubsLevel;
	}

	private static final IMLField IML_FIELD_BILL_SHOCK_MSGS_TO_SUBS_LEVEL = new IMLField(
			new IMLStringType(true, 40),
			"BillShockMsgsToSubsLevel",
			AccountAttributeHistoryData.class,
			"setBillShockMsgsToSubsLevel",
			String.class,
			"",
			new String[][]{

			});
	@XmlElement(name = "erateType")
	private String _erateType;

	public String getErateType() {
		return _erateType;
	}

	public void setErateType(String _erateType) {
		throwIfLocked();
		this._erateType = _erateType;
	}

	private static final IMLField IML_FIELD_ERATE_TYPE = new IMLField(
			new IMLStringType(true, 40),
			"ErateType",
			AccountAttributeHistoryData.class,
			"setErateType",
			String.class,
			"",
			new String[][]{

			});

	// required = true here concerns only the schema; as a primitive int the field defaults to 0
	// and cannot be null.
	@XmlElement(name = "domainId", required = true)
	private int _domainId;

	public int getDomainId() {
		return _domainId;
	}

	public void setDomainId(int _domainId) {
		throwIfLocked();
		this._domainId = _domainId;
	}

	// int.class must match the primitive parameter of setDomainId, just as long.class does for the
	// effective date-time.
	private static final IMLField IML_FIELD_DOMAIN_ID = new IMLField(
			IMLInt32Type.TYPE_INT32_MAX_DIGITS_9,
			"DomainId",
			AccountAttributeHistoryData.class,
			"setDomainId",
			int.class, "", new String[][]{

	});
	// Delegates to the Initialize constructor with Initialize.INIT, so both paths leave every
	// string null and both numbers 0.
	public AccountAttributeHistoryData() {
		this(Initialize.INIT);
	}

	// The result of isInitialize() is discarded and no field is set; a null argument throws
	// NullPointerException at this call.
	public AccountAttributeHistoryData(Initialize __initStructs) {
		__initStructs.isInitialize();
	}

	// The parameters follow propOrder. Values are assigned straight to the fields, so
	// throwIfLocked is not called and nothing is validated here; a null account number is caught
	// only later by clientValidateContents.
	public AccountAttributeHistoryData(String _accountNum,
	 long _effectiveDtm,
	 String _accountType,
	 String _accountStanding,
	 String _doBusinessAs,
	 String _primarySubscriptionId,
	 String _refundDepositByCheckFlag,
	 String _heldBillReason,
	 String _separatePageFlag,
	 String _allCallDetailFlag,
	 String _lateFeeExemptIndicator,
	 String _billShockMsgsToSubsLevel,
	 String _erateType,
	 int _domainId) {
		this._accountNum = _accountNum;
		this._effectiveDtm = _effectiveDtm;
		this._accountType = _accountType;
		this._accountStanding = _accountStanding;
		this._doBusinessAs = _doBusinessAs;
		this._primarySubscriptionId = _primarySubscriptionId;
		this._refundDepositByCheckFlag = _refundDepositByCheckFlag;
		this._heldBillReason = _heldBillReason;
		this._separatePageFlag = _separatePageFlag;
		this._allCallDetailFlag = _allCallDetailFlag;
		this._lateFeeExemptIndicator = _lateFeeExemptIndicator;
		this._billShockMsgsToSubsLevel = _billShockMsgsToSubsLevel;
		this._erateType = _erateType;
		this._domainId = _domainId;
	}

	// The cast below assumes super.equalContents returns true only for an object of this class;
	// otherwise it throws ClassCastException. The chain stops at the first field that differs.
	protected boolean equalContents(Object obj) {
		if (super.equalContents(obj) == false) {
			return false;
		}

		AccountAttributeHistoryData that = (AccountAttributeHistoryData) obj;

		// Primitives are compared with == and strings with DataImplUtils.equals, in the same field
		// order as hashCodeContents, so any field added to one method must be added to the other.
		return DataImplUtils.equals(_accountNum, that._accountNum)
		 && _effectiveDtm==that._effectiveDtm
		 && DataImplUtils.equals(_accountType, that._accountType)
		 && DataImplUtils.equals(_accountStanding, that._accountStanding)
		 && DataImplUtils.equals(_doBusinessAs, that._doBusinessAs)
		 && DataImplUtils.equals(_primarySubscriptionId, that._primarySubscriptionId)
		 && DataImplUtils.equals(_refundDepositByCheckFlag, that._refundDepositByCheckFlag)
		 && DataImplUtils.equals(_heldBillReason, that._heldBillReason)
		 && DataImplUtils.equals(_separatePageFlag, that._separatePageFlag)
		 && DataImplUtils.equals(_allCallDetailFlag, that._allCallDetailFlag)
		 && DataImplUtils.equals(_lateFeeExemptIndicator, that._lateFeeExemptIndicator)
		 && DataImplUtils.equals(_billShockMsgsToSubsLevel, that._billShockMsgsToSubsLevel)
		 && DataImplUtils.equals(_erateType, that._erateType)
		 && _domainId==that._domainId;
		}

	// Each step multiplies by 251 and adds the next field's hash, and int overflow wraps silently.
	// For example, with a super result of 0, an account-number hash of 5 and an effectiveDtm of 3,
	// h goes 0, then 5, then 5*251+3 = 1258.
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		h = h * 251 + DataImplUtils.hashCode(_accountNum);
		// The cast keeps only the low 32 bits of the long, so two times that differ only in their
		// high bits hash the same. That still agrees with equalContents, which compares the full
		// value.
		h = h * 251 + (int) _effectiveDtm;
		h = h * 251 + DataImplUtils.hashCode(_accountType);
		h = h * 251 + DataImplUtils.hashCode(_accountStanding);
		h = h * 251 + DataImplUtils.hashCode(_doBusinessAs);
		h = h * 251 + DataImplUtils.hashCode(_primarySubscriptionId);
		h = h * 251 + DataImplUtils.hashCode(_refundDepositByCheckFlag);
		h = h * 251 + DataImplUtils.hashCode(_heldBillReason);
		h = h * 251 + DataImplUtils.hashCode(_separatePageFlag);
		h = h * 251 + DataImplUtils.hashCode(_allCallDetailFlag);
		h = h * 251 + DataImplUtils.hashCode(_lateFeeExemptIndicator);
		h = h * 251 + DataImplUtils.hashCode(_billShockMsgsToSubsLevel);
		h = h * 251 + DataImplUtils.hashCode(_erateType);
		// Both numeric fields are added as raw values, so records that differ only in domainId
		// hash to values one step apart.
		h = h * 251 + _domainId;
		return h;
	}

	// Only _accountNum is checked, because the other two required fields are primitives and cannot
	// be null; the inherited checks run first.
	protected void clientValidateContents() throws RuntimeException {
		super.clientValidateContents();

		// The field name is passed as a string, so renaming _accountNum means changing this
		// literal too.
		DataImplUtils.clientValidateNotNull(this, "_accountNum", _accountNum);
	}

	// The visit order matches propOrder. The visitor method follows each field's type:
	// visitFieldDateTime for the long time, visitFieldInt32 for the domain id and visitFieldString
	// for the rest.
	public void acceptFields(FieldsVisitor fieldsVisitor) {
		super.acceptFields(fieldsVisitor);

		fieldsVisitor.visitFieldString(IML_FIELD_ACCOUNT_NUM, _accountNum);
		// The effective time goes to the date-time visitor rather than a plain long visitor,
		// because its descriptor is IMLDateTimeType.TYPE_DATE_TIME.
		fieldsVisitor.visitFieldDateTime(IML_FIELD_EFFECTIVE_DTM, _effectiveDtm);
		fieldsVisitor.visitFieldString(IML_FIELD_ACCOUNT_TYPE, _accountType);
		fieldsVisitor.visitFieldString(IML_FIELD_ACCOUNT_STANDING, _accountStanding);
		fieldsVisitor.visitFieldString(IML_FIELD_DO_BUSINESS_AS, _doBusinessAs);
		fieldsVisitor.visitFieldString(IML_FIELD_PRIMARY_SUBSCRIPTION_ID, _primarySubscriptionId);
		fieldsVisitor.visitFieldString(IML_FIELD_REFUND_DEPOSIT_BY_CHECK_FLAG, _refundDepositByCheckFlag);
		fieldsVisitor.visitFieldString(IML_FIELD_HELD_BILL_REASON, _heldBillReason);
		fieldsVisitor.visitFieldString(IML_FIELD_SEPARATE_PAGE_FLAG, _separatePageFlag);
		fieldsVisitor.visitFieldString(IML_FIELD_ALL_CALL_DETAIL_FLAG, _allCallDetailFlag);
		fieldsVisitor.visitFieldString(IML_FIELD_LATE_FEE_EXEMPT_INDICATOR, _lateFeeExemptIndicator);
		fieldsVisitor.visitFieldString(IML_FIELD_BILL_SHOCK_MSGS_TO_SUBS_LEVEL, _billShockMsgsToSubsLevel);
		fieldsVisitor.visitFieldString(IML_FIELD_ERATE_TYPE, _erateType);
		// The last visit, so a field added to this class must get its own visit call here as well
		// as an entry in propOrder, equalContents and hashCodeContents.
		fieldsVisitor.visitFieldInt32(IML_FIELD_DOMAIN_ID, _domainId);
	}

}
