/*
 * A mutable-until-locked request structure with six values: a context, a product instance key, an
 * old and a new effective date-time held as long, and old and new historied attribute data. JAXB
 * annotations map each field to an XML element in propOrder order. Every setter calls
 * throwIfLocked before assigning. The equality, hashing, cloning, locking, validation and
 * field-visiting overrides each first call the base class and then handle this class's own fields.
 * acceptFields pairs each field with a static IMLField that names its setter and value type.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.IntegratorContext_1;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateModifyOrDeleteCustProdInstAttrHistoryInput", propOrder = {
	"_integratorContext",
	"_productInstancePK",
	"_oldEffectiveDtmNbl",
	"_oldAttributeFields",
	"_newEffectiveDtmNbl",
	"_newAttributeFields"
})
@IMLInternalAttributes({
})
public class CreateModifyOrDeleteCustProdInstAttrHistoryInput extends BaseStructure  {

    private static final long serialVersionUID = 4344404901995914843L;
	// The two fixed identifiers match the namespace parts of the urn used for every XML name in
	// the helper class.
	@Override
	public String componentId() {
		return "CUSTOMECA";
	}

	@Override
	public String serviceId() {
		return "ProductInstanceService";
	}
	// Field access is used, so JAXB reads these private fields directly, and the element name
	// drops the leading underscore.
	@XmlElement(name = "integratorContext")
	private IntegratorContext_1 _integratorContext;

	public IntegratorContext_1 getIntegratorContext() {
		return _integratorContext;
	}

	// throwIfLocked runs before the write, so if it throws, the field keeps its old value.
	public void setIntegratorContext(IntegratorContext_1 __integratorContext) {
		throwIfLocked();
		_integratorContext = __integratorContext;
	}

	// Static metadata handed to the visitor with the current value. It is built with true here,
	// while the ProductInstancePK field passes false.
	private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT =
		new IMLField(new IMLStructureType(IntegratorContext_1.class, true),
			"IntegratorContext", CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,
			"setIntegratorContext", IntegratorContext_1.class,
			"",new String[][]{
});

	// This is the only element marked required. clientValidateContents also rejects a null value
	// for it.
	@XmlElement(name = "productInstancePK",required = true)
	private ProductInstancePK _productInstancePK;

	public ProductInstancePK getProductInstancePK() {
		return _productInstancePK;
	}

	public void setProductInstancePK(ProductInstancePK __productInstancePK) {
		throwIfLocked();
		_productInstancePK = __productInstancePK;
	}

	private static final IMLField IML_FIELD_PRODUCT_INSTANCE_PK =
		new IMLField(new IMLStructureType(ProductInstancePK.class, false),
			"ProductInstancePK", CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,
			"setProductInstancePK", ProductInstancePK.class,
			"",new String[][]{
});

	// The XML name is oldEffectiveDtm while the Java field adds Nbl. The Initialize constructor
	// sets this field to Long.MIN_VALUE rather than 0.
	@XmlElement(name = "oldEffectiveDtm")
	private long _oldEffectiveDtmNbl;

	public long getOldEffectiveDtmNbl() {
		return _oldEffectiveDtmNbl;
	}

	public void setOldEffectiveDtmNbl(long __oldEffectiveDtmNbl) {
		throwIfLocked();
		_oldEffectiveDtmNbl = __oldEffectiveDtmNbl;
	}

	// Uses the nullable date-time type even though the setter takes a primitive long.
	private static final IMLField IML_FIELD_OLD_EFFECTIVE_DTM =
		new IMLField(IMLDateTimeType.TYPE_DATE_TIME_NULLABLE,
			"OldEffectiveDtm", CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,
			"setOldEffectiveDtmNbl", long.class,
			"",new String[][]{
});

	@XmlElement(name = "oldAttributeFields")
	private HistoriedProductInstanceAttrData _oldAttributeFields;

	public HistoriedProductInstanceAttrData getOldAttributeFields() {
		return _oldAttributeFields;
	}

	public void setOldAttributeFields(HistoriedProductInstanceAttrData __oldAttributeFields) {
		throwIfLocked();
		_oldAttributeFields = __oldAttributeFields;
	}

	private static final IMLField IML_FIELD_OLD_ATTRIBUTE_FIELDS =
		new IMLField(new IMLStructureType(HistoriedProductInstanceAttrData.class, true),
			"OldAttributeFields", CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,
			"setOldAttributeFields", HistoriedProductInstanceAttrData.class,
			"",new String[][]{
});

	// The element is named newEffectiveDtm. Like the old value, it starts at Long.MIN_VALUE in the
	// Initialize constructor.
	@XmlElement(name = "newEffectiveDtm")
	private long _newEffectiveDtmNbl;

	public long getNewEffectiveDtmNbl() {
		return _newEffectiveDtmNbl;
	}

	public void setNewEffectiveDtmNbl(long __newEffectiveDtmNbl) {
		throwIfLocked();
		_newEffectiveDtmNbl = __newEffectiveDtmNbl;
	}

	private static final IMLField IML_FIELD_NEW_EFFECTIVE_DTM =
		new IMLField(IMLDateTimeType.TYPE_DATE_TIME_NULLABLE,
			"NewEffectiveDtm", CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,
			"setNewEffectiveDtmNbl", long.class,
			"",new String[][]{
});

	@XmlElement(name = "newAttributeFields")
	private HistoriedProductInstanceAttrData _newAttributeFields;

	public HistoriedProductInstanceAttrData getNewAttributeFields() {
		return _newAttributeFields;
	}

	public void setNewAttributeFields(HistoriedProductInstanceAttrData __newAttributeFields) {
		throwIfLocked();
		_newAttributeFields = __newAttributeFields;
	}

	private static final IMLField IML_FIELD_NEW_ATTRIBUTE_FIELDS =
		new IMLField(new IMLStructureType(HistoriedProductInstanceAttrData.class, true),
			"NewAttributeFields", CreateModifyOrDeleteCustProdInstAttrHistoryInput.class,
			"setNewAttributeFields", HistoriedProductInstanceAttrData.class,
			"",new String[][]{
});

	// Delegates with Initialize.INIT, so a no-argument instance gets a new ProductInstancePK.
	public CreateModifyOrDeleteCustProdInstAttrHistoryInput() {
		this(Initialize.INIT);
	}

	// Only the key is allocated, and only when the flag asks for it. Context and attribute fields
	// stay null. Both date-times become Long.MIN_VALUE whatever the flag says.
	public CreateModifyOrDeleteCustProdInstAttrHistoryInput(Initialize __init) {
		if(__init.isInitialize()) {
			_productInstancePK = new ProductInstancePK();
		}
		_oldEffectiveDtmNbl = Long.MIN_VALUE;
		_newEffectiveDtmNbl = Long.MIN_VALUE;
	}

	// Assigns the arguments as given, without throwIfLocked and without cloning them.
	public CreateModifyOrDeleteCustProdInstAttrHistoryInput(IntegratorContext_1 __integratorContext, ProductInstancePK __productInstancePK, long __oldEffectiveDtmNbl, HistoriedProductInstanceAttrData __oldAttributeFields, long __newEffectiveDtmNbl, HistoriedProductInstanceAttrData __newAttributeFields) {
		_integratorContext = __integratorContext;
		_productInstancePK = __productInstancePK;
		_oldEffectiveDtmNbl = __oldEffectiveDtmNbl;
		_oldAttributeFields = __oldAttributeFields;
		_newEffectiveDtmNbl = __newEffectiveDtmNbl;
		_newAttributeFields = __newAttributeFields;
	}

	@Override
	protected boolean equalContents(Object __o) {
		if(!super.equalContents(__o)) { return false; }
		CreateModifyOrDeleteCustProdInstAttrHistoryInput that = (CreateModifyOrDeleteCustProdInstAttrHistoryInput)__o;
		return
			DataImplUtils.equals(_integratorContext, that._integratorContext) &&
			DataImplUtils.equals(_productInstancePK, that._productInstancePK) &&
			_oldEffectiveDtmNbl == that._oldEffectiveDtmNbl &&
			DataImplUtils.equals(_oldAttributeFields, that._oldAttributeFields) &&
			_newEffectiveDtmNbl == that._newEffectiveDtmNbl &&
			DataImplUtils.equals(_newAttributeFields, that._newAttributeFields) &&
			true && true;
	}

	@Override
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		h = 251 * h + DataImplUtils.hashCode(_integratorContext);
		h = 251 * h + DataImplUtils.hashCode(_productInstancePK);
		h = 251 * h + (int)_oldEffectiveDtmNbl;
		h = 251 * h + DataImplUtils.hashCode(_oldAttributeFields);
		h = 251 * h + (int)_newEffectiveDtmNbl;
		h = 251 * h + DataImplUtils.hashCode(_newAttributeFields);
		return h;
	}

	@Override
	protected void cloneContents(Object __copy) {
		super.cloneContents(__copy);
		CreateModifyOrDeleteCustProdInstAttrHistoryInput that = (CreateModifyOrDeleteCustProdInstAttrHistoryInput)__copy;
		that._integratorContext = (IntegratorContext_1)DataImplUtils.clone(_integratorContext);
		that._productInstancePK = (ProductInstancePK)DataImplUtils.clone(_productInstancePK);
		that._oldAttributeFields = (HistoriedProductInstanceAttrData)DataImplUtils.clone(_oldAttributeFields);
		that._newAttributeFields = (HistoriedProductInstanceAttrData)DataImplUtils.clone(_newAttributeFields);
	}

	@Override
	protected void lockContents() {
		super.lockContents();
		DataImplUtils.lock(_integratorContext);
		DataImplUtils.lock(_productInstancePK);
		DataImplUtils.lock(_oldAttributeFields);
		DataImplUtils.lock(_newAttributeFields);
	}

	@Override
	protected void clientValidateContents() throws java.lang.RuntimeException {
		super.clientValidateContents();
		DataImplUtils.clientValidateNotNull(this, "_productInstancePK", _productInstancePK);
	}

	@Override
	public void acceptFields(FieldsVisitor __visitor) {
		super.acceptFields(__visitor);
		__visitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
		__visitor.visitFieldStructure(IML_FIELD_PRODUCT_INSTANCE_PK, _productInstancePK);
		__visitor.visitFieldDateTime(IML_FIELD_OLD_EFFECTIVE_DTM, _oldEffectiveDtmNbl);
		__visitor.visitFieldStructure(IML_FIELD_OLD_ATTRIBUTE_FIELDS, _oldAttributeFields);
		__visitor.visitFieldDateTime(IML_FIELD_NEW_EFFECTIVE_DTM, _newEffectiveDtmNbl);
		__visitor.visitFieldStructure(IML_FIELD_NEW_ATTRIBUTE_FIELDS, _newAttributeFields);
	}

}
