/*
 * Holds the nine arguments of the customer search as one structure. JAXB binds it to XML through
 * its fields, the web-service binding sends it, and field visitors walk it for validation. Each
 * field has a getter, a setter that refuses changes once the structure is locked, and a static
 * IMLField that describes its type to visitors. The hooks for equality, hashing, cloning, locking
 * and client-side validation first call the base-class version and then handle this class's
 * fields. Adding a field therefore means updating each of these hooks, acceptFields and propOrder
 * together.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLBooleanType;
import com.ralratra.pla.iml.type.IMLInt32Type;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the Java fields, not the XML elements, so renaming a field means updating this
 * list; the element names come from each field's XmlElement annotation.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "SearchCustomerByCriteriaInput", propOrder = {
    "_integratorContext",
    "_customerDataJoin",
    "_exactMatchRequired",
    "_maxRows",
    "_ssnNbl",
    "_emailNbl",
    "_customerNameNbl",
    "_addressLineNbl",
    "_lastCustomerPKNbl"
})
@IMLInternalAttributes({

})
public class SearchCustomerByCriteriaInput
    extends BaseStructure
{


    // A fixed value, so serialization compatibility does not depend on a computed default.
    private static final long serialVersionUID = -9064475391922912271L;
    @XmlElement(name = "integratorContext")
    private IntegratorContext_1 _integratorContext;

    public String componentId() {
        return "CUSTOMECA";
    }

    public String serviceId() {
        return "CustomerService";
    }

    public IntegratorContext_1 getIntegratorContext() {
        return _integratorContext;
    }

    public void setIntegratorContext(IntegratorContext_1 _integratorContext)
    {
        // Every setter starts with this check, so once lockContents has run the structure can only
        // be read.
        throwIfLocked();
        this._integratorContext = _integratorContext;
    }
    // The true flag goes with the optional XML element; CustomerDataJoin, whose element is
    // required, is described with false instead.
    private static final IMLField IML_FIELD_INTEGRATOR_CONTEXT = new IMLField(new IMLStructureType(IntegratorContext_1.class, true), "IntegratorContext", (SearchCustomerByCriteriaInput.class), "setIntegratorContext", (IntegratorContext_1.class), "",new String[][]{
    });
    // The only mandatory structure: the XML element is required, and clientValidateContents
    // rejects null.
    @XmlElement(name = "customerDataJoin", required = true)
    private CustomerDataJoin _customerDataJoin;

    public CustomerDataJoin getCustomerDataJoin() {
        return _customerDataJoin;
    }

    public void setCustomerDataJoin(CustomerDataJoin _customerDataJoin)
    {
        throwIfLocked();
        this._customerDataJoin = _customerDataJoin;
    }
    private static final IMLField IML_FIELD_CUSTOMER_DATA_JOIN = new IMLField(new IMLStructureType(CustomerDataJoin.class, false), "CustomerDataJoin", (SearchCustomerByCriteriaInput.class), "setCustomerDataJoin", (CustomerDataJoin.class), "",new String[][]{
    });
    // A Boolean wrapper, so the caller can leave it unset (null) as distinct from false; its
    // IMLField uses the nullable boolean type to match.
    @XmlElement(name = "exactMatchRequired")
    private Boolean _exactMatchRequired;

    public Boolean getExactMatchRequired() {
        return _exactMatchRequired;
    }

    public void setExactMatchRequired(Boolean _exactMatchRequired)
    {
        throwIfLocked();
        this._exactMatchRequired = _exactMatchRequired;
    }
    private static final IMLField IML_FIELD_EXACT_MATCH_REQUIRED = new IMLField(IMLBooleanType.TYPE_BOOLEAN_NULLABLE, "ExactMatchRequired", (SearchCustomerByCriteriaInput.class), "setExactMatchRequired", (Boolean.class), "",new String[][]{
    });
    // A primitive int, so it is never null: it is 0 unless set, including after the no-argument
    // constructor, and equality and hashing use it directly without DataImplUtils.
    @XmlElement(name = "maxRows", required = true)
    private int _maxRows;

    public int getMaxRows() {
        return _maxRows;
    }

    public void setMaxRows(int _maxRows)
    {
        throwIfLocked();
        this._maxRows = _maxRows;
    }
    private static final IMLField IML_FIELD_MAX_ROWS = new IMLField(IMLInt32Type.TYPE_INT32_MAX_DIGITS_9, "MaxRows", (SearchCustomerByCriteriaInput.class), "setMaxRows", (int.class), "",new String[][]{
    });
    @XmlElement(name = "ssnNbl")
    private String _ssnNbl;

    public String getSSNNbl() {
        return _ssnNbl;
    }

    public void setSSNNbl(String _ssnNbl)
    {
        throwIfLocked();
        this._ssnNbl = _ssnNbl;
    }
    private static final IMLField IML_FIELD_SSN_NBL = new IMLField(new IMLStringType(true, 40), "SSNNbl", (SearchCustomerByCriteriaInput.class), "setSSNNbl", (String.class), "",new String[][]{
    });
    @XmlElement(name = "emailNbl")
    private String _emailNbl;

    public String getEmailNbl() {
        return _emailNbl;
    }

    public void setEmailNbl(String _emailNbl)
    {
        throwIfLocked();
        this._emailNbl = _emailNbl;
    }
    private static final IMLField IML_FIELD_EMAIL_NBL = new IMLField(new IMLStringType(true, 80), "EmailNbl", (SearchCustomerByCriteriaInput.class), "setEmailNbl", (String.class), "",new String[][]{
    });
    @XmlElement(name = "customerNameNbl")
    private String _customerNameNbl;

    public String getCustomerNameNbl() {
        return _customerNameNbl;
    }

    public void setCustomerNameNbl(String _customerNameNbl)
    {
        throwIfLocked();
        this._customerNameNbl = _customerNameNbl;
    }
    private static final IMLField IML_FIELD_CUSTOMER_NAME_NBL = new IMLField(new IMLStringType(true, 241), "CustomerNameNbl", (SearchCustomerByCriteriaInput.class), "setCustomerNameNbl", (String.class), "",new String[][]{
    });
    @XmlElement(name = "addressLineNbl")
    private String _addressLineNbl;

    public String getAddressLineNbl() {
        return _addressLineNbl;
    }

    public void setAddressLineNbl(String _addressLineNbl)
    {
        throwIfLocked();
        this._addressLineNbl = _addressLineNbl;
    }
    private static final IMLField IML_FIELD_ADDRESS_LINE_NBL = new IMLField(new IMLStringType(true, 240), "AddressLineNbl", (SearchCustomerByCriteriaInput.class), "setAddressLineNbl", (String.class), "",new String[][]{
    });
    @XmlElement(name = "lastCustomerPKNbl")
    private CustomerPK _lastCustomerPKNbl;

    public CustomerPK getLastCustomerPKNbl() {
        return _lastCustomerPKNbl;
    }

    public void setLastCustomerPKNbl(CustomerPK _lastCustomerPKNbl)
    {
        throwIfLocked();
        this._lastCustomerPKNbl = _lastCustomerPKNbl;
    }
    private static final IMLField IML_FIELD_LAST_CUSTOMER_PK_NBL = new IMLField(new IMLStructureType(CustomerPK.class, true), "LastCustomerPKNbl", (SearchCustomerByCriteriaInput.class), "setLastCustomerPKNbl", (CustomerPK.class), "",new String[][]{
    });

    // Gives JAXB the no-argument constructor it needs and passes Initialize.INIT to the
    // constructor below.
    public SearchCustomerByCriteriaInput() {
        this(Initialize.INIT);
    }

    // When initialising, only CustomerDataJoin is created up front; the other fields stay null and
    // maxRows stays 0. A structure built without initialising has a null join and fails the
    // client-side check until one is set.
    public SearchCustomerByCriteriaInput(Initialize _initStructs) {
        boolean _init = _initStructs.isInitialize();
        if (_init) {
            _customerDataJoin = new CustomerDataJoin();
        }
    }

    // Stores each argument as given, with no copy, lock or null check; the web-service stub and
    // the validation helper both build inputs this way.
    public SearchCustomerByCriteriaInput(IntegratorContext_1 _integratorContext, CustomerDataJoin _customerDataJoin, Boolean _exactMatchRequired, int _maxRows, String _ssnNbl, String _emailNbl, String _customerNameNbl, String _addressLineNbl, CustomerPK _lastCustomerPKNbl) {
        this._integratorContext = _integratorContext;
        this._customerDataJoin = _customerDataJoin;
        this._exactMatchRequired = _exactMatchRequired;
        this._maxRows = _maxRows;
        this._ssnNbl = _ssnNbl;
        this._emailNbl = _emailNbl;
        this._customerNameNbl = _customerNameNbl;
        this._addressLineNbl = _addressLineNbl;
        this._lastCustomerPKNbl = _lastCustomerPKNbl;
    }

    // The cast relies on the base check returning false for objects of another class; the nine
    // fields are then compared in declaration order, and the first difference stops the chain.
    protected boolean equalContents(Object obj) {
        if (!super.equalContents(obj)) {
            return false;
        }
        SearchCustomerByCriteriaInput that = (SearchCustomerByCriteriaInput) obj;
        return (((((((((DataImplUtils.equals(_integratorContext, that._integratorContext)&&DataImplUtils.equals(_customerDataJoin, that._customerDataJoin))&&DataImplUtils.equals(_exactMatchRequired, that._exactMatchRequired))&&_maxRows == that._maxRows)&&DataImplUtils.equals(_ssnNbl, that._ssnNbl))&&DataImplUtils.equals(_emailNbl, that._emailNbl))&&DataImplUtils.equals(_customerNameNbl, that._customerNameNbl))&&DataImplUtils.equals(_addressLineNbl, that._addressLineNbl))&&DataImplUtils.equals(_lastCustomerPKNbl, that._lastCustomerPKNbl)));
    }

    // Folds the fields into h in the same order as equalContents, each step computing h * 251 +
    // fieldHash, so equal structures hash alike. For example, from a base value b, the first two
    // steps give (b * 251 + contextHash) * 251 + joinHash; int overflow simply wraps around.
    protected int hashCodeContents() {
        int h = super.hashCodeContents();
        h = ((h *251)+ DataImplUtils.hashCode(_integratorContext));
        h = ((h *251)+ DataImplUtils.hashCode(_customerDataJoin));
        h = ((h *251)+ DataImplUtils.hashCode(_exactMatchRequired));
        h = ((h *251)+ _maxRows);
        h = ((h *251)+ DataImplUtils.hashCode(_ssnNbl));
        h = ((h *251)+ DataImplUtils.hashCode(_emailNbl));
        h = ((h *251)+ DataImplUtils.hashCode(_customerNameNbl));
        h = ((h *251)+ DataImplUtils.hashCode(_addressLineNbl));
        h = ((h *251)+ DataImplUtils.hashCode(_lastCustomerPKNbl));
        return h;
    }

    // Only the three structure fields get cloned instances; the Boolean, int and String fields
    // hold immutable values, so original and copy can share them.
    protected void cloneContents(Object copy) {
        super.cloneContents(copy);
        SearchCustomerByCriteriaInput that = (SearchCustomerByCriteriaInput) copy;
        that._integratorContext = ((IntegratorContext_1)DataImplUtils.clone(_integratorContext));
        that._customerDataJoin = ((CustomerDataJoin)DataImplUtils.clone(_customerDataJoin));
        that._lastCustomerPKNbl = ((CustomerPK)DataImplUtils.clone(_lastCustomerPKNbl));
    }

    // Passes the lock on to the three nested structures after the base lock; the other fields are
    // immutable values, and their setters are already blocked by throwIfLocked.
    protected void lockContents() {
        super.lockContents();
        DataImplUtils.lock(_integratorContext);
        DataImplUtils.lock(_customerDataJoin);
        DataImplUtils.lock(_lastCustomerPKNbl);
    }

    // Beyond the base checks, this only rejects a null CustomerDataJoin, under the field name
    // "_customerDataJoin"; the web-service stub calls it before sending.
    protected void clientValidateContents()
        throws RuntimeException
    {
        super.clientValidateContents();
        DataImplUtils.clientValidateNotNull(this, "_customerDataJoin", _customerDataJoin);
    }

    // After the base fields, visits the nine fields in propOrder order, calling the visit method
    // that matches each field's kind together with its static IMLField. The server validator sees
    // exactly these fields, so a field left out here is never validated.
    public void acceptFields(FieldsVisitor fieldsVisitor) {
        super.acceptFields(fieldsVisitor);
        fieldsVisitor.visitFieldStructure(IML_FIELD_INTEGRATOR_CONTEXT, _integratorContext);
        fieldsVisitor.visitFieldStructure(IML_FIELD_CUSTOMER_DATA_JOIN, _customerDataJoin);
        fieldsVisitor.visitFieldBoolean(IML_FIELD_EXACT_MATCH_REQUIRED, _exactMatchRequired);
        fieldsVisitor.visitFieldInt32(IML_FIELD_MAX_ROWS, _maxRows);
        fieldsVisitor.visitFieldString(IML_FIELD_SSN_NBL, _ssnNbl);
        fieldsVisitor.visitFieldString(IML_FIELD_EMAIL_NBL, _emailNbl);
        fieldsVisitor.visitFieldString(IML_FIELD_CUSTOMER_NAME_NBL, _customerNameNbl);
        fieldsVisitor.visitFieldString(IML_FIELD_ADDRESS_LINE_NBL, _addressLineNbl);
        fieldsVisitor.visitFieldStructure(IML_FIELD_LAST_CUSTOMER_PK_NBL, _lastCustomerPKNbl);
    }


}
