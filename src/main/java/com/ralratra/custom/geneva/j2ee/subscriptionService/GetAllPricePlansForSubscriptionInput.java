/*
 * Request structure for one service call that carries an integrator context and a subscription id.
 * JAXB maps it to XML through its fields, and the static IMLField descriptors describe the same
 * two values to the framework's field visitors. Each setter checks the lock state first, so once
 * lockContents has run, the values cannot be changed through the setters. The base-class hooks for
 * equality, hashing, cloning, locking and validation are each extended here by calling the
 * superclass step first and then handling this class's own fields.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order: integrator context first, then subscription id; it must
 * list the Java field names, not the XML element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllPricePlansForSubscriptionInput", propOrder =
        { "_integratorContext", "_subscriptionId", })
@IMLInternalAttributes(
{})
public class GetAllPricePlansForSubscriptionInput extends BaseStructure
{
  // Fixed component and service identifiers; the helper's XML namespace is built from these same
  // two names.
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
    // The check comes before the assignment, so a locked instance keeps its old value when the
    // check fails.
    throwIfLocked();
    this._integratorContext = _integratorContext;
  }
  public String getSubscriptionId()
  {
    return _subscriptionId;
  }
  public void setSubscriptionId(String _subscriptionId)
  {
    throwIfLocked();
    this._subscriptionId = _subscriptionId;
  }
  public GetAllPricePlansForSubscriptionInput()
  {
    // Delegates to the Initialize constructor with INIT; both fields start null.
    this(Initialize.INIT);
  }
  public GetAllPricePlansForSubscriptionInput(Initialize __initStructs)
  {
    __initStructs.isInitialize();
  }
  public GetAllPricePlansForSubscriptionInput(
          IntegratorContext_1 _integratorContext, String _subscriptionId)
  {
    // Assigns directly without throwIfLocked, which is sound because a newly constructed object
    // cannot yet be locked.
    this._integratorContext = _integratorContext;
    this._subscriptionId = _subscriptionId;
  }
  @Override
  protected boolean equalContents(Object obj) 
  {
    // If the base contents differ, the fields are never compared.
    if (!super.equalContents(obj)) return false;
    GetAllPricePlansForSubscriptionInput that = (GetAllPricePlansForSubscriptionInput)obj;
    return DataImplUtils.equals(this._integratorContext, 
            that._integratorContext) && 
            DataImplUtils.equals(this._subscriptionId, 
            that._subscriptionId);
  }
  @Override
  protected int hashCodeContents() 
  {
    int h = super.hashCodeContents();
    // Each field folds into the running hash as h * 251 + fieldHash, in declaration order; e.g.
    // base 0, context hash 3, id hash 5 gives (0*251+3)*251+5 = 758.
    h = h * 251 + DataImplUtils.hashCode(_integratorContext);
    h = h * 251 + DataImplUtils.hashCode(_subscriptionId);
    return h;
  }
  @Override
  protected void cloneContents(Object copy) 
  {
    super.cloneContents(copy);
    GetAllPricePlansForSubscriptionInput that = (GetAllPricePlansForSubscriptionInput)copy;
    // Gives the copy its own cloned context, so changing or locking one object's context does not
    // reach the other's.
    that._integratorContext = (IntegratorContext_1)DataImplUtils.clone(
            _integratorContext);
  }
  @Override
  protected void lockContents() 
  {
    super.lockContents();
    // Locking cascades into the nested context structure.
    DataImplUtils.lock(_integratorContext);
  }
  @Override
  protected void clientValidateContents() throws RuntimeException 
  {
    super.clientValidateContents();
    // Only the subscription id is required to be non-null; the context may be absent, which
    // matches the helper giving the context minOccurs 0.
    DataImplUtils.clientValidateNotNull(this, "_subscriptionId", _subscriptionId);
  }
  @Override
  public void acceptFields(FieldsVisitor fieldsVisitor)
  {
    super.acceptFields(fieldsVisitor);
    // Visits the context as a structure and the id as a string, in the same order as propOrder.
    fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
    fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID, _subscriptionId);
  }
  private static final long serialVersionUID = 3248554428474939893L;
  @XmlElement(name = "integratorContext")
  private IntegratorContext_1 _integratorContext;
  private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT =
          new IMLField(new IMLStructureType(IntegratorContext_1.class, true),
          "IntegratorContext", GetAllPricePlansForSubscriptionInput.class,
          "setIntegratorContext", IntegratorContext_1.class, "", 
          new String[][]
  {});
  // required = true makes the subscription id a mandatory element in the JAXB mapping.
  @XmlElement(name = "subscriptionId", required = true)
  private String _subscriptionId;
  // Descriptor passed to visitors in acceptFields; it names setSubscriptionId as the setter and
  // String as the value type.
  private static final IMLField IML_FIELD_SUBSCRIPTION_ID =
          new IMLField(new IMLStringType(false, 40), "SubscriptionId",
          GetAllPricePlansForSubscriptionInput.class, "setSubscriptionId", String.class, "",
          new String[][]
  {});
}
