/*
 * A lockable value structure around a single QueryCustomerResult, carried as one customer entry in
 * search results. It fills the BaseStructure hooks for equality, hashing, cloning, locking, client
 * validation and field visiting, each calling the superclass step first and then handling its one
 * field. Once lockContents has run, the setter's throwIfLocked guard applies. The owning component
 * and service ids tie the structure to the CUSTOMECA CustomerService.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.customer.r5_3.QueryCustomerResult;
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
@XmlType(name="CustomerResult", 
         propOrder={ "_queryCustomerResultArray" })
@IMLInternalAttributes({})
public  class CustomerResult extends BaseStructure 
{
    private static final long serialVersionUID = -9035711678534034565L;
    private static final String S_OWNING_COMPONENT_ID = "CUSTOMECA";
    private static final String S_OWNING_SERVICE_ID = "CustomerService";

    public String componentId() 
    {
        return  S_OWNING_COMPONENT_ID;
    }

    public String serviceId() 
    {
        return S_OWNING_SERVICE_ID;
    }


    @XmlElement(name="queryCustomerResultArray", required=true)
    private QueryCustomerResult _queryCustomerResultArray;
    public QueryCustomerResult getQueryCustomerResultArray() { return _queryCustomerResultArray; }
    // throwIfLocked runs before the assignment, so a locked instance keeps its old value.
    public void setQueryCustomerResultArray(QueryCustomerResult _queryCustomerResultArray) { throwIfLocked(); this._queryCustomerResultArray = _queryCustomerResultArray; }

    // The setter name given here must match setQueryCustomerResultArray exactly; acceptFields
    // passes this descriptor to visitors.
    private static final IMLField IML_FIELD_QUERY_CUSTOMER_RESULT_ARRAY = 
            new IMLField(
                    new IMLStructureType(QueryCustomerResult.class, false), 
                    "QueryCustomerResultArray", 
                    CustomerResult.class, "setQueryCustomerResultArray", 
                    QueryCustomerResult.class, "", 
                    new String[][]{});


    public CustomerResult()
            {
                // Defaults to Initialize.INIT, so a no-argument instance always starts with an
                // empty nested QueryCustomerResult rather than null.
                this(Initialize.INIT);
            }

    /**
     * @param __initStructs - indicates whether to initialize the sub structures
     */
    public CustomerResult(Initialize __initStructs)
    {
        boolean __init = __initStructs.isInitialize();
        // Without INIT the field stays null, which clientValidateContents rejects until a value is
        // set.
        if (__init) {
                _queryCustomerResultArray = new QueryCustomerResult();

        }
    }

    public CustomerResult(
        QueryCustomerResult _queryCustomerResultArray
        )
    {
        // Stores the given reference as is; a null argument is accepted here but fails client
        // validation later.
        this._queryCustomerResultArray = _queryCustomerResultArray;
    }

    /*
     * Contents comparison, after the superclass comparison
     */
    protected boolean equalContents(Object obj)
    {
        if (!super.equalContents(obj)) 
        {
            return false;
        }

        // The cast assumes obj is a CustomerResult; this runs only after the superclass comparison
        // has returned true.
        CustomerResult that = (CustomerResult) obj;
        return 
     DataImplUtils.equals(this._queryCustomerResultArray, that._queryCustomerResultArray)
         ;
    }

    /**
     * Return this object hashcode
     */
    protected int hashCodeContents()
    {
        int hc = super.hashCodeContents();
        // Mixes in the field hash with multiplier 251: for example, a superclass value of 3 and a
        // field hash of 7 give 3*251+7 = 760.
        hc = hc * 251 + DataImplUtils.hashCode(_queryCustomerResultArray);
        return hc;
    }

    /**
     * Clones the object
     */
    protected void cloneContents(final Object copy)
    {
        super.cloneContents(copy);
        CustomerResult that = (CustomerResult) copy;

        // The copy gets its own cloned QueryCustomerResult, so changing the copy's nested value
        // leaves this one alone.
        that._queryCustomerResultArray = (QueryCustomerResult) DataImplUtils.clone(this._queryCustomerResultArray);
    }

    /**
     * Locks the object and its contents
     */
    protected void lockContents()
    {
        super.lockContents();
        // Locks the nested result too, so its contents are frozen together with this structure.
        DataImplUtils.lock(_queryCustomerResultArray);
    }

    /**
     * Client-side validation: the query customer result must not be null.
     */
    protected void clientValidateContents()
      throws RuntimeException
    {
      super.clientValidateContents();
      DataImplUtils.clientValidateNotNull(this, "_queryCustomerResultArray", _queryCustomerResultArray);
    }

    public void acceptFields(FieldsVisitor visitor)
    {
        super.acceptFields(visitor);
        visitor.visitFieldStructure(IML_FIELD_QUERY_CUSTOMER_RESULT_ARRAY, _queryCustomerResultArray);
    }

}
