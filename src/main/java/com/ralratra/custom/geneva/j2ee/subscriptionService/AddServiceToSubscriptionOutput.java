package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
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
 * Output of adding a service to a subscription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddServiceToSubscriptionOutput", propOrder = {"_productInstancePKArray"})
@IMLInternalAttributes({
})
public class AddServiceToSubscriptionOutput extends BaseStructure
{
	private static final long serialVersionUID = 2764246205508795138L;
	/**
	 * The returned product instances array.
	 */
	@XmlElement(name="productInstancePKArray")
	private AddServiceToSubscriptionResult[] _productInstancePKArray;

    public AddServiceToSubscriptionResult[] getProductInstancePKArray()
    {
        return _productInstancePKArray;
    }

    public void setProductInstancePKArray( AddServiceToSubscriptionResult[] _productInstancePKArray )
    {
        // Setters refuse changes once the structure is locked; lockContents also locks each array
        // element, so locked contents stay fixed.
        this.throwIfLocked();
        this._productInstancePKArray = _productInstancePKArray;
    }

	// Describes the field as a nillable array of AddServiceToSubscriptionResult with zero to
	// Integer.MAX_VALUE entries, so an empty or absent array is allowed.
	private static final IMLField IML_FIELD_PRODUCT_INSTANCE_PK_ARRAY = new IMLField(
		IMLArrayType.construct( true/*nillable*/, new IMLStructureType( AddServiceToSubscriptionResult.class, false/*super*/ ), 0/*minOccurs*/, Integer.MAX_VALUE/*maxOccurs*/ ),
		"ProductInstancePKArray", 
		AddServiceToSubscriptionOutput.class,
		"setProductInstancePKArray",
		AddServiceToSubscriptionResult[].class,
		"",
		new String[][] {});
	/** Constructs an instance. */
	public AddServiceToSubscriptionOutput() { this( Initialize.INIT ); }

	/** Second version of constructor to match interface requirements.
	 *
	 * @param __initStructs Argument super class may use for deferred construction of BaseStructure subclasses.
	 */
	public AddServiceToSubscriptionOutput( Initialize __initStructs ) 
	{
		// The flag is read but not acted on, because this type has no nested structure to
		// pre-build; the array starts as null either way.
		__initStructs.isInitialize();
	}

	/** Constructs an instance.
	 *
	 * @param _productInstancePKArray The returned product instances array.
	 */
	public AddServiceToSubscriptionOutput( AddServiceToSubscriptionResult[] _productInstancePKArray )
	{
		// The caller's array is stored as given, not copied, so later changes to it show through
		// this object.
		this._productInstancePKArray = _productInstancePKArray;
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
		final AddServiceToSubscriptionOutput that = (AddServiceToSubscriptionOutput)obj;
		return DataImplUtils.equals( _productInstancePKArray, that._productInstancePKArray );
	}

	/** Returns a hash code consistent with equalContents for this type.
	 *
	 * @return A hash code consistent with equalContents for this type.
	 */
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();
		// Each field folds in as h*251 plus its hash, so field order affects the result; int
		// overflow simply wraps.
		h = h*251 + DataImplUtils.hashCode( _productInstancePKArray );
		return h;
	}

	/** Copies the contents of this to copy.
	 *
	 * @param copy The object to be cloned.
	 */
	protected void cloneContents( Object copy )
	{
		super.cloneContents( copy );
		final AddServiceToSubscriptionOutput that = (AddServiceToSubscriptionOutput)copy;
		// A null array stays null in the copy; otherwise a new array of the same length is made
		// and every element is cloned, so the copy shares no elements with this object.
		if ( _productInstancePKArray != null )
		{
			that._productInstancePKArray = new AddServiceToSubscriptionResult[ _productInstancePKArray.length ];
			for ( int i = 0; i < _productInstancePKArray.length; ++i )
			{
				that._productInstancePKArray[ i ] = (AddServiceToSubscriptionResult)DataImplUtils.clone( _productInstancePKArray[ i ] );
			}
		}
	}

	/** Lock this object. */
	protected void lockContents()
	{
		super.lockContents();
		DataImplUtils.lock( _productInstancePKArray );
	}

	/** Perform client-side validation. */
	protected void clientValidateContents()
		throws RuntimeException
	{
		super.clientValidateContents();
		// The array may be left out, but per the nullOK flag a null element inside it fails
		// validation.
		DataImplUtils.clientValidate( this, "_productInstancePKArray", _productInstancePKArray, false/*nullOK*/, true/*optional*/ );
	}

	/** Applies fieldsVisitor to all fields of this
	 *
	 * @param fieldsVisitor The visitor to be applied to all of the fields of this.
	 */
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);
		// Arrays go through visitFieldArray with the field metadata built above, so element type
		// and bounds come from that descriptor.
		fieldsVisitor.visitFieldArray(IML_FIELD_PRODUCT_INSTANCE_PK_ARRAY,_productInstancePKArray);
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
