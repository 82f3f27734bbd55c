package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLArrayType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <b>Description:</b>
 * <p>
 * This structure contains customer information as well as a list of
 * historied product instance attributes.
 * </p>
 */
@SuppressWarnings({"unchecked", "serial", "RedundantIfStatement", "TryFinallyCanBeTryWithResources"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustProdInstAttrHistData", propOrder = {"_customerPK", "_prodInstAttrHistDataArray"})
@IMLInternalAttributes ( {} )
public class CustProdInstAttrHistData
extends BaseStructure
{
	private static final long serialVersionUID = 3504403631149871389L;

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
	public CustProdInstAttrHistData()
	{
		// Delegating with INIT means every default-built instance has a non-null customer key
		// ready for setters on its fields.
		this(Initialize.INIT);
	}
	
	/**
	 * Used by the data implementation layer.
	 */
	@SuppressWarnings("hiding")
	public CustProdInstAttrHistData(Initialize initStructs)
	{
		boolean init = initStructs.isInitialize();
		// Only the customer key is pre-built here; the attribute history array stays null, so the
		// default constructor gives a null array rather than an empty one, and callers must allow
		// for that.
		if(init) _customerPK = new CustomerPK();
	}
	
	/**
	 * Value constructor.
	 */
	@SuppressWarnings("hiding")
	public CustProdInstAttrHistData(CustomerPK _customerPK,
	                                ProdInstAttrHistData[] _prodInstAttrHistDataArray)
	{
		// The value constructor keeps the given references as they are, so a caller that later
		// changes the passed array also changes this object's contents.
		super();
		
		this._customerPK = _customerPK;
		this._prodInstAttrHistDataArray = _prodInstAttrHistDataArray;
	}
	
	protected boolean equalContents(Object obj)
	{
		if(!super.equalContents(obj))
			return false;
		
		// The cast assumes super.equalContents has already rejected objects of another class.
		CustProdInstAttrHistData that = (CustProdInstAttrHistData) obj;
		return  DataImplUtils.equals(this._customerPK, that._customerPK)
		        && DataImplUtils.equals(this._prodInstAttrHistDataArray, that._prodInstAttrHistDataArray);
	}
	
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();
		// Each field folds in as h * 251 + fieldHash. Fields that compare equal through
		// DataImplUtils.equals must also hash equal here, so these two methods have to change
		// together.
		h = h * 251 + DataImplUtils.hashCode(_customerPK);
		h = h * 251 + DataImplUtils.hashCode(_prodInstAttrHistDataArray);
		return h;
	}
	
	protected void cloneContents(Object copy)
	{
		super.cloneContents(copy);
		
		CustProdInstAttrHistData that = (CustProdInstAttrHistData) copy;
		that._customerPK = (CustomerPK) DataImplUtils.clone(this._customerPK);
		// A null array stays null in the copy; otherwise a new array of the same length is built
		// and each element is cloned, so the copy shares no element with the source.
		if(this._prodInstAttrHistDataArray != null) {
			that._prodInstAttrHistDataArray = new ProdInstAttrHistData[this._prodInstAttrHistDataArray.length];
			for (int i = 0; i < this._prodInstAttrHistDataArray.length; i++) that._prodInstAttrHistDataArray[i] = (ProdInstAttrHistData) DataImplUtils.clone(this._prodInstAttrHistDataArray[i]);
		}
	}
	
	protected void lockContents()
	{
		// Locking goes down into the customer key and the array so that a locked structure cannot
		// be changed through its nested values either.
		super.lockContents();
		DataImplUtils.lock(_customerPK);
		DataImplUtils.lock(_prodInstAttrHistDataArray);
	}
	
	protected void clientValidateContents() throws RuntimeException
	{
		super.clientValidateContents();
		// The customer key must be present. The array is passed with false and true to
		// DataImplUtils.clientValidate, matching its nullable array descriptor.
		DataImplUtils.clientValidateNotNull(this, "_customerPK", _customerPK);
		DataImplUtils.clientValidate(this, "_prodInstAttrHistDataArray", _prodInstAttrHistDataArray, false, true);
	}
	
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);
		// Fields are visited in the same order as the XML propOrder: the customer key first, then
		// the array.
		fieldsVisitor.visitFieldStructure(IML_FIELD_CUSTOMER_PK, _customerPK);
		fieldsVisitor.visitFieldArray(IML_FIELD_PROD_INST_ATTR_HIST_DATA_ARRAY, _prodInstAttrHistDataArray);
	}
	
	@XmlElement(name = "customerPK", required = true)
	private CustomerPK _customerPK;
	
	/**
	 * Gets the customerPK field value.
	 * <p>
	 * Unique address information for a customer record (essentially a relational
	 * database primary key).  Use as the primary key of a single customer to reference
	 * customer information wherever customer provisioned objects are specified.
	 * </p>
	 */
	public CustomerPK getCustomerPK()
	{
		return _customerPK;
	}

	/**
	 * Sets the customerPK field value.
	 * <p>
	 * Unique address information for a customer record (essentially a relational
	 * database primary key).  Use as the primary key of a single customer to reference
	 * customer information wherever customer provisioned objects are specified.
	 * </p>
	 */
	public void setCustomerPK(CustomerPK customerPK)
	{
		// Setters fail once lockContents has run.
		throwIfLocked();
		_customerPK = customerPK;
	}
	
	// The reflective field descriptor names the setter by string, so renaming setCustomerPK
	// without changing this string breaks field binding.
	private static final IMLField IML_FIELD_CUSTOMER_PK =
		new IMLField(
			new IMLStructureType(CustomerPK.class, false), "CustomerPK", CustProdInstAttrHistData.class, "setCustomerPK", CustomerPK.class,
			"", new String[][] {});
	
	@XmlElement(name = "prodInstAttrHistDataArray")
	private ProdInstAttrHistData[] _prodInstAttrHistDataArray;
	
	/**
	 * Gets the prodInstAttrHistDataArray field value.
	 * <p>
	 * Array of historied product instance attributes.
	 * </p>
	 */
	public ProdInstAttrHistData[] getProdInstAttrHistDataArray()
	{
		return _prodInstAttrHistDataArray;
	}

	/**
	 * Sets the prodInstAttrHistDataArray field value.
	 * <p>
	 * Array of historied product instance attributes.
	 * </p>
	 */
	public void setProdInstAttrHistDataArray(ProdInstAttrHistData[] prodInstAttrHistDataArray)
	{
		throwIfLocked();
		_prodInstAttrHistDataArray = prodInstAttrHistDataArray;
	}
	
	// The array may hold from 0 up to Integer.MAX_VALUE elements, so an empty history is a valid
	// value.
	private static final IMLField IML_FIELD_PROD_INST_ATTR_HIST_DATA_ARRAY =
		new IMLField(
			IMLArrayType.construct(true, new IMLStructureType(ProdInstAttrHistData.class, false), 0, Integer.MAX_VALUE), "ProdInstAttrHistDataArray", CustProdInstAttrHistData.class, "setProdInstAttrHistDataArray", ProdInstAttrHistData[].class,
			"", new String[][] {});
}
