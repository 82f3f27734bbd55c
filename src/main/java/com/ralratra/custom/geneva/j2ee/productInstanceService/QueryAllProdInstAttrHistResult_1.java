package com.ralratra.custom.geneva.j2ee.productInstanceService;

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
 * Holds the result of a product instance attribute history query.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryAllProdInstAttrHistResult_1", propOrder = { "_custProdInstAttrHistDataArray" })
@IMLInternalAttributes({ })

public class QueryAllProdInstAttrHistResult_1
    extends BaseStructure {
    // Keep this value unchanged while the serialized form stays compatible, or older serialized
    // data will fail to deserialize.
    private static final long serialVersionUID = 8859947253475697166L;

    public String componentId() {
        return "CUSTOMECA";
    }

    public String serviceId() {
        return "ProductInstanceService";
    }

    /**
     * CustProdInstAttrHistData array.
     */

    @XmlElement(name = "custProdInstAttrHistDataArray")
    private CustProdInstAttrHistData[] _custProdInstAttrHistDataArray;

    public CustProdInstAttrHistData[] getCustProdInstAttrHistDataArray() {
        return _custProdInstAttrHistDataArray;
    }

    // Fails once the structure is locked, so set the array before lockContents runs.
    public void setCustProdInstAttrHistDataArray(CustProdInstAttrHistData[] _custProdInstAttrHistDataArray) {
        throwIfLocked();
        this._custProdInstAttrHistDataArray = _custProdInstAttrHistDataArray;
    }

    // Field metadata for visitors. The array is nullable and may hold from 0 to Integer.MAX_VALUE
    // elements, and the setter name must match the method above.
    private static final IMLField IML_FIELD_CUST_PROD_INST_ATTR_HIST_DATA_ARRAY = new IMLField(
            IMLArrayType.construct(true, new IMLStructureType(CustProdInstAttrHistData.class, false), 0,
                            Integer.MAX_VALUE),
            "CustProdInstAttrHistDataArray", QueryAllProdInstAttrHistResult_1.class, "setCustProdInstAttrHistDataArray",
            CustProdInstAttrHistData[].class, "", new String[][] { });

    /**
     * Default constructor; delegates to the constructor taking <code>Initialize.INIT</code>.
     */
    public QueryAllProdInstAttrHistResult_1() {
        this(Initialize.INIT);
    }

    /**
     * Constructor taking an initialization flag. The array field is left unset.
     * 
     * @param __initStructs
     *            the initialization flag
     */
    public QueryAllProdInstAttrHistResult_1(Initialize __initStructs) {
        // The flag only has its isInitialize method called; whatever the flag is, no field is set
        // here and the array stays null.
        __initStructs.isInitialize();

    }

    /**
     * Constructor with all fields.
     */
    public QueryAllProdInstAttrHistResult_1(CustProdInstAttrHistData[] _custProdInstAttrHistDataArray) {
        // Stores the caller's array reference directly, so later changes the caller makes to the
        // array show in this object.
        this._custProdInstAttrHistDataArray = _custProdInstAttrHistDataArray;
    }

    /**
     * True if this object and the specified object are equal in contents.
     */
    protected boolean equalContents(Object obj) {
        if (!super.equalContents(obj))
            return false;
        // The cast relies on super.equalContents returning false for objects of another class.
        QueryAllProdInstAttrHistResult_1 that = (QueryAllProdInstAttrHistResult_1) obj;
        return DataImplUtils.equals(this._custProdInstAttrHistDataArray, that._custProdInstAttrHistDataArray);
    }

    /**
     * Returns the hash code of this object.
     */
    protected int hashCodeContents() {
        int h = super.hashCodeContents();
        // Multiplier 251 mixes the array hash into the superclass hash. For example, h=2 and an
        // array hash of 5 give 2*251+5=507.
        h = h * 251 + DataImplUtils.hashCode(this._custProdInstAttrHistDataArray);
        return h;
    }

    /**
     * Helper method for clone(); invokes <code>super.cloneContents(copy)</code> first, then clones its own fields into
     * <code>copy</code>, cloning each array element to get a deep copy.
     */
    protected void cloneContents(Object copy) {
        super.cloneContents(copy);
        QueryAllProdInstAttrHistResult_1 that = (QueryAllProdInstAttrHistResult_1) copy;
        // A null array stays null in the copy because the superclass copy leaves the field as is.
        if (this._custProdInstAttrHistDataArray != null) {
            that._custProdInstAttrHistDataArray = new CustProdInstAttrHistData[this._custProdInstAttrHistDataArray.length];
            for (int i = 0; i < this._custProdInstAttrHistDataArray.length; i++)
                that._custProdInstAttrHistDataArray[i] = (CustProdInstAttrHistData) DataImplUtils
                            .clone(this._custProdInstAttrHistDataArray[i]);
        }

    }

    /**
     * Locks this object and its array contents.
     */
    protected void lockContents() {
        super.lockContents();
        DataImplUtils.lock(this._custProdInstAttrHistDataArray);
    }

    /**
     * Validates the contents of this object on the client side.
     */
    protected void clientValidateContents() throws RuntimeException {
        super.clientValidateContents();
        // The two flags are passed to the shared client validator for the array field.
        DataImplUtils.clientValidate(this, "_custProdInstAttrHistDataArray", this._custProdInstAttrHistDataArray, false,
                        true);

    }

    public void acceptFields(FieldsVisitor fieldsVisitor) {
        super.acceptFields(fieldsVisitor);
        fieldsVisitor.visitFieldArray(IML_FIELD_CUST_PROD_INST_ATTR_HIST_DATA_ARRAY,
                        this._custProdInstAttrHistDataArray);

    }
}
