package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLDateTimeType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <b>Description:</b>
 * <p>
 * This structure contains the effective date and attribute list of a
 * historied attribute snapshot.
 * </p>
 */
@SuppressWarnings({"unchecked", "serial", "RedundantIfStatement", "TryFinallyCanBeTryWithResources"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProdInstAttrHistData", propOrder = {"_productInstancePK", "_effectiveDtm", "_attributeFields"})
@IMLInternalAttributes ( {} )
public class ProdInstAttrHistData
extends BaseStructure
{
	private static final long serialVersionUID = 6796976150843217251L;

	   public String componentId() {
	      return "CUSTOMECA";
	   }

	   public String  serviceId() {
	      return "ProductInstanceService";
	   }
	
	/**
	 * Default constructor. All fields are initialized to default values,
	 * strings are empty, and data structures are created (but not empty).
	 */
	public ProdInstAttrHistData()
	{
		this(Initialize.INIT);
	}
	
	/**
	 * Used by the data implementation layer.
	 */
	@SuppressWarnings("hiding")
	public ProdInstAttrHistData(Initialize initStructs)
	{
		boolean init = initStructs.isInitialize();
		if(init) _productInstancePK = new ProductInstancePK();
		// Both nested structures are pre-built, while effectiveDtm is left at 0.
		if(init) _attributeFields = new HistoriedProductInstanceAttrData();
	}
	
	/**
	 * Value constructor.
	 */
	@SuppressWarnings("hiding")
	public ProdInstAttrHistData(ProductInstancePK _productInstancePK,
	                            long _effectiveDtm,
	                            HistoriedProductInstanceAttrData _attributeFields)
	{
		super();
		
		this._productInstancePK = _productInstancePK;
		// effectiveDtm is a primitive long, so it can never be null and has no "unset" value apart
		// from 0.
		this._effectiveDtm = _effectiveDtm;
		this._attributeFields = _attributeFields;
	}
	
	protected boolean equalContents(Object obj)
	{
		if(!super.equalContents(obj))
			return false;
		
		ProdInstAttrHistData that = (ProdInstAttrHistData) obj;
		return  DataImplUtils.equals(this._productInstancePK, that._productInstancePK)
		        && this._effectiveDtm == that._effectiveDtm
		        && DataImplUtils.equals(this._attributeFields, that._attributeFields);
	}
	
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();
		h = h * 251 + DataImplUtils.hashCode(_productInstancePK);
		// The cast keeps only the low 32 bits of the long. For example, 4294967296L (2^32) adds 0,
		// so timestamps that differ only in their high bits hash the same. This still agrees with
		// equals, which compares the full long.
		h = h * 251 + (int) _effectiveDtm;
		h = h * 251 + DataImplUtils.hashCode(_attributeFields);
		return h;
	}
	
	protected void cloneContents(Object copy)
	{
		super.cloneContents(copy);
		
		ProdInstAttrHistData that = (ProdInstAttrHistData) copy;
		// effectiveDtm needs no explicit copy here, on the assumption that super.cloneContents
		// makes a field-wise copy; only the two object fields are deep-cloned.
		that._productInstancePK = (ProductInstancePK) DataImplUtils.clone(this._productInstancePK);
		that._attributeFields = (HistoriedProductInstanceAttrData) DataImplUtils.clone(this._attributeFields);
	}
	
	protected void lockContents()
	{
		// The primitive timestamp needs no lock, because only its setter can change it and that
		// setter already checks the lock.
		super.lockContents();
		DataImplUtils.lock(_productInstancePK);
		DataImplUtils.lock(_attributeFields);
	}
	
	protected void clientValidateContents() throws RuntimeException
	{
		super.clientValidateContents();
		// The timestamp has no null check because a primitive cannot be null.
		DataImplUtils.clientValidateNotNull(this, "_productInstancePK", _productInstancePK);
		DataImplUtils.clientValidateNotNull(this, "_attributeFields", _attributeFields);
	}
	
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);
		fieldsVisitor.visitFieldStructure(IML_FIELD_PRODUCT_INSTANCE_PK, _productInstancePK);
		// The long is visited as a date-time value rather than as a plain number; the descriptor
		// for this field also uses a date-time type.
		fieldsVisitor.visitFieldDateTime(IML_FIELD_EFFECTIVE_DTM, _effectiveDtm);
		fieldsVisitor.visitFieldStructure(IML_FIELD_ATTRIBUTE_FIELDS, _attributeFields);
	}
	
	@XmlElement(name = "productInstancePK", required = true)
	private ProductInstancePK _productInstancePK;
	
	/**
	 * Gets the productInstancePK field value.
	 * <p>
	 * Unique address information for the product instance (essentially a
	 * relational database primary  key).
	 * </p>
	 */
	public ProductInstancePK getProductInstancePK()
	{
		return _productInstancePK;
	}

	/**
	 * Sets the productInstancePK field value.
	 * <p>
	 * Unique address information for the product instance (essentially a
	 * relational database primary  key).
	 * </p>
	 */
	public void setProductInstancePK(ProductInstancePK productInstancePK)
	{
		throwIfLocked();
		_productInstancePK = productInstancePK;
	}
	
	private static final IMLField IML_FIELD_PRODUCT_INSTANCE_PK =
		new IMLField(
			new IMLStructureType(ProductInstancePK.class, false), "ProductInstancePK", ProdInstAttrHistData.class, "setProductInstancePK", ProductInstancePK.class,
			"", new String[][] {});
	
	// Marking the element required means it is always serialized, even when its value is 0.
	@XmlElement(name = "effectiveDtm", required = true)
	private long _effectiveDtm;
	
	/**
	 * Gets the effectiveDtm field value.
	 * <p>
	 * Date the attribute snapshot became effective.
	 * </p>
	 */
	public long getEffectiveDtm()
	{
		return _effectiveDtm;
	}

	/**
	 * Sets the effectiveDtm field value.
	 * <p>
	 * Date the attribute snapshot became effective.
	 * </p>
	 */
	public void setEffectiveDtm(long effectiveDtm)
	{
		throwIfLocked();
		_effectiveDtm = effectiveDtm;
	}
	
	// The long field is bound to a date-time type, so how the number maps to a moment in time is
	// decided by the IML date-time handling, not by this class.
	private static final IMLField IML_FIELD_EFFECTIVE_DTM =
		new IMLField(
			IMLDateTimeType.TYPE_DATE_TIME, "EffectiveDtm", ProdInstAttrHistData.class, "setEffectiveDtm", long.class,
			"", new String[][] {});
	
	@XmlElement(name = "attributeFields", required = true)
	private HistoriedProductInstanceAttrData _attributeFields;
	
	/**
	 * Gets the attributeFields field value.
	 * <p>
	 * List of specification and customer defined attributes for a given
	 * historied product instance.
	 * </p>
	 */
	public HistoriedProductInstanceAttrData getAttributeFields()
	{
		return _attributeFields;
	}

	/**
	 * Sets the attributeFields field value.
	 * <p>
	 * List of specification and customer defined attributes for a given
	 * historied product instance.
	 * </p>
	 */
	public void setAttributeFields(HistoriedProductInstanceAttrData attributeFields)
	{
		throwIfLocked();
		_attributeFields = attributeFields;
	}
	
	private static final IMLField IML_FIELD_ATTRIBUTE_FIELDS =
		new IMLField(
			new IMLStructureType(HistoriedProductInstanceAttrData.class, false), "AttributeFields", ProdInstAttrHistData.class, "setAttributeFields", HistoriedProductInstanceAttrData.class,
			"", new String[][] {});
}
