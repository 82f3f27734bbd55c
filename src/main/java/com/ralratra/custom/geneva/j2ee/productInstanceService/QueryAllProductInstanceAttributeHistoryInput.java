/*
 * Holds the input for the product instance attribute history query: an integrator context, a
 * product instance key, a subscription id and an attribute value, none of them required. Each
 * setter runs a lock check before it assigns. The base-class hooks below cover these fields:
 * equality, hashing, cloning, locking, validation and field visiting. The IML_FIELD constants
 * describe each field to a FieldsVisitor and name its setter as a string. The Input_Helper class
 * supplies the matching Axis serialization metadata for the same four fields.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLInternalAttributes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="QueryAllProductInstanceAttributeHistoryInput", propOrder={"_integratorContext",   "_productInstancePK",   "_subscriptionId",   "_attributeValue"})
@IMLInternalAttributes({})
public class QueryAllProductInstanceAttributeHistoryInput extends com.ralratra.base.BaseStructure
{
	private static final long serialVersionUID = -404086034735584655L;

	// componentId and serviceId return fixed ids, and the Output class returns the same two
	// values.
	public String componentId()
	{
	    return "CUSTOMECA";
	}
	
	public String serviceId()
	{
	    return "ProductInstanceService";
	}

	/**
	 * Integrator context
	 */
	public IntegratorContext_1 getIntegratorContext()
	{
	    return _integratorContext;
	}

	/**
	 * Integrator context
	 */
	public void setIntegratorContext(IntegratorContext_1 _integratorContext)
	{
	    // The lock check runs before the assignment, so if it throws, the old value is kept; every
	    // setter in this class follows that order.
	    throwIfLocked();
	    this._integratorContext = _integratorContext;
	}

	@XmlElement(name="integratorContext")
	private IntegratorContext_1 _integratorContext;

	// Gives the FieldsVisitor a field's structure type, its logical name, the owning class and its
	// setter, named as a string, so renaming setIntegratorContext means changing this string too.
	private static final com.ralratra.pla.iml.IMLField IML_FIELD_INTEGRATOR_CONTEXT = new com.ralratra.pla.iml.IMLField(new com.ralratra.pla.iml.type.IMLStructureType(IntegratorContext_1.class, true), "IntegratorContext", QueryAllProductInstanceAttributeHistoryInput.class, "setIntegratorContext", IntegratorContext_1.class, "", new String[][] {
	});

	/**
	 * Instance key that identifies the product instance.
	 */
	public ProductInstancePK getProductInstancePK()
	{
	    return _productInstancePK;
	}

	/**
	 * Instance key that identifies the product instance.
	 */
	public void setProductInstancePK(ProductInstancePK _productInstancePK)
	{
	    throwIfLocked();
	    this._productInstancePK = _productInstancePK;
	}

	@XmlElement(name="productInstancePK")
	private ProductInstancePK _productInstancePK;

	private static final com.ralratra.pla.iml.IMLField IML_FIELD_PRODUCT_INSTANCE_PK = new com.ralratra.pla.iml.IMLField(new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.geneva.j2ee.productInstance.ProductInstancePK.class, true), "ProductInstancePK", QueryAllProductInstanceAttributeHistoryInput.class, "setProductInstancePK", com.ralratra.geneva.j2ee.productInstance.ProductInstancePK.class, "", new String[][] {
	});

	/**
	 * Subscription Identifier
	 */
	public String getSubscriptionId()
	{
	    return _subscriptionId;
	}

	/**
	 * Subscription Identifier
	 */
	public void setSubscriptionId(String _subscriptionId)
	{
	    throwIfLocked();
	    this._subscriptionId = _subscriptionId;
	}

	@XmlElement(name="subscriptionId")
	private String _subscriptionId;

	// Both String fields use IMLStringType with the same arguments, and acceptFields passes them
	// to visitFieldString rather than visitFieldStructure.
	private static final com.ralratra.pla.iml.IMLField IML_FIELD_SUBSCRIPTION_ID = new com.ralratra.pla.iml.IMLField(new com.ralratra.pla.iml.type.IMLStringType(true, 40), "SubscriptionId", QueryAllProductInstanceAttributeHistoryInput.class, "setSubscriptionId", java.lang.String.class, "", new String[][] {
	});

	/**
	 * Attribute value
	 */
	public String getAttributeValue()
	{
	    return _attributeValue;
	}

	/**
	 * Attribute value
	 */
	public void setAttributeValue(String _attributeValue)
	{
	    throwIfLocked();
	    this._attributeValue = _attributeValue;
	}

	@XmlElement(name="attributeValue")
	private String _attributeValue;

	private static final com.ralratra.pla.iml.IMLField IML_FIELD_ATTRIBUTE_VALUE = new com.ralratra.pla.iml.IMLField(new com.ralratra.pla.iml.type.IMLStringType(true, 40), "AttributeValue", QueryAllProductInstanceAttributeHistoryInput.class, "setAttributeValue", java.lang.String.class, "", new String[][] {
	});

	public QueryAllProductInstanceAttributeHistoryInput()
	{
	    this(com.ralratra.base.Initialize.INIT);
	}

	// The result of isInitialize is not used, so unlike the Output class no nested structure is
	// created, and all four fields start null whatever Initialize value is passed.
	public QueryAllProductInstanceAttributeHistoryInput(Initialize __initStructs)
	{
	    __initStructs.isInitialize();
	}

	// Assigns all four values directly, without the lock check the setters make; null is accepted
	// for any of them.
	public QueryAllProductInstanceAttributeHistoryInput(IntegratorContext_1 _integratorContext, com.ralratra.geneva.j2ee.productInstance.ProductInstancePK _productInstancePK, java.lang.String _subscriptionId, java.lang.String _attributeValue)
	{

	    this._integratorContext = _integratorContext;
	    this._productInstancePK = _productInstancePK;
	    this._subscriptionId = _subscriptionId;
	    this._attributeValue = _attributeValue;
	}

	@Override
	protected boolean equalContents(Object obj)
	{
	    if (!super.equalContents(obj))
	    {
	        return false;
	    }
	    // The cast runs only after the base check passes; an object of another class reaching it
	    // would raise ClassCastException. The && chain stops at the first field that differs.
	    QueryAllProductInstanceAttributeHistoryInput that = (QueryAllProductInstanceAttributeHistoryInput)obj;
	    return DataImplUtils.equals(this._integratorContext, that._integratorContext) && DataImplUtils.equals(this._productInstancePK, that._productInstancePK) && DataImplUtils.equals(this._subscriptionId, that._subscriptionId) && DataImplUtils.equals(this._attributeValue, that._attributeValue);
	}

	@Override
	protected int hashCodeContents()
	{
	    // Each field shifts the running value by 251 before adding its hash, so order matters and
	    // int overflow simply wraps. Example: with a base value of 0 and field hashes 1, 2, 3, 4,
	    // the steps give 1, 253, 63506 and then 15940010.
	    int h = super.hashCodeContents();
	    h = h * 251 + DataImplUtils.hashCode(this._integratorContext);
	    h = h * 251 + DataImplUtils.hashCode(this._productInstancePK);
	    h = h * 251 + DataImplUtils.hashCode(this._subscriptionId);
	    h = h * 251 + DataImplUtils.hashCode(this._attributeValue);
	    return h;
	}

	@Override
	protected void cloneContents(Object copy)
	{
	    super.cloneContents(copy);
	    QueryAllProductInstanceAttributeHistoryInput that = (QueryAllProductInstanceAttributeHistoryInput)copy;
	    // The two structure fields are passed through DataImplUtils.clone before they are stored;
	    // the copy must be an instance of this class for the cast to succeed.
	    that._integratorContext = (IntegratorContext_1)DataImplUtils.clone(_integratorContext);
	    that._productInstancePK = (ProductInstancePK)DataImplUtils.clone(_productInstancePK);
	}

	@Override
	protected void lockContents()
	{
	    super.lockContents();
	    // Nested structures are locked along with this object; String values are immutable and can
	    // only be replaced through the guarded setters.
	    DataImplUtils.lock(_integratorContext);
	    DataImplUtils.lock(_productInstancePK);
	}

	@Override
	protected void clientValidateContents() throws RuntimeException
	{
	    // No field here is required, so nothing is added to the base check; the Output class, by
	    // contrast, rejects a null result.
	    super.clientValidateContents();
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
	    super.acceptFields(fieldsVisitor);
	    // Fields are visited in the same order as propOrder.
	    fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
	    fieldsVisitor.visitFieldStructure(IML_FIELD_PRODUCT_INSTANCE_PK, _productInstancePK);
	    fieldsVisitor.visitFieldString(IML_FIELD_SUBSCRIPTION_ID, _subscriptionId);
	    fieldsVisitor.visitFieldString(IML_FIELD_ATTRIBUTE_VALUE, _attributeValue);
	}
}
