/*
 * A serializable data structure for one product price plan: a root product name and id, a
 * product-type indicator, a recurring charge amount, the plan name and id, and an array of
 * PricePlanAttributeData entries. It plugs into the BaseStructure lifecycle by overriding the
 * equality, hashing, field-visiting, cloning, locking and client-validation hooks. Each override
 * first calls the superclass and then handles this class's own fields. Each setter calls
 * throwIfLocked before it assigns, so changes depend on the lock state that BaseStructure keeps.
 * JAXB reads the fields directly in propOrder sequence, and each property also has a static
 * IMLField descriptor that links its name, setter, Java type and IML type.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLArrayType;
import com.ralratra.pla.iml.type.IMLDoubleType;
import com.ralratra.pla.iml.type.IMLInt32Type;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductPricePlanData", propOrder={	
		"_rootProductName",
		"_rootProductId",
		"_productTypeIndicator",
		"_recurringCharges",
		"_pricePlanName",
		"_pricePlanId",
		"_pricePlanAttibues"
		
})
@IMLInternalAttributes({})
public class ProductPricePlanData extends BaseStructure {
	
	private static final long serialVersionUID = 445620768680112379L;
	
	// Passes INIT to the Initialize constructor, which sets nothing, so a new instance has null
	// strings, a null attribute array and zero numbers.
	public ProductPricePlanData()
	{
		this(Initialize.INIT);
	}
	
	public ProductPricePlanData(Initialize __initStructs)
	{
		// The flag returned by isInitialize is ignored, so every Initialize value gives the same
		// all-default object.
		__initStructs.isInitialize();
	}
	
	// Stores the attribute array reference as given, without copying it, so later changes to the
	// caller's array show through this object.
	public ProductPricePlanData(String _rootProductName,
			                    int _rootProductId,
			                    String _productTypeIndicator,
			                    double _recurringCharges,
			                    String _pricePlanName,
			                    int _pricePlanId,	                
			                    PricePlanAttributeData[] _pricePlanAttibues)
	{
		this._rootProductName = _rootProductName;
		this._rootProductId = _rootProductId;
		this._productTypeIndicator = _productTypeIndicator;
		this._recurringCharges = _recurringCharges;
		this._pricePlanName = _pricePlanName;
		this._pricePlanId = _pricePlanId;
		this._pricePlanAttibues = _pricePlanAttibues;
	}	
	
	// The cast below assumes that super.equalContents has already returned false for anything that
	// is not a ProductPricePlanData; any other object would raise a ClassCastException.
	protected boolean equalContents(Object obj)
	{
		if (! super.equalContents(obj))
		{
			return(false);
		}
		ProductPricePlanData that = (ProductPricePlanData) obj;
		// The two ints are compared with ==, and the strings, the double and the array go through
		// DataImplUtils.equals in the same field order used by hashCodeContents.
		return DataImplUtils.equals(_rootProductName, that._rootProductName) &&
			   _rootProductId == that._rootProductId &&
			   DataImplUtils.equals(_productTypeIndicator, that._productTypeIndicator) &&
			   DataImplUtils.equals(_recurringCharges, that._recurringCharges) &&
			   DataImplUtils.equals(_pricePlanName, that._pricePlanName) &&
			   _pricePlanId == that._pricePlanId &&
			   DataImplUtils.equals(_pricePlanAttibues, that._pricePlanAttibues);
	}
   
    // Folds each field into a running value with multiplier 251, starting from the superclass hash
    // and in the same order as equalContents.
    protected int hashCodeContents()
    {
    	int h = super.hashCodeContents();
    	h = h * 251 + DataImplUtils.hashCode(_rootProductName);
    	h = h * 251 + _rootProductId;
    	h = h * 251 + DataImplUtils.hashCode(_productTypeIndicator);
    	// The charge is truncated to int before it is added, so 12.75 and 12.10 both add 12; such
    	// values can share a hash even though equalContents tells them apart.
    	h = h * 251 + (int) _recurringCharges;
    	h = h * 251 + DataImplUtils.hashCode(_pricePlanName);
    	h = h * 251 + _pricePlanId;
    	h = h * 251 + +DataImplUtils.hashCode(_pricePlanAttibues);
    	return h;
	}
    
    // Reports the superclass fields first, then each own field with its IMLField descriptor in
    // JAXB propOrder sequence, using the visitor method that matches the field's type.
    public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);
		fieldsVisitor.visitFieldString(IML_FIELD_ROOT_PRODUCT_NAME, _rootProductName);
		fieldsVisitor.visitFieldInt32(IML_FIELD_ROOT_PRODUCT_ID,_rootProductId);
		fieldsVisitor.visitFieldString(IML_FIELD_PRODUCT_TYPE_INDICATOR, _productTypeIndicator);
		fieldsVisitor.visitFieldDouble(IML_FIELD_RECURRING_CHARGES, _recurringCharges);
		fieldsVisitor.visitFieldString(IML_FIELD_PRICE_PLAN_NAME, _pricePlanName);
		fieldsVisitor.visitFieldInt32(IML_FIELD_PRICE_PLAN_ID,_pricePlanId);		
		fieldsVisitor.visitFieldArray(IML_FIELD_PRICE_PLAN_ATTIBUES, _pricePlanAttibues);
		
	}
    
    // Only the attribute array is handled here, and scalar fields are not touched: each element
    // goes through DataImplUtils.clone into a new array, so the copy holds neither the original
    // array nor its elements.
    protected void cloneContents(Object copy)
	{
		super.cloneContents(copy);
		ProductPricePlanData that = (ProductPricePlanData) copy;
		// With a null array this step is skipped, and the copy's field keeps whatever
		// super.cloneContents gave it.
		if (_pricePlanAttibues != null) 
		{
			that._pricePlanAttibues = new PricePlanAttributeData[_pricePlanAttibues.length];
			for(int i = 0 ; i < _pricePlanAttibues.length; i++) 
			{
				that._pricePlanAttibues[i] = (com.ralratra.custom.geneva.j2ee.productPricePlan.PricePlanAttributeData) DataImplUtils.clone(_pricePlanAttibues[i]); 
			}			
		}
		
	}
    
    // Locks this structure through super and then passes the attribute array to
    // DataImplUtils.lock, so locking reaches the nested entries too.
    protected void lockContents()
	{
		super.lockContents();
		DataImplUtils.lock(_pricePlanAttibues);
	}
	
    // Only the three strings must be non-null; the ids and the charge are not checked here.
    protected void clientValidateContents() throws RuntimeException
	{
		super.clientValidateContents();
		DataImplUtils.clientValidateNotNull(this, "_rootProductName", _rootProductName);
		DataImplUtils.clientValidateNotNull(this, "_productTypeIndicator", _productTypeIndicator);
		DataImplUtils.clientValidateNotNull(this, "_pricePlanName", _pricePlanName);		
		// The array is checked by DataImplUtils.clientValidate with the flags false and true,
		// whose meaning is defined in that helper.
		DataImplUtils.clientValidate(this, "_pricePlanAttibues", _pricePlanAttibues, false, true);
		
	}
	
    // These identifiers match IML_COMPONENT_ID and IML_SERVICE_ID in the service interfaces and
    // the constants in the Axis binding.
    public String componentId() { return "CUSTOMECA"; }
	public String serviceId() { return "ProductPricePlan"; }
	
	//
	// Property: RootProductName 
	//
	public String getRootProductName() { return _rootProductName; }
    public void setRootProductName(String _rootProductName)
	{
    	// The lock check comes before the assignment, so a locked instance is never partly
    	// changed; every setter below follows the same pattern.
    	throwIfLocked();
    	this._rootProductName = _rootProductName;
   	}
    
    @XmlElement(name="rootProductName", required=true)
    private String _rootProductName;
    
    // Descriptor passed to the visitor in acceptFields; it ties the property name to the setter
    // name and String type, and its string type is built with false and 40.
    private static final IMLField IML_FIELD_ROOT_PRODUCT_NAME = new IMLField(new IMLStringType(false, 40), "RootProductName", ProductPricePlanData.class, "setRootProductName", String.class, "", new String[][] {});
	
	//
	// Property: RootProductId
	//
	public int getRootProductId() { return _rootProductId; }
    public void setRootProductId(int _rootProductId)
	{
    	throwIfLocked();
    	this._rootProductId = _rootProductId;
   	}
    
    @XmlElement(name="rootProductId", required=true)
    private int _rootProductId;
    
    private static final IMLField IML_FIELD_ROOT_PRODUCT_ID = new IMLField(IMLInt32Type.TYPE_INT32_MAX_DIGITS_9, "RootProductId", ProductPricePlanData.class, "setRootProductId", int.class, "", new String[][] {});
	
  //
	// Property: ProductTypeIndicator 
	//
	public String getProductTypeIndicator() { return _productTypeIndicator; }
    public void setProductTypeIndicator(String _productTypeIndicator)
	{
    	throwIfLocked();
    	this._productTypeIndicator = _productTypeIndicator;
   	}
    
  
    
    @XmlElement(name="productTypeIndicator", required=true)
    private String _productTypeIndicator;
    
    // Same shape as the name descriptors, except that the string type is built with 1 instead of
    // 40.
    private static final IMLField IML_FIELD_PRODUCT_TYPE_INDICATOR = new IMLField(new IMLStringType(false, 1), "ProductTypeIndicator", ProductPricePlanData.class, "setProductTypeIndicator", String.class, "", new String[][] {});
    
    
  //
	// Property: RecurringCharges
	//
	public double getRecurringCharges() { return _recurringCharges; }
    public void setRecurringCharges(double _recurringCharges)
	{
    	throwIfLocked();
    	this._recurringCharges = _recurringCharges;
   	}
    
    @XmlElement(name="recurringCharges", required=true)
    private double _recurringCharges;
    
    // The double property uses the shared TYPE_DOUBLE instance instead of a new type object.
    private static final IMLField IML_FIELD_RECURRING_CHARGES = new IMLField(IMLDoubleType.TYPE_DOUBLE, "RecurringCharges", ProductPricePlanData.class, "setRecurringCharges", double.class, "", new String[][] {});
    
    
  //
	// Property: PricePlanName 
	//
	public String getPricePlanName() { return _pricePlanName; }
    public void setPricePlanName(String _pricePlanName)
	{
    	throwIfLocked();
    	this._pricePlanName = _pricePlanName;
   	}
    
  
    
    @XmlElement(name="pricePlanName", required=true)
    private String _pricePlanName;
    
    private static final IMLField IML_FIELD_PRICE_PLAN_NAME = new IMLField(new IMLStringType(false, 40), "PricePlanName", ProductPricePlanData.class, "setPricePlanName", String.class, "", new String[][] {});
	
	//
	// Property: PricePlanId
	//
	public int getPricePlanId() { return _pricePlanId; }
    public void setPricePlanId(int _pricePlanId)
	{
    	throwIfLocked();
    	this._pricePlanId = _pricePlanId;
   	}
    
    @XmlElement(name="pricePlanId", required=true)
    private int _pricePlanId;
    
    private static final IMLField IML_FIELD_PRICE_PLAN_ID = new IMLField(IMLInt32Type.TYPE_INT32_MAX_DIGITS_9, "PricePlanId", ProductPricePlanData.class, "setPricePlanId", int.class, "", new String[][] {});
   
    
  //
	// Property: PricePlanAttibues
	//
	public PricePlanAttributeData[] getPricePlanAttibues() { return _pricePlanAttibues; }
    public void setPricePlanAttibues(PricePlanAttributeData[] _pricePlanAttibues)
	{
    	throwIfLocked();
    	this._pricePlanAttibues = _pricePlanAttibues;
   	}
    
    // Unlike the other elements, this one is not marked required, so unmarshalling XML without it
    // leaves the field null.
    @XmlElement(name="pricePlanAttibues")
    private PricePlanAttributeData[] _pricePlanAttibues;
    
    // Array type of PricePlanAttributeData structures, built with true, 0 and Integer.MAX_VALUE as
    // its other arguments; the declared Java class is the array class.
    private static final IMLField IML_FIELD_PRICE_PLAN_ATTIBUES = new IMLField(IMLArrayType.construct(true, new IMLStructureType(PricePlanAttributeData.class, false), 0, Integer.MAX_VALUE), "PricePlanAttibues", ProductPricePlanData.class, "setPricePlanAttibues", com.ralratra.custom.geneva.j2ee.productPricePlan.PricePlanAttributeData[].class, "", new String[][] {});
	
}
