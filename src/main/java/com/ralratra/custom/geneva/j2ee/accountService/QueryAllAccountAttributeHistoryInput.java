/*
 * Holds the input for querying all attribute history of one account: an optional integrator
 * context and a required account key. It follows the same pattern as the create-modify-delete
 * input. Each setter first calls throwIfLocked, and each content override calls the superclass
 * version before handling the two nested structures.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;

/**
 * @hidden
 */
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "QueryAllAccountAttributeHistoryInput", propOrder = { "_integratorContext", "_accountPK" })
@com.ralratra.pla.iml.IMLInternalAttributes({ })
public class QueryAllAccountAttributeHistoryInput extends BaseStructure {

    private static final long serialVersionUID = -7117067638790374360L;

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

  private static final com.ralratra.pla.iml.IMLField IML_FIELD_INTEGRATOR_CONTEXT = new com.ralratra.pla.iml.IMLField(
      new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.iml.commonIML.IntegratorContext_1.class, true),
      "IntegratorContext", QueryAllAccountAttributeHistoryInput.class, "setIntegratorContext", com.ralratra.iml.commonIML.IntegratorContext_1.class,
      "", new String[][] {});
  // required = true for JAXB; clientValidateContents also enforces a non-null key.
  @javax.xml.bind.annotation.XmlElement(name = "accountPK", required = true)
  private com.ralratra.geneva.j2ee.account.AccountPK _accountPK;

  public com.ralratra.geneva.j2ee.account.AccountPK getAccountPK() {
        return _accountPK; } 
  public void setAccountPK(com.ralratra.geneva.j2ee.account.AccountPK _accountPK) {
    throwIfLocked();
     this._accountPK = _accountPK; } 

  // The structure-type flag is false for the key and true for the optional context. The setter
  // name here is a string and must track any rename of setAccountPK.
  private static final com.ralratra.pla.iml.IMLField IML_FIELD_ACCOUNT_PK = new com.ralratra.pla.iml.IMLField(
      new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.geneva.j2ee.account.AccountPK.class, false),
      "AccountPK", QueryAllAccountAttributeHistoryInput.class, "setAccountPK", com.ralratra.geneva.j2ee.account.AccountPK.class,
      "", new String[][] {});

// INIT makes the no-argument constructor create an empty AccountPK rather than leave it null.
public QueryAllAccountAttributeHistoryInput() { this(Initialize.INIT); }
  public QueryAllAccountAttributeHistoryInput(com.ralratra.base.Initialize __initStructs) {
    final boolean __init = __initStructs.isInitialize(); 
    // Only the key depends on the Initialize flag; the context starts null in every case.
    if (__init) { 
        _accountPK = new com.ralratra.geneva.j2ee.account.AccountPK(); } }
  // Stores both references as given, without calling throwIfLocked and without any null check.
  public QueryAllAccountAttributeHistoryInput(com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext, com.ralratra.geneva.j2ee.account.AccountPK _accountPK) {
     this._integratorContext = _integratorContext; 
     this._accountPK = _accountPK; }

  @Override
  protected boolean equalContents(Object obj) {
    // A false result from the superclass ends the comparison before the cast.
    if (!super.equalContents(obj)) return false;
    final QueryAllAccountAttributeHistoryInput that = (QueryAllAccountAttributeHistoryInput)obj;
    return ((com.ralratra.pla.iml.DataImplUtils.equals(this._integratorContext, that._integratorContext))
		&& (com.ralratra.pla.iml.DataImplUtils.equals(this._accountPK, that._accountPK))
		);
  }

  @Override
  protected int hashCodeContents() {
    int h = super.hashCodeContents();
	// Folds in each field as h*251 plus its DataImplUtils hash, starting from the superclass hash.
	// For example, a superclass hash of 1 with field hashes 2 and 3 gives (1*251+2)*251+3 = 63506.
	h = h * 251 + com.ralratra.pla.iml.DataImplUtils.hashCode(_integratorContext);
	h = h * 251 + com.ralratra.pla.iml.DataImplUtils.hashCode(_accountPK);
	return h;
  }

  @Override
  protected void cloneContents(Object copy) {
    super.cloneContents(copy);
    final QueryAllAccountAttributeHistoryInput that = (QueryAllAccountAttributeHistoryInput)copy;
    // Both nested structures are copied through DataImplUtils.clone instead of sharing references
    // with the source.
    that._integratorContext = (com.ralratra.iml.commonIML.IntegratorContext_1)com.ralratra.pla.iml.DataImplUtils.clone(this._integratorContext);
    that._accountPK = (com.ralratra.geneva.j2ee.account.AccountPK)com.ralratra.pla.iml.DataImplUtils.clone(this._accountPK);
  }

  @Override
  protected void lockContents() {
    super.lockContents();
  	// Locks the nested context and key as well, so their own setters are covered once this
  	// structure is locked.
  	com.ralratra.pla.iml.DataImplUtils.lock(this._integratorContext);
	com.ralratra.pla.iml.DataImplUtils.lock(this._accountPK);
  }

  @Override
  protected void clientValidateContents() throws java.lang.RuntimeException {
  	super.clientValidateContents();
  	// Fails the client-side check when the account key is null. The integrator context is allowed
  	// to be null.
  	com.ralratra.pla.iml.DataImplUtils.clientValidateNotNull(this, "_accountPK", this._accountPK);
  	}

  @Override
  public void acceptFields(com.ralratra.pla.iml.FieldsVisitor fieldsVisitor) {
  	super.acceptFields(fieldsVisitor);
  	// The visit order matches the XmlType propOrder.
  	fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
  	fieldsVisitor.visitFieldStructure(IML_FIELD_ACCOUNT_PK, _accountPK);
  }

}
