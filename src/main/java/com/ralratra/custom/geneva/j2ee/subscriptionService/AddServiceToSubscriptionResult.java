package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A product instance PK returned when adding a service to a subscription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddServiceToSubscriptionResult", propOrder = {"_productInstancePK"})
@IMLInternalAttributes({
})
public class AddServiceToSubscriptionResult extends BaseStructure
{
	private static final long serialVersionUID = -4114995788333103825L;
	/**
	 * Related product instance PK object.
	 */
	@XmlElement(name="productInstancePK", required=true)
	private ProductInstancePK _productInstancePK;

    public ProductInstancePK getProductInstancePK()
    {
        return _productInstancePK;
    }

    public void setProductInstancePK( ProductInstancePK _productInstancePK )
    {
        // Setting the PK throws once this result is locked.
        this.throwIfLocked();
        this._productInstancePK = _productInstancePK;
    }

	private static final IMLField IML_FIELD_PRODUCT_INSTANCE_PK = new IMLField(
		new IMLStructureType( ProductInstancePK.class, false/*super*/ ),
		"ProductInstancePK", 
		AddServiceToSubscriptionResult.class,
		"setProductInstancePK",
		ProductInstancePK.class,
		"",
		new String[][] {});
	/** Constructs an instance. */
	public AddServiceToSubscriptionResult() { this( Initialize.INIT ); }

	/** Second version of constructor to match interface requirements.
	 *
	 * @param __initStructs Argument super class may use for deferred construction of BaseStructure subclasses.
	 */
	public AddServiceToSubscriptionResult( Initialize __initStructs ) 
	{
		// With INIT the contained PK is built empty at once; otherwise it stays null until set,
		// for deferred construction.
		boolean __init = __initStructs.isInitialize();
	        if ( __init )
	        {
	        	/* Initialize contained base and implementation structures */    
			_productInstancePK = new ProductInstancePK(); 
		}
	}

	/** Constructs an instance.
	 *
	 * @param _productInstancePK Related product instance PK object.
	 */
	public AddServiceToSubscriptionResult( ProductInstancePK _productInstancePK )
	{
		// The given PK is stored by reference, not copied, and may be null even though validation
		// requires it.
		this._productInstancePK = _productInstancePK;
	}

	/** Returns true if the contents of other are equal to the contents of this.
	 *
	 * @param obj The object whose contents are to be compared with this.
	 *
	 * @return true if the contents of other are equal to the contents of this.
	 */
	protected boolean equalContents( Object obj )
	{
		if ( !super.equalContents( obj ) )
			return false;
		final AddServiceToSubscriptionResult that = (AddServiceToSubscriptionResult)obj;
		return DataImplUtils.equals( _productInstancePK, that._productInstancePK );
	}

	/** Returns a hash code consistent with equalContents for this type.
	 *
	 * @return A hash code consistent with equalContents for this type.
	 */
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();
		// Same h*251 folding as the other structures, with a null PK hashed by DataImplUtils.
		h = h*251 + DataImplUtils.hashCode( _productInstancePK );
		return h;
	}

	/** Copies the contents of this to copy.
	 *
	 * @param copy The object to be cloned.
	 */
	protected void cloneContents( Object copy )
	{
		super.cloneContents( copy );
		final AddServiceToSubscriptionResult that = (AddServiceToSubscriptionResult)copy;
		// Deep-copies the PK so the clone can change independently of this object.
		that._productInstancePK = (ProductInstancePK)DataImplUtils.clone( _productInstancePK );
	}

	/** Lock this object. */
	protected void lockContents()
	{
		super.lockContents();
		DataImplUtils.lock( _productInstancePK );
	}

	/** Perform client-side validation. */
	protected void clientValidateContents()
		throws RuntimeException
	{
		super.clientValidateContents();
		// The PK is mandatory, matching required=true on the XML element.
		DataImplUtils.clientValidateNotNull( this, "_productInstancePK", _productInstancePK );
	}

	/** Applies fieldsVisitor to all fields of this
	 *
	 * @param fieldsVisitor The visitor to be applied to all of the fields of this.
	 */
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);
		fieldsVisitor.visitFieldStructure(IML_FIELD_PRODUCT_INSTANCE_PK,_productInstancePK);
	}
	/** Returns component id.
	 *
	 * @return The component id where this data was defined.
	 */
	public String componentId()
	{
		return "CUSTOMECA";
	}

	/** Returns service id.
	 *
	 * @return The service id where this data was defined.
	 */
	public String serviceId()
	{
		return "SubscriptionService";
	}
}
