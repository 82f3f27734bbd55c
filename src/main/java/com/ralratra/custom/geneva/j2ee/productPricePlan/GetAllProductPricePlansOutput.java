/*
 * Holds the result of fetching all product price plans as one ProductPricePlanData array. It
 * follows the same BaseStructure hook pattern as the request type, except that cloneContents
 * copies the array element by element and clientValidateContents adds a check on the array field.
 * The setter calls throwIfLocked before it assigns, and acceptFields reports the array to a
 * FieldsVisitor with a descriptor for a nullable array of non-nullable structures.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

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
@XmlType(name = "GetAllProductPricePlansOutput", propOrder = {
    "_getAllProductPricePlansResult"
})
@IMLInternalAttributes({})
public class GetAllProductPricePlansOutput
    extends BaseStructure
{

    private static final long serialVersionUID = 6352693465719030605L;
    
    public GetAllProductPricePlansOutput() { 
        this(Initialize.INIT);
    }

    // Neither path sets the field, so the result starts as null.
    public GetAllProductPricePlansOutput(Initialize __initStructs) {
        if(__initStructs.isInitialize()) { 
            return;
        }
    }

    // Keeps the caller's array itself rather than a copy, so later writes to that array show here.
    public GetAllProductPricePlansOutput(ProductPricePlanData[] getAllProductPricePlansResult){
        this._getAllProductPricePlansResult = getAllProductPricePlansResult;
    }

    @Override
    protected boolean equalContents(Object obj) {
        if (!super.equalContents(obj)) {
            return false;
        }
        final GetAllProductPricePlansOutput that = (GetAllProductPricePlansOutput) obj;
        return
            (DataImplUtils.equals(_getAllProductPricePlansResult, that._getAllProductPricePlansResult));
    }

    @Override
    protected int hashCodeContents() {
        int h = super.hashCodeContents();
        h = (251 * h + DataImplUtils.hashCode(_getAllProductPricePlansResult));
        return h;
    }

    @Override
    protected void cloneContents(Object copy) {
        super.cloneContents(copy);
        final GetAllProductPricePlansOutput that = (GetAllProductPricePlansOutput) copy;
        // A null result leaves the copy's field as this method found it. Otherwise the copy gets a
        // new array of the same length, with each slot filled from DataImplUtils.clone of the
        // matching element. For a 3-element result, replacing slot 0 in the copy leaves the
        // original's slot 0 unchanged.
        if (null != _getAllProductPricePlansResult) {
            that._getAllProductPricePlansResult = new ProductPricePlanData[_getAllProductPricePlansResult.length];
            for(int i = 0; i < _getAllProductPricePlansResult.length; i++) {
                that._getAllProductPricePlansResult[i] = (ProductPricePlanData) DataImplUtils.clone(_getAllProductPricePlansResult[i]);
            }
        }
    }

    @Override
    protected void lockContents() {
        super.lockContents();
        // Passes the whole array to DataImplUtils.lock in one call.
        DataImplUtils.lock(_getAllProductPricePlansResult);
    }

    @Override
    protected void clientValidateContents() 
        throws RuntimeException
    {
        super.clientValidateContents();
        // Unlike the request type, this validates its field, passing the field name, its value and
        // the flags false and true.
        DataImplUtils.clientValidate(this, "_getAllProductPricePlansResult", _getAllProductPricePlansResult, false, true);
    }

    @Override
    public void acceptFields(final FieldsVisitor fieldsVisitor) {
        super.acceptFields(fieldsVisitor);
        // Uses the descriptor built by IMLArrayType.construct: a nullable array of non-nullable
        // ProductPricePlanData elements, with a length from 0 to Integer.MAX_VALUE.
        fieldsVisitor.visitFieldArray(IML_FIELD_GET_ALL_PRODUCT_PRICE_PLANS_RESULT, _getAllProductPricePlansResult);
    }

//----------------------------pojo customizations------------------------------- 

    public String componentId() {
        return "CUSTOMECA";
    }

    public String serviceId() {
        return "ProductPricePlan";
    }

//-------------------------property getAllProductPricePlansResult--------------------------- 

    @XmlElement(name="getAllProductPricePlansResult")
    private ProductPricePlanData[] _getAllProductPricePlansResult;

    /**
     *@see #setGetAllProductPricePlansResult(ProductPricePlanData[])
     */
    public ProductPricePlanData[] getGetAllProductPricePlansResult() {
        // Returns the stored array itself, so element writes through it skip the setter and its
        // throwIfLocked call.
        return _getAllProductPricePlansResult;
    }

    /**
     *@see #getGetAllProductPricePlansResult()
     */
    public void setGetAllProductPricePlansResult(ProductPricePlanData[] _getAllProductPricePlansResult) {
        // If throwIfLocked throws, the previous array stays in place.
        throwIfLocked();
        this._getAllProductPricePlansResult = _getAllProductPricePlansResult;
    }

    /**
     * Field descriptor for {@link #setGetAllProductPricePlansResult}
     */
    private static final IMLField IML_FIELD_GET_ALL_PRODUCT_PRICE_PLANS_RESULT = new IMLField(
        com.ralratra.pla.iml.type.IMLArrayType.construct(true /* nullable */, new IMLStructureType(ProductPricePlanData.class, false /* nullable */), 0, Integer.MAX_VALUE), "GetAllProductPricePlansResult", GetAllProductPricePlansOutput.class, "setGetAllProductPricePlansResult", ProductPricePlanData[].class, "",
        new String[][] {});
}
