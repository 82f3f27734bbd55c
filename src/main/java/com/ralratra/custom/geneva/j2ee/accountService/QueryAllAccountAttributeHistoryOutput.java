/*
 * Holds the one result structure returned by the account attribute history query and ties it into
 * the BaseStructure life cycle. Each protected Contents hook first calls the base class version.
 * It then applies the same step to the result field through DataImplUtils, so the nested result
 * takes part in equality, hashing, cloning, locking and validation. The setter calls throwIfLocked
 * before writing, and the static IMLField describes the field to visitors given to acceptFields.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryAllAccountAttributeHistoryOutput", propOrder = {"_queryAllAccountAttributeHistoryResult"})
@IMLInternalAttributes({})
public class QueryAllAccountAttributeHistoryOutput extends BaseStructure {
    private static final long serialVersionUID = -6763031884359872425L;
    /**
     * Output
     */
    @XmlElement(name = "queryAllAccountAttributeHistoryResult", required = true)
    private QueryAllAccountAttributeHistoryResult_1 _queryAllAccountAttributeHistoryResult;

    /**
    * Get ID of component that owns this data type
    */
    public String componentId() { return "CUSTOMECA"; } 

    /**
    * Get service ID of this data type
    */
    public String serviceId() { return "AccountService"; } 

    /**
    * Getter for Output
    */
    public QueryAllAccountAttributeHistoryResult_1 getQueryAllAccountAttributeHistoryResult() {  return _queryAllAccountAttributeHistoryResult; }
    /**
    * Setter for Output
    */
    public void setQueryAllAccountAttributeHistoryResult(QueryAllAccountAttributeHistoryResult_1 _queryAllAccountAttributeHistoryResult) {
        throwIfLocked();
        this._queryAllAccountAttributeHistoryResult = _queryAllAccountAttributeHistoryResult; 
    }

    // Links the result field to its structure type, name and setter; the setter is named by a
    // string, so a rename of setQueryAllAccountAttributeHistoryResult must be mirrored here.
    private static final IMLField IML_FIELD_QUERY_ALL_ACCOUNT_ATTRIBUTE_HISTORY_RESULT = new IMLField(
        new IMLStructureType(QueryAllAccountAttributeHistoryResult_1.class, false), 
        "QueryAllAccountAttributeHistoryResult", 
        QueryAllAccountAttributeHistoryOutput.class, 
        "setQueryAllAccountAttributeHistoryResult", 
        QueryAllAccountAttributeHistoryResult_1.class, 
        "", 
        new String[][] {}
    );
    /**
     * Constructs a <code>QueryAllAccountAttributeHistoryOutput</code> with default initialization. 
     */
    public QueryAllAccountAttributeHistoryOutput() {
        this(Initialize.INIT);
    }

    /**
     * Constructs a <code>QueryAllAccountAttributeHistoryOutput</code> with default or null initialization. 
     */
    public QueryAllAccountAttributeHistoryOutput(Initialize __initStructs) {
		// Only when isInitialize() is true is a fresh QueryAllAccountAttributeHistoryResult_1
		// created; otherwise the field stays null, which is the case clientValidateNotNull checks
		// for.
		boolean __init = __initStructs.isInitialize();        
        if (__init) {
            _queryAllAccountAttributeHistoryResult = new QueryAllAccountAttributeHistoryResult_1(); 
        }
    }

    // Keeps the given object itself without a lock check, so a null argument leaves the field
    // null.
    public QueryAllAccountAttributeHistoryOutput(QueryAllAccountAttributeHistoryResult_1 _queryAllAccountAttributeHistoryResult) {
        this._queryAllAccountAttributeHistoryResult = _queryAllAccountAttributeHistoryResult;
    }

    /**
    * Default equals(obj)
    */
    protected boolean equalContents(Object obj) {
        if (! super.equalContents(obj)) return false;
        // Reached only after super.equalContents returned true; the cast assumes obj is this type.
        QueryAllAccountAttributeHistoryOutput that = (QueryAllAccountAttributeHistoryOutput)obj;
        return 
            DataImplUtils.equals(_queryAllAccountAttributeHistoryResult, that._queryAllAccountAttributeHistoryResult);
    }

    /**
    * Default hashCode()
    */
    protected int hashCodeContents() {
        int h = super.hashCodeContents();
        // Multiplies the base hash by 251 and adds the field hash, e.g. a base of 3 and a field
        // hash of 7 give 3*251+7 = 760.
        h = h*251 + DataImplUtils.hashCode(_queryAllAccountAttributeHistoryResult);
        return h;
    }

    /**
    * Default clone
    */
    protected void cloneContents(Object copy) {
        super.cloneContents(copy);
        QueryAllAccountAttributeHistoryOutput that = (QueryAllAccountAttributeHistoryOutput)copy;
        // Gives the copy the value returned by DataImplUtils.clone for the field instead of the
        // reference the original holds.
        that._queryAllAccountAttributeHistoryResult = (QueryAllAccountAttributeHistoryResult_1) DataImplUtils.clone(_queryAllAccountAttributeHistoryResult);
    }

    /**
    * Default lock
    */
    protected void lockContents() {
        super.lockContents();
        // Runs after the base lock so the nested result is passed to DataImplUtils.lock as well.
        DataImplUtils.lock(_queryAllAccountAttributeHistoryResult);
    }

    /**
    * Default clientValidate
    */
    protected void clientValidateContents() throws RuntimeException {
        super.clientValidateContents();
        // The result is required, matching required = true on its XmlElement, so a null value is
        // what this check targets.
        DataImplUtils.clientValidateNotNull(this, "_queryAllAccountAttributeHistoryResult", _queryAllAccountAttributeHistoryResult);
    }

    /**
    * Default accept
    */
    public void acceptFields(FieldsVisitor fieldsVisitor) {
        super.acceptFields(fieldsVisitor);
        // Visited as a structure field, after the base class fields, using the static descriptor.
        fieldsVisitor.visitFieldStructure(IML_FIELD_QUERY_ALL_ACCOUNT_ATTRIBUTE_HISTORY_RESULT, 
                _queryAllAccountAttributeHistoryResult);            
    }

}
