/*
 * Holds the request values for fetching all product price plans: an integrator context, an
 * invoicing company id and a product family. The BaseStructure hooks equalContents,
 * hashCodeContents, cloneContents, lockContents and clientValidateContents each call the
 * superclass first and then handle this class's fields. Every setter calls throwIfLocked before it
 * assigns. acceptFields reports the fields to a FieldsVisitor together with static IMLField
 * descriptors that carry their IML types.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLInt32Type;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllProductPricePlansInput", propOrder = {
    "_integratorContext",
    "_invoicingCompanyId",
    "_productFamily"
})
@IMLInternalAttributes({})
public class GetAllProductPricePlansInput
    extends BaseStructure
{

    // Changing this value stops earlier serialized forms from deserializing.
    private static final long serialVersionUID = -6342813509037098634L;

    public GetAllProductPricePlansInput() { 
        this(Initialize.INIT);
    }

    // Neither path sets a field, so a new instance starts with a null context, id 0 and a null
    // family.
    public GetAllProductPricePlansInput(Initialize __initStructs) {
        if(__initStructs.isInitialize()) { 
            return;
        }
    }

    // Stores the arguments as given, without validation, so the caller and this object share the
    // same context object.
    public GetAllProductPricePlansInput(IntegratorContext_1 integratorContext, int invoicingCompanyId, String productFamily){
        this._integratorContext = integratorContext;
        this._invoicingCompanyId = invoicingCompanyId;
        this._productFamily = productFamily;
    }

    @Override
    protected boolean equalContents(Object obj) {
        if (!super.equalContents(obj)) {
            return false;
        }
        // Reached only after the base comparison passes; if obj is of another class, the cast
        // throws ClassCastException.
        final GetAllProductPricePlansInput that = (GetAllProductPricePlansInput) obj;
        return
            (DataImplUtils.equals(_integratorContext, that._integratorContext))&&
            (_invoicingCompanyId == that._invoicingCompanyId)&&
            (DataImplUtils.equals(_productFamily, that._productFamily));
    }

    @Override
    protected int hashCodeContents() {
        int h = super.hashCodeContents();
        // Combines the values with multiplier 251 in wrapping int arithmetic: with base 0, context
        // hash 0, id 5 and family hash 0, h goes 0, 0, 5, then 1255.
        h = (251 * h + DataImplUtils.hashCode(_integratorContext));
        h = (251 * h + _invoicingCompanyId);
        h = (251 * h + DataImplUtils.hashCode(_productFamily));
        return h;
    }

    @Override
    protected void cloneContents(Object copy) {
        super.cloneContents(copy);
        final GetAllProductPricePlansInput that = (GetAllProductPricePlansInput) copy;
        // Only the context is replaced here, with a DataImplUtils.clone result; this method leaves
        // the int field and the immutable String field alone.
        that._integratorContext = (IntegratorContext_1) DataImplUtils.clone(_integratorContext);
    }

    @Override
    protected void lockContents() {
        super.lockContents();
        // The context is the only field passed to DataImplUtils.lock; the int and the String have
        // no inner state to lock.
        DataImplUtils.lock(_integratorContext);
    }

    @Override
    protected void clientValidateContents() 
        throws RuntimeException
    {
        // Adds no checks for this class's fields, so only the base validation runs.
        super.clientValidateContents();
    }

    @Override
    public void acceptFields(final FieldsVisitor fieldsVisitor) {
        super.acceptFields(fieldsVisitor);
        // Visits the fields in propOrder order, each with the descriptor for its kind: structure,
        // int32 and string.
        fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
        fieldsVisitor.visitFieldInt32(IML_FIELD_INVOICING_COMPANY_ID, _invoicingCompanyId);
        fieldsVisitor.visitFieldString(IML_FIELD_PRODUCT_FAMILY, _productFamily);
    }

//----------------------------pojo customizations------------------------------- 

    public String componentId() {
        // These two constants match the CUSTOMECA and ProductPricePlan parts of the XML namespace
        // used by the helper.
        return "CUSTOMECA";
    }

    public String serviceId() {
        return "ProductPricePlan";
    }

//-------------------------property integratorContext--------------------------- 

    @XmlElement(name="integratorContext")
    private com.ralratra.iml.commonIML.IntegratorContext_1 _integratorContext;

    /**
     *@see #setIntegratorContext(IntegratorContext_1)
     */
    public IntegratorContext_1 getIntegratorContext() {
        // Returns the stored reference. Its IML descriptor marks the property as a nullable
        // structure.
        return _integratorContext;
    }

    /**
     *@see #getIntegratorContext()
     */
    public void setIntegratorContext(IntegratorContext_1 _integratorContext) {
        // If throwIfLocked throws, the assignment is skipped and the old value stays.
        throwIfLocked();
        this._integratorContext = _integratorContext;
    }

    /**
     * Field descriptor for {@link #setIntegratorContext}
     */
    private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(
        new IMLStructureType(IntegratorContext_1.class, true /* nullable */),
        "IntegratorContext", GetAllProductPricePlansInput.class, "setIntegratorContext", IntegratorContext_1.class, "",
        new String[][] {});

//-------------------------property invoicingCompanyId--------------------------- 

    @XmlElement(name="invoicingCompanyId", required=true)
    private int _invoicingCompanyId;

    /**
     *@see #setInvoicingCompanyId(int)
     */
    public int getInvoicingCompanyId() {
        // Its descriptor uses IMLInt32Type.TYPE_INT32_MAX_DIGITS_9, and this is the only element
        // here marked required=true.
        return _invoicingCompanyId;
    }

    /**
     *@see #getInvoicingCompanyId()
     */
    public void setInvoicingCompanyId(int _invoicingCompanyId) {
        throwIfLocked();
        this._invoicingCompanyId = _invoicingCompanyId;
    }

    /**
     * Field descriptor for {@link #setInvoicingCompanyId}
     */
    private static final IMLField IML_FIELD_INVOICING_COMPANY_ID = new IMLField(
        com.ralratra.pla.iml.type.IMLInt32Type.TYPE_INT32_MAX_DIGITS_9, "InvoicingCompanyId", GetAllProductPricePlansInput.class, "setInvoicingCompanyId", int.class, "",
        new String[][] {});

//-------------------------property productFamily--------------------------- 

    @XmlElement(name="productFamily")
    private String _productFamily;

    /**
     *@see #setProductFamily(String)
     */
    public String getProductFamily() {
        // Its descriptor is a nullable IMLStringType built with 1 as its second argument, and the
        // element may be absent.
        return _productFamily;
    }

    /**
     *@see #getProductFamily()
     */
    public void setProductFamily(String _productFamily) {
        throwIfLocked();
        this._productFamily = _productFamily;
    }

    /**
     * Field descriptor for {@link #setProductFamily}
     */
    private static final IMLField IML_FIELD_PRODUCT_FAMILY = new IMLField(
        new IMLStringType(true /* nullable */, 1), "ProductFamily", GetAllProductPricePlansInput.class, "setProductFamily", String.class, "",
        new String[][] {});
}
