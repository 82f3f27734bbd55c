/*
 * Input structure for adding a service to a subscription. It holds an integrator context, a
 * subscription id, an activation date, a price plan name and a sales person id. JAXB binds it to
 * XML through its private fields. Static IMLField entries describe each field to the framework and
 * are passed to a FieldsVisitor in acceptFields. Setters refuse changes once the structure is
 * locked. The equality, hash, clone, lock and client-validation hooks each call the base-class
 * version first and then handle this class's fields. Only the integrator context is a nested
 * structure, so it alone is cloned and locked with its parent.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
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
 * FIELD access makes JAXB read the private fields directly; propOrder therefore lists Java field
 * names, not the XML element names.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "AddServiceToSubscriptionInput", propOrder = {
      "_integratorContext", "_subscriptionId", "_activationDate", "_pricePlanName", "_salesPersonId"
})
@IMLInternalAttributes({
})
@SuppressWarnings("all")
public class AddServiceToSubscriptionInput extends BaseStructure {
   // Changing this value makes instances serialized earlier fail to deserialize.
   private static final long serialVersionUID = -6315358606902846024L;

/**
 * Pointers to Instance of com.ralratra.iml.commonIML.IntegratorContext_1
 * Collection, Pointer or Composition Type: Composition
 * @link com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext
    * @clientCardinality 1     * @supplierCardinality 0..1
 * @omg.association _integratorContext
 */
   @XmlElement( name = "integratorContext" )
   private com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext;

   // Constant identifiers that every instance returns, naming the component and, with serviceId,
   // the service this structure belongs to.
   public String componentId() {
      return "CUSTOMECA";
   }

   public String serviceId() {
      return "SubscriptionService";
   }

   public com.ralratra.iml.commonIML.IntegratorContext_1 getIntegratorContext() {
      return _integratorContext;
   }

   public void setIntegratorContext( com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext) {
      // Each setter refuses writes after locking; the field-taking constructor assigns directly
      // and skips this check.
      throwIfLocked();
      this._integratorContext = _integratorContext;
   }

   // Metadata passed to the visitor in acceptFields: the field's type, its IML name, the owning
   // class, the setter name and the Java type.
   private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField( new IMLStructureType(com.ralratra.iml.commonIML.IntegratorContext_1.class, true), "IntegratorContext", AddServiceToSubscriptionInput.class, "setIntegratorContext", com.ralratra.iml.commonIML.IntegratorContext_1.class, "", new String[][] {  });
   @XmlElement( name = "subscriptionId", required = true )
   private String _subscriptionId;

   public String getSubscriptionId() {
      return _subscriptionId;
   }

   public void setSubscriptionId( String _subscriptionId) {
      throwIfLocked();
      this._subscriptionId = _subscriptionId;
   }

   // The three string fields share identical type settings.
   private static final IMLField IML_FIELD_SUBSCRIPTION_ID = new IMLField( new IMLStringType(false, 40), "SubscriptionId", AddServiceToSubscriptionInput.class, "setSubscriptionId", String.class, "", new String[][] {  });
   @XmlElement( name = "activationDate", required = true )
   private long _activationDate;

   public long getActivationDate() {
      return _activationDate;
   }

   public void setActivationDate( long _activationDate) {
      throwIfLocked();
      this._activationDate = _activationDate;
   }

   // Uses the shared date-time type constant instead of building a new type object.
   private static final IMLField IML_FIELD_ACTIVATION_DATE = new IMLField( com.ralratra.pla.iml.type.IMLDateTimeType.TYPE_DATE_TIME, "ActivationDate", AddServiceToSubscriptionInput.class, "setActivationDate", long.class, "", new String[][] {  });
   @XmlElement( name = "pricePlanName", required = true )
   private String _pricePlanName;

   public String getPricePlanName() {
      return _pricePlanName;
   }

   public void setPricePlanName( String _pricePlanName) {
      throwIfLocked();
      this._pricePlanName = _pricePlanName;
   }

   private static final IMLField IML_FIELD_PRICE_PLAN_NAME = new IMLField( new IMLStringType(false, 40), "PricePlanName", AddServiceToSubscriptionInput.class, "setPricePlanName", String.class, "", new String[][] {  });
   @XmlElement( name = "salesPersonId", required = true )
   private String _salesPersonId;

   public String getSalesPersonId() {
      return _salesPersonId;
   }

   public void setSalesPersonId( String _salesPersonId) {
      throwIfLocked();
      this._salesPersonId = _salesPersonId;
   }

   private static final IMLField IML_FIELD_SALES_PERSON_ID = new IMLField( new IMLStringType(false, 40), "SalesPersonId", AddServiceToSubscriptionInput.class, "setSalesPersonId", String.class, "", new String[][] {  });

   public AddServiceToSubscriptionInput() {
        this( Initialize.INIT );
   }

   public AddServiceToSubscriptionInput( Initialize __initStructs ) {
      // Leaves every field at its default: the context and the strings are null and the date is 0.
      __initStructs.isInitialize();
   }

   // Stores the given integrator context by reference, so the caller and this structure share the
   // same object until clone or lock.
   public AddServiceToSubscriptionInput(
          com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext, String _subscriptionId, long _activationDate, String _pricePlanName, String _salesPersonId ){
      this._integratorContext = _integratorContext;
      this._subscriptionId = _subscriptionId;
      this._activationDate = _activationDate;
      this._pricePlanName = _pricePlanName;
      this._salesPersonId = _salesPersonId;
   }

   @Override
   protected boolean equalContents( Object obj ) {
      if( !super.equalContents( obj ) ) {
         return false;
      }

      AddServiceToSubscriptionInput that = (AddServiceToSubscriptionInput)obj;

      // Compares field by field; the long date uses == and the object fields go through
      // DataImplUtils.equals.
      return
         DataImplUtils.equals(_integratorContext, that._integratorContext) &&
         DataImplUtils.equals(_subscriptionId, that._subscriptionId) &&
         _activationDate == that._activationDate &&
         DataImplUtils.equals(_pricePlanName, that._pricePlanName) &&
         DataImplUtils.equals(_salesPersonId, that._salesPersonId);
   }

   @Override
   protected int hashCodeContents() {
      int h = super.hashCodeContents();

      // Each step multiplies by 251 and adds the next part; for example, with a base hash of 0,
      // the other parts hashing to 0 and a date of 5, h goes 0, 0, 5, 1255, 315005.
      h = h*251 + DataImplUtils.hashCode(_integratorContext);
      h = h*251 + DataImplUtils.hashCode(_subscriptionId);
      // The cast keeps only the low 32 bits of the date, so dates that differ only in the high
      // bits add the same amount; int overflow in the multiplications wraps around.
      h = h*251 + (int)_activationDate;
      h = h*251 + DataImplUtils.hashCode(_pricePlanName);
      h = h*251 + DataImplUtils.hashCode(_salesPersonId);

      return h;
   }

   @Override
   protected void cloneContents( Object copy ) {
      super.cloneContents( copy );
      AddServiceToSubscriptionInput that = (AddServiceToSubscriptionInput)copy;

      // Only the nested context is replaced by its own clone; the strings are immutable and the
      // date is primitive, so these need no separate copy.
      that._integratorContext = (com.ralratra.iml.commonIML.IntegratorContext_1)DataImplUtils.clone(_integratorContext);
   }

   @Override
   protected void lockContents() {
      super.lockContents();

      // Locks the nested context as well, so the locked parent cannot be changed through a
      // reference to its context.
      DataImplUtils.lock(_integratorContext);
   }

   @Override
   protected void clientValidateContents() throws RuntimeException {
      super.clientValidateContents();

      // Only the three strings are checked for null here; the integrator context is not checked
      // and the date cannot be null.
      DataImplUtils.clientValidateNotNull(this, "_subscriptionId", _subscriptionId);
      DataImplUtils.clientValidateNotNull(this, "_pricePlanName", _pricePlanName);
      DataImplUtils.clientValidateNotNull(this, "_salesPersonId", _salesPersonId);
   }

   @Override
   public void acceptFields( FieldsVisitor fieldsVisitor ) {
      super.acceptFields( fieldsVisitor );
      // Visits fields in the same order as the JAXB propOrder, using the visit method that matches
      // each field's type.
      fieldsVisitor.visitFieldStructure( IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);

      fieldsVisitor.visitFieldString( IML_FIELD_SUBSCRIPTION_ID, _subscriptionId);

      fieldsVisitor.visitFieldDateTime( IML_FIELD_ACTIVATION_DATE, _activationDate);

      fieldsVisitor.visitFieldString( IML_FIELD_PRICE_PLAN_NAME, _pricePlanName);

      fieldsVisitor.visitFieldString( IML_FIELD_SALES_PERSON_ID, _salesPersonId);

   }
}
