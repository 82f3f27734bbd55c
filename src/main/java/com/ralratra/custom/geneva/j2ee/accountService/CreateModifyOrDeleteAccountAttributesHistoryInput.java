/*
 * Holds the input for an account attribute history request: an optional integrator context, a
 * required account key, and an old and a new pair of effective date-time and attribute-field
 * array. Each setter first calls throwIfLocked, and the overrides of equalContents,
 * hashCodeContents, cloneContents, lockContents, clientValidateContents and acceptFields each call
 * the superclass version before handling the six fields. The date-times are plain longs. The
 * initialising constructor sets them to Long.MIN_VALUE, and their IML descriptors use the nullable
 * date-time type. The static IMLField constants describe each field to a FieldsVisitor and name
 * its setter by string.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.Lockable;

/**
 * @hidden
 */
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "CreateModifyOrDeleteAccountAttributesHistoryInput", propOrder = { "_integratorContext", "_accountPK", "_oldEffectiveDtmNbl", "_oldAttributeFields", "_newEffectiveDtmNbl", "_newAttributeFields" })
@com.ralratra.pla.iml.IMLInternalAttributes({ })
public class CreateModifyOrDeleteAccountAttributesHistoryInput extends BaseStructure {

    private static final long serialVersionUID = -8029263195985322416L;

  // componentId and serviceId return constants that are the same for every instance;
  // QueryAllAccountAttributeHistoryInput returns the same pair.
  public String componentId() {
    return "CUSTOMECA";
  }
  public String serviceId() {
    return "AccountService";
  }
  @javax.xml.bind.annotation.XmlElement(name = "integratorContext")
  private com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext;

  public com.ralratra.iml.commonIML.IntegratorContext_1 getIntegratorContext() {
        return _integratorContext; } 
  public void setIntegratorContext(com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext) {
    throwIfLocked();
     this._integratorContext = _integratorContext; } 

  // Passed to the visitor in acceptFields. The setter is named here as a string, so renaming
  // setIntegratorContext means changing this literal as well. The structure-type flag is true here
  // and false for AccountPK, the one field clientValidateContents requires to be non-null.
  private static final com.ralratra.pla.iml.IMLField IML_FIELD_INTEGRATOR_CONTEXT = new com.ralratra.pla.iml.IMLField(
      new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.iml.commonIML.IntegratorContext_1.class, true),
      "IntegratorContext", CreateModifyOrDeleteAccountAttributesHistoryInput.class, "setIntegratorContext", com.ralratra.iml.commonIML.IntegratorContext_1.class,
      "", new String[][] {});
  // required = true marks the element as mandatory for JAXB, matching the null check in
  // clientValidateContents.
  @javax.xml.bind.annotation.XmlElement(name = "accountPK", required = true)
  private com.ralratra.geneva.j2ee.account.AccountPK _accountPK;

  public com.ralratra.geneva.j2ee.account.AccountPK getAccountPK() {
        return _accountPK; } 
  public void setAccountPK(com.ralratra.geneva.j2ee.account.AccountPK _accountPK) {
    throwIfLocked();
     this._accountPK = _accountPK; } 

  private static final com.ralratra.pla.iml.IMLField IML_FIELD_ACCOUNT_PK = new com.ralratra.pla.iml.IMLField(
      new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.geneva.j2ee.account.AccountPK.class, false),
      "AccountPK", CreateModifyOrDeleteAccountAttributesHistoryInput.class, "setAccountPK", com.ralratra.geneva.j2ee.account.AccountPK.class,
      "", new String[][] {});
  // The XML element is oldEffectiveDtm without the Nbl suffix, but the IML descriptor below names
  // the setter setOldEffectiveDtmNbl.
  @javax.xml.bind.annotation.XmlElement(name = "oldEffectiveDtm")
  private long _oldEffectiveDtmNbl;

  public long getOldEffectiveDtmNbl() {
        return _oldEffectiveDtmNbl; } 
  public void setOldEffectiveDtmNbl(long _oldEffectiveDtmNbl) {
    throwIfLocked();
     this._oldEffectiveDtmNbl = _oldEffectiveDtmNbl; } 

  private static final com.ralratra.pla.iml.IMLField IML_FIELD_OLD_EFFECTIVE_DTM = new com.ralratra.pla.iml.IMLField(
      com.ralratra.pla.iml.type.IMLDateTimeType.TYPE_DATE_TIME_NULLABLE,
      "OldEffectiveDtm", CreateModifyOrDeleteAccountAttributesHistoryInput.class, "setOldEffectiveDtmNbl", long.class,
      "", new String[][] {});
  // The getter and setter pass this array reference through directly; cloneContents is the only
  // place here that builds a separate array.
  @javax.xml.bind.annotation.XmlElement(name = "oldAttributeFields")
  private com.ralratra.geneva.j2ee.AttributeField[] _oldAttributeFields;

  public com.ralratra.geneva.j2ee.AttributeField[] getOldAttributeFields() {
        return _oldAttributeFields; } 
  public void setOldAttributeFields(com.ralratra.geneva.j2ee.AttributeField[] _oldAttributeFields) {
    throwIfLocked();
     this._oldAttributeFields = _oldAttributeFields; } 

  // The element type is a nullable AttributeField structure, and the bounds 0 to Integer.MAX_VALUE
  // put no practical limit on the array length.
  private static final com.ralratra.pla.iml.IMLField IML_FIELD_OLD_ATTRIBUTE_FIELDS = new com.ralratra.pla.iml.IMLField(
      com.ralratra.pla.iml.type.IMLArrayType.construct(true, new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.geneva.j2ee.AttributeField.class, true), 0, java.lang.Integer.MAX_VALUE),
      "OldAttributeFields", CreateModifyOrDeleteAccountAttributesHistoryInput.class, "setOldAttributeFields", com.ralratra.geneva.j2ee.AttributeField[].class,
      "", new String[][] {});
  @javax.xml.bind.annotation.XmlElement(name = "newEffectiveDtm")
  private long _newEffectiveDtmNbl;

  public long getNewEffectiveDtmNbl() {
        return _newEffectiveDtmNbl; } 
  public void setNewEffectiveDtmNbl(long _newEffectiveDtmNbl) {
    throwIfLocked();
     this._newEffectiveDtmNbl = _newEffectiveDtmNbl; } 

  private static final com.ralratra.pla.iml.IMLField IML_FIELD_NEW_EFFECTIVE_DTM = new com.ralratra.pla.iml.IMLField(
      com.ralratra.pla.iml.type.IMLDateTimeType.TYPE_DATE_TIME_NULLABLE,
      "NewEffectiveDtm", CreateModifyOrDeleteAccountAttributesHistoryInput.class, "setNewEffectiveDtmNbl", long.class,
      "", new String[][] {});
  @javax.xml.bind.annotation.XmlElement(name = "newAttributeFields")
  private com.ralratra.geneva.j2ee.AttributeField[] _newAttributeFields;

  public com.ralratra.geneva.j2ee.AttributeField[] getNewAttributeFields() {
        return _newAttributeFields; } 
  public void setNewAttributeFields(com.ralratra.geneva.j2ee.AttributeField[] _newAttributeFields) {
    throwIfLocked();
     this._newAttributeFields = _newAttributeFields; } 

  private static final com.ralratra.pla.iml.IMLField IML_FIELD_NEW_ATTRIBUTE_FIELDS = new com.ralratra.pla.iml.IMLField(
      com.ralratra.pla.iml.type.IMLArrayType.construct(true, new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.geneva.j2ee.AttributeField.class, true), 0, java.lang.Integer.MAX_VALUE),
      "NewAttributeFields", CreateModifyOrDeleteAccountAttributesHistoryInput.class, "setNewAttributeFields", com.ralratra.geneva.j2ee.AttributeField[].class,
      "", new String[][] {});

// Delegates with Initialize.INIT, so a default-built instance gets a fresh AccountPK instead of a
// null one.
public CreateModifyOrDeleteAccountAttributesHistoryInput() { this(Initialize.INIT); }
  // With a non-initialising argument, _accountPK stays null, and clientValidateContents would then
  // reject the structure until a key is set.
  public CreateModifyOrDeleteAccountAttributesHistoryInput(com.ralratra.base.Initialize __initStructs) {
    final boolean __init = __initStructs.isInitialize(); 
    if (__init) { 
        _accountPK = new com.ralratra.geneva.j2ee.account.AccountPK(); } 
      // These two assignments sit outside the if block, so both date-times become Long.MIN_VALUE
      // whichever Initialize value is passed.
      _oldEffectiveDtmNbl = Long.MIN_VALUE; 
      _newEffectiveDtmNbl = Long.MIN_VALUE; }
  // Assigns every field directly without calling throwIfLocked or applying any defaults; passing
  // Long.MIN_VALUE for a date reproduces what the other constructors set.
  public CreateModifyOrDeleteAccountAttributesHistoryInput(com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext, com.ralratra.geneva.j2ee.account.AccountPK _accountPK, long _oldEffectiveDtmNbl, com.ralratra.geneva.j2ee.AttributeField[] _oldAttributeFields, long _newEffectiveDtmNbl, com.ralratra.geneva.j2ee.AttributeField[] _newAttributeFields) {
     this._integratorContext = _integratorContext; 
     this._accountPK = _accountPK; 
     this._oldEffectiveDtmNbl = _oldEffectiveDtmNbl; 
     this._oldAttributeFields = _oldAttributeFields; 
     this._newEffectiveDtmNbl = _newEffectiveDtmNbl; 
     this._newAttributeFields = _newAttributeFields; }

  @Override
  protected boolean equalContents(Object obj) {
    // Any false result from the superclass ends the comparison before the cast below is reached.
    if (!super.equalContents(obj)) return false;
    final CreateModifyOrDeleteAccountAttributesHistoryInput that = (CreateModifyOrDeleteAccountAttributesHistoryInput)obj;
    // The longs are compared with ==, and the structures and arrays go through
    // DataImplUtils.equals.
    return ((com.ralratra.pla.iml.DataImplUtils.equals(this._integratorContext, that._integratorContext))
		&& (com.ralratra.pla.iml.DataImplUtils.equals(this._accountPK, that._accountPK))
		&& (this._oldEffectiveDtmNbl == that._oldEffectiveDtmNbl)
		&& (com.ralratra.pla.iml.DataImplUtils.equals(this._oldAttributeFields, that._oldAttributeFields))
		&& (this._newEffectiveDtmNbl == that._newEffectiveDtmNbl)
		&& (com.ralratra.pla.iml.DataImplUtils.equals(this._newAttributeFields, that._newAttributeFields))
		);
  }

  @Override
  protected int hashCodeContents() {
    // Each field is folded in as h*251 plus its hash. The (int) casts keep only the low 32 bits of
    // a date, so the default Long.MIN_VALUE contributes 0.
    int h = super.hashCodeContents();
	h = h * 251 + com.ralratra.pla.iml.DataImplUtils.hashCode(_integratorContext);
	h = h * 251 + com.ralratra.pla.iml.DataImplUtils.hashCode(_accountPK);
	h = h * 251 + (int)_oldEffectiveDtmNbl;
	h = h * 251 + com.ralratra.pla.iml.DataImplUtils.hashCode(_oldAttributeFields);
	h = h * 251 + (int)_newEffectiveDtmNbl;
	h = h * 251 + com.ralratra.pla.iml.DataImplUtils.hashCode(_newAttributeFields);
	return h;
  }

  @Override
  protected void cloneContents(Object copy) {
    super.cloneContents(copy);
    final CreateModifyOrDeleteAccountAttributesHistoryInput that = (CreateModifyOrDeleteAccountAttributesHistoryInput)copy;
    // Nested structures are copied through DataImplUtils.clone. The date longs are not assigned in
    // this method.
    that._integratorContext = (com.ralratra.iml.commonIML.IntegratorContext_1)com.ralratra.pla.iml.DataImplUtils.clone(this._integratorContext);
    that._accountPK = (com.ralratra.geneva.j2ee.account.AccountPK)com.ralratra.pla.iml.DataImplUtils.clone(this._accountPK);
    // Builds a new array of the same length and clones each element into it, so later changes to
    // the source array do not reach the copy. When the source array is null, this method leaves
    // the copy's field unassigned.
    if (this._oldAttributeFields != null) {
      that._oldAttributeFields = new com.ralratra.geneva.j2ee.AttributeField[this._oldAttributeFields.length];
      for(int i=0;i<this._oldAttributeFields.length;i++) {
        that._oldAttributeFields[i] = (com.ralratra.geneva.j2ee.AttributeField)com.ralratra.pla.iml.DataImplUtils.clone(this._oldAttributeFields[i]);
      }
    }
    if (this._newAttributeFields != null) {
      that._newAttributeFields = new com.ralratra.geneva.j2ee.AttributeField[this._newAttributeFields.length];
      for(int i=0;i<this._newAttributeFields.length;i++) {
        that._newAttributeFields[i] = (com.ralratra.geneva.j2ee.AttributeField)com.ralratra.pla.iml.DataImplUtils.clone(this._newAttributeFields[i]);
      }
    }
  }

  @Override
  protected void lockContents() {
    super.lockContents();
  	// Locks the nested structures and both arrays, which are cast to Lockable[], so locking
  	// extends beyond this object's own setters.
  	com.ralratra.pla.iml.DataImplUtils.lock(this._integratorContext);
	com.ralratra.pla.iml.DataImplUtils.lock(this._accountPK);
	com.ralratra.pla.iml.DataImplUtils.lock((Lockable[])this._oldAttributeFields);
	com.ralratra.pla.iml.DataImplUtils.lock((Lockable[])this._newAttributeFields);
  }

  @Override
  protected void clientValidateContents() throws java.lang.RuntimeException {
  	super.clientValidateContents();
  	// Only the account key is checked here. The context, the dates and both arrays may be absent.
  	com.ralratra.pla.iml.DataImplUtils.clientValidateNotNull(this, "_accountPK", this._accountPK);
  	}

  @Override
  public void acceptFields(com.ralratra.pla.iml.FieldsVisitor fieldsVisitor) {
  	super.acceptFields(fieldsVisitor);
  	// Fields are visited in the same order as the XmlType propOrder, with the date-times passed as
  	// raw longs to visitFieldDateTime.
  	fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
  	fieldsVisitor.visitFieldStructure(IML_FIELD_ACCOUNT_PK, _accountPK);
  	fieldsVisitor.visitFieldDateTime(IML_FIELD_OLD_EFFECTIVE_DTM, _oldEffectiveDtmNbl);
  	fieldsVisitor.visitFieldArray(IML_FIELD_OLD_ATTRIBUTE_FIELDS, _oldAttributeFields);
  	fieldsVisitor.visitFieldDateTime(IML_FIELD_NEW_EFFECTIVE_DTM, _newEffectiveDtmNbl);
  	fieldsVisitor.visitFieldArray(IML_FIELD_NEW_ATTRIBUTE_FIELDS, _newAttributeFields);
  }

}
