/*
 * Holds one price-plan attribute as a pair of strings, a name and a recurring value, which JAXB
 * maps to XML elements through the annotated fields and the IML layer describes through static
 * field descriptors. The equality, hashing, validation and field-visiting methods each call the
 * BaseStructure version first and then handle both fields in the same name-then-value order.
 * Setters call throwIfLocked before writing, while the two-string constructor assigns the fields
 * directly.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLStringType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricePlanAttributeData", propOrder = { "_productPriceAttributeName", "_recurringAttributeValue" })
@IMLInternalAttributes({})
public class PricePlanAttributeData
extends BaseStructure
{

public String componentId() {
    return "CUSTOMECA";
  }
public String serviceId() {
    return "ProductPricePlan";
  }
  
  public PricePlanAttributeData()
  {
    this(Initialize.INIT); // NOTE: empty default constructor is required for JAXB (when adding annotations to the class)
  }
  
  public PricePlanAttributeData(Initialize __initStructs)
  {
    __initStructs.isInitialize();
  }
  
  // Assigns both fields without calling throwIfLocked and without going through the Initialize
  // constructor.
  public PricePlanAttributeData(String _productPriceAttributeName, String _recurringAttributeValue)
  {
		this._productPriceAttributeName = _productPriceAttributeName;
		this._recurringAttributeValue = _recurringAttributeValue;
  }
  
  @Override
protected boolean equalContents(final Object obj)
  {
    if (!super.equalContents(obj)) return false;
    // The cast is reached only after super.equalContents has accepted obj.
    PricePlanAttributeData that = (PricePlanAttributeData) obj;
    return DataImplUtils.equals(_productPriceAttributeName, that._productPriceAttributeName) &&
		DataImplUtils.equals(_recurringAttributeValue, that._recurringAttributeValue);
  }
  
  @Override
protected int hashCodeContents()
  {
    int h = super.hashCodeContents();
    // Each step multiplies the running hash by 251 before adding the next field's hash, so field
    // order matters: if super gives 1, the name hashes to 2 and the value to 3, the steps give
    // 1*251+2 = 253, then 253*251+3 = 63506.
    h = h * 251 + DataImplUtils.hashCode(_productPriceAttributeName);
    h = h * 251 + DataImplUtils.hashCode(_recurringAttributeValue);
    return h;
  }
  
  @Override
protected void clientValidateContents() throws RuntimeException
  {
    super.clientValidateContents();
    // Both fields must be non-null to pass; an empty string is not rejected here.
    DataImplUtils.clientValidateNotNull(this, "_productPriceAttributeName", _productPriceAttributeName);
DataImplUtils.clientValidateNotNull(this, "_recurringAttributeValue", _recurringAttributeValue);
  }
  
  @Override
public void acceptFields(FieldsVisitor fieldsVisitor)
  {
    super.acceptFields(fieldsVisitor);
    // Fields are visited in the same order as the XmlType propOrder and the hash steps.
    fieldsVisitor.visitFieldString(IML_FIELD_PRODUCT_PRICE_ATTRIBUTE_NAME, _productPriceAttributeName);
fieldsVisitor.visitFieldString(IML_FIELD_RECURRING_ATTRIBUTE_VALUE, _recurringAttributeValue);
  }
  


private static final long serialVersionUID = -8225523152461549137L;
		
  @XmlElement(name = "productPriceAttributeName", required=true)
  private String _productPriceAttributeName;
  
  public String getProductPriceAttributeName()
  {
    return _productPriceAttributeName;
  }
  
  public void setProductPriceAttributeName(String _productPriceAttributeName)
  {
    throwIfLocked();
    this._productPriceAttributeName = _productPriceAttributeName;
  }
  
  // Binds the "ProductPriceAttributeName" name to this class and its setter by name, so renaming
  // setProductPriceAttributeName requires changing this string too.
  private static final IMLField IML_FIELD_PRODUCT_PRICE_ATTRIBUTE_NAME = new IMLField(new IMLStringType(false, 40), "ProductPriceAttributeName", PricePlanAttributeData.class, "setProductPriceAttributeName", String.class, "", new String[][] { });
  
  @XmlElement(name = "recurringAttributeValue", required=true)
  private String _recurringAttributeValue;
  
  public String getRecurringAttributeValue()
  {
    return _recurringAttributeValue;
  }
  
  public void setRecurringAttributeValue(String _recurringAttributeValue)
  {
    throwIfLocked();
    this._recurringAttributeValue = _recurringAttributeValue;
  }
  
  // Built like the name descriptor, but its IMLStringType takes 255 where that one takes 40, and
  // it is bound to setRecurringAttributeValue.
  private static final IMLField IML_FIELD_RECURRING_ATTRIBUTE_VALUE = new IMLField(new IMLStringType(false, 255), "RecurringAttributeValue", PricePlanAttributeData.class, "setRecurringAttributeValue", String.class, "", new String[][] { });


}
