/*
 * Wraps the array of AccountAttributeHistoryData records returned by the history query and ties it
 * into the BaseStructure life cycle. Each protected Contents hook calls the base version first,
 * then handles the array: through DataImplUtils for equality, hashing and locking, and element by
 * element for cloning. No constructor allocates the array, so it is null until it is set or passed
 * in. The setter runs throwIfLocked before writing.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryAllAccountAttributeHistoryResult_1", propOrder = {"_accountAttributeHistoryDataArray"})
@IMLInternalAttributes({})
public class QueryAllAccountAttributeHistoryResult_1 extends BaseStructure {
    private static final long serialVersionUID = 6190473547074549839L;
    // Without required = true, JAXB treats this element as optional, unlike the result field of
    // the output type.
    @XmlElement(name = "accountAttributeHistoryDataArray")
    private AccountAttributeHistoryData[] _accountAttributeHistoryDataArray;

    /**
    * Get ID of component that owns this data type
    */
    public String componentId() { return "CUSTOMECA"; } 

    /**
    * Get service ID of this data type
    */
    public String serviceId() { return "AccountService"; } 

    /**
    * Getter for array: AccountAttributeHistoryDataArray
    */
    public AccountAttributeHistoryData[] getAccountAttributeHistoryDataArray() {  return _accountAttributeHistoryDataArray; }
    /**
    * Setter for array: AccountAttributeHistoryDataArray
    */
    public void setAccountAttributeHistoryDataArray(AccountAttributeHistoryData[] _accountAttributeHistoryDataArray) {
        throwIfLocked();
        this._accountAttributeHistoryDataArray = _accountAttributeHistoryDataArray; 
    }

    // Describes the field to visitors as an array of AccountAttributeHistoryData structures; the
    // setter is named by string and must follow any rename of setAccountAttributeHistoryDataArray.
    private static final IMLField IML_FIELD_ACCOUNT_ATTRIBUTE_HISTORY_DATA_ARRAY = new IMLField(
        IMLArrayType.construct(true, new IMLStructureType(AccountAttributeHistoryData.class, false), 0, Integer.MAX_VALUE), 
        "AccountAttributeHistoryDataArray", 
        QueryAllAccountAttributeHistoryResult_1.class, 
        "setAccountAttributeHistoryDataArray", 
        AccountAttributeHistoryData[].class, 
        "", 
        new String[][] {}
    );
    /**
     * Constructs a <code>QueryAllAccountAttributeHistoryResult_1</code> with default initialization. 
     */
    public QueryAllAccountAttributeHistoryResult_1() {
        this(Initialize.INIT);
    }

    /**
     * Constructs a <code>QueryAllAccountAttributeHistoryResult_1</code> with default or null initialization. 
     */
    public QueryAllAccountAttributeHistoryResult_1(Initialize __initStructs) {
		// No field is assigned here whatever isInitialize() returns, so the array stays null.
		__initStructs.isInitialize();        
    }

    // Keeps the caller's array itself, so later changes to that array show through this object.
    public QueryAllAccountAttributeHistoryResult_1(AccountAttributeHistoryData[] _accountAttributeHistoryDataArray) {
        this._accountAttributeHistoryDataArray = _accountAttributeHistoryDataArray;
    }

    /**
    * Default equals(obj)
    */
    protected boolean equalContents(Object obj) {
        if (! super.equalContents(obj)) return false;
        QueryAllAccountAttributeHistoryResult_1 that = (QueryAllAccountAttributeHistoryResult_1)obj;
        return 
            DataImplUtils.equals(_accountAttributeHistoryDataArray, that._accountAttributeHistoryDataArray);
    }

    /**
    * Default hashCode()
    */
    protected int hashCodeContents() {
        int h = super.hashCodeContents();
        // Same 251 multiplier as the output type: a base of 2 and an array hash of 5 give 2*251+5
        // = 507.
        h = h*251 + DataImplUtils.hashCode(_accountAttributeHistoryDataArray);
        return h;
    }

    /**
    * Default clone
    */
    protected void cloneContents(Object copy) {
        super.cloneContents(copy);
        QueryAllAccountAttributeHistoryResult_1 that = (QueryAllAccountAttributeHistoryResult_1)copy;
        // When the array is null this step leaves the copy's field as the base clone step set it.
        if (_accountAttributeHistoryDataArray != null) {
            // A fresh array of equal length, e.g. 3, is filled at indices 0 to 2 with
            // DataImplUtils clones of each element, so the copy never shares the original array
            // object.
            that._accountAttributeHistoryDataArray = new AccountAttributeHistoryData[_accountAttributeHistoryDataArray.length];
            for (int _accountAttributeHistoryDataArray_curItem=0; _accountAttributeHistoryDataArray_curItem < _accountAttributeHistoryDataArray.length; _accountAttributeHistoryDataArray_curItem++) {
                that._accountAttributeHistoryDataArray[_accountAttributeHistoryDataArray_curItem] = (AccountAttributeHistoryData) DataImplUtils.clone(_accountAttributeHistoryDataArray[_accountAttributeHistoryDataArray_curItem]);
            }
        }
    }

    /**
    * Default lock
    */
    protected void lockContents() {
        super.lockContents();
        // The whole array is passed to DataImplUtils.lock after the base lock.
        DataImplUtils.lock(_accountAttributeHistoryDataArray);
    }

    /**
    * Default clientValidate
    */
    protected void clientValidateContents() throws RuntimeException {
        super.clientValidateContents();
        DataImplUtils.clientValidate(this, "_accountAttributeHistoryDataArray", _accountAttributeHistoryDataArray, false, true);
    }

    /**
    * Default accept
    */
    public void acceptFields(FieldsVisitor fieldsVisitor) {
        super.acceptFields(fieldsVisitor);
        // Visited as an array field, after the base class fields, using the static descriptor.
        fieldsVisitor.visitFieldArray(IML_FIELD_ACCOUNT_ATTRIBUTE_HISTORY_DATA_ARRAY, 
                _accountAttributeHistoryDataArray);            
    }

}
