/*
 * Carries one price plan row from a query by subscription: a product instance key, the price plan
 * name, a family indicator, a start date and an optional end date, with both dates held as long.
 * It extends BaseStructure and overrides the content hooks for equality, hashing, cloning,
 * locking, validation and field visiting. A primitive end date has no null form, so the
 * Long.MIN_VALUE marker END_DATE_NBL_NULL means absent. The Initialize constructor sets that
 * marker, and the end-date descriptor is nullable for the visitor.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLDateTimeType;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryPricePlansBySubscriptionResult", propOrder = {
        "_productInstancePK",
        "_pricePlanName",
        "_familyIndicator",
        "_startDate",
        "_endDateNbl"
})
@IMLInternalAttributes({

})
public class QueryPricePlansBySubscriptionResult extends BaseStructure
{


    private static final long serialVersionUID = -7757227623141624916L;

    // Required in XML and checked for null by client validation. The Initialize constructor
    // creates a new key only when its flag is set.
    @XmlElement(name = "productInstancePK", required = true)
    private ProductInstancePK _productInstancePK;


    public String componentId()
    {
        return "CUSTOMECA";
    }

    public String serviceId()
    {
        return "SubscriptionService";
    }

    public ProductInstancePK getProductInstancePK()
    {
        return _productInstancePK;
    }

    public void setProductInstancePK(ProductInstancePK _productInstancePK)
    {
        throwIfLocked();
        this._productInstancePK = _productInstancePK;
    }

    // Built with false, where the context in the prorate input uses true. The setter is named by
    // string and must match setProductInstancePK.
    private final static IMLField IML_FIELD_PRODUCT_INSTANCE_PK =
            new IMLField(
                    new IMLStructureType(ProductInstancePK.class, false),
                    "ProductInstancePK", QueryPricePlansBySubscriptionResult.class, "setProductInstancePK",
                    ProductInstancePK.class,
                    "",
                    new String[][] {
                            }
            );



    @XmlElement(name = "pricePlanName", required = true)
    private String _pricePlanName;

    public String getPricePlanName()
    {
        return _pricePlanName;
    }

    public void setPricePlanName(String _pricePlanName)
    {
        throwIfLocked();
        this._pricePlanName = _pricePlanName;
    }

    private final static IMLField IML_FIELD_PRICE_PLAN_NAME =
            new IMLField(
                    new IMLStringType(false, 40),
                    "PricePlanName", QueryPricePlansBySubscriptionResult.class, "setPricePlanName",
                    String.class,
                    "",
                    new String[][] {
                            }
            );



    @XmlElement(name = "familyIndicator", required = true)
    private String _familyIndicator;

    public String getFamilyIndicator()
    {
        return _familyIndicator;
    }

    public void setFamilyIndicator(String _familyIndicator)
    {
        throwIfLocked();
        this._familyIndicator = _familyIndicator;
    }

    // Same string type as the price plan name, but with 1 in place of 40.
    private final static IMLField IML_FIELD_FAMILY_INDICATOR =
            new IMLField(
                    new IMLStringType(false, 1),
                    "FamilyIndicator", QueryPricePlansBySubscriptionResult.class, "setFamilyIndicator",
                    String.class,
                    "",
                    new String[][] {
                            }
            );



    // A primitive that is required in XML but never checked by validation, and 0 when it is not
    // set.
    @XmlElement(name = "startDate", required = true)
    private long _startDate;

    public long getStartDate()
    {
        return _startDate;
    }

    public void setStartDate(long _startDate)
    {
        throwIfLocked();
        this._startDate = _startDate;
    }

    private final static IMLField IML_FIELD_START_DATE =
            new IMLField(
                    IMLDateTimeType.TYPE_DATE_TIME,
                    "StartDate", QueryPricePlansBySubscriptionResult.class, "setStartDate",
                    long.class,
                    "",
                    new String[][] {
                            }
            );


    // Not marked required, unlike the other four elements.
    @XmlElement(name = "endDateNbl")
    private long _endDateNbl;
    /** Value that marks a null IMLDateTime value. */
    static final long END_DATE_NBL_NULL = Long.MIN_VALUE;

    // Returns END_DATE_NBL_NULL, not null, when no end date is held, so callers must compare
    // against that value.
    public long getEndDateNbl()
    {
        return _endDateNbl;
    }

    public void setEndDateNbl(long _endDateNbl)
    {
        throwIfLocked();
        this._endDateNbl = _endDateNbl;
    }

    // The descriptor is named EndDate rather than EndDateNbl. It is the only field here that uses
    // the nullable date-time type.
    private final static IMLField IML_FIELD_END_DATE =
            new IMLField(
                    IMLDateTimeType.TYPE_DATE_TIME_NULLABLE,
                    "EndDate", QueryPricePlansBySubscriptionResult.class, "setEndDateNbl",
                    long.class,
                    "",
                    new String[][] {
                            }
            );








    /** Constructs an object of type QueryPricePlansBySubscriptionResult. */
    public QueryPricePlansBySubscriptionResult()
    {
        // Delegates with INIT, so a default object gets a new product instance key.
        this(Initialize.INIT);
    }


    /**
     * Constructor with Initialize structure.
     * @param __initStructs
     */
    public QueryPricePlansBySubscriptionResult(Initialize __initStructs)
    {
        // A key is created only when the flag is true; otherwise it stays null and fails client
        // validation. The end date is set to the null marker whatever the flag.
        boolean __init = __initStructs.isInitialize();
        if (__init)
        {
            this._productInstancePK = new ProductInstancePK();
        }

        // initialize other fields
        this._endDateNbl = END_DATE_NBL_NULL;

    }

    /** Constructs an object of type QueryPricePlansBySubscriptionResult with the fields specified. */
    public QueryPricePlansBySubscriptionResult(
            ProductInstancePK _productInstancePK,
            String _pricePlanName,
            String _familyIndicator,
            long _startDate,
            long _endDateNbl)
    {
        // Stores each argument as given and sets no defaults, unlike the Initialize path. A caller
        // with no end date must pass END_DATE_NBL_NULL itself, because 0 would be kept as a date.
        this._productInstancePK = _productInstancePK;
        this._pricePlanName = _pricePlanName;
        this._familyIndicator = _familyIndicator;
        this._startDate = _startDate;
        this._endDateNbl = _endDateNbl;

    }


    @Override
    protected boolean equalContents(Object obj)
    {
        if (!super.equalContents(obj))
        {
            return false;
        }

        QueryPricePlansBySubscriptionResult that = (QueryPricePlansBySubscriptionResult)obj;

        // Both dates compare with ==, so a null end date equals only another END_DATE_NBL_NULL.
        return (true
                && DataImplUtils.equals(this._productInstancePK, that._productInstancePK)   // Compare fields
                && DataImplUtils.equals(this._pricePlanName, that._pricePlanName)
                && DataImplUtils.equals(this._familyIndicator, that._familyIndicator)
                && (this._startDate == that._startDate)
                && (this._endDateNbl == that._endDateNbl)
        );
    }

    @Override
    protected int hashCodeContents()
    {
        int h = super.hashCodeContents();

        h = (h * 251) + DataImplUtils.hashCode(_productInstancePK);
        h = (h * 251) + DataImplUtils.hashCode(_pricePlanName);
        h = (h * 251) + DataImplUtils.hashCode(_familyIndicator);
        h = (h * 251) + (int)_startDate;
        // Worked case: a null end date is Long.MIN_VALUE, whose low 32 bits are all zero. The cast
        // therefore gives 0, and it hashes the same as an end date of 0.
        h = (h * 251) + (int)_endDateNbl;

        return h;
    }

    @Override
    protected void cloneContents(Object copy)
    {
        // Only the product instance key is copied deeply. The two strings and the two dates are
        // left as the base copy set them.
        super.cloneContents(copy);

        QueryPricePlansBySubscriptionResult that = (QueryPricePlansBySubscriptionResult)copy;
        that._productInstancePK = (ProductInstancePK)DataImplUtils.clone(this._productInstancePK);
    }

    @Override
    protected void lockContents()
    {
        super.lockContents();

        // The nested key is locked along with this object.
        DataImplUtils.lock(_productInstancePK);
    }






    @Override
    protected void clientValidateContents() throws RuntimeException
    {
        super.clientValidateContents();

        // The key, the plan name and the family indicator must all be non-null. The two dates are
        // primitives and are not checked.
        DataImplUtils.clientValidateNotNull(this,
                "_productInstancePK", _productInstancePK);

        DataImplUtils.clientValidateNotNull(this,
                "_pricePlanName", _pricePlanName);

        DataImplUtils.clientValidateNotNull(this,
                "_familyIndicator", _familyIndicator);

    }

    @Override
    public void acceptFields(FieldsVisitor fieldsVisitor)
    {
        super.acceptFields(fieldsVisitor);

        // Visits in propOrder order. The end date goes through visitFieldDateTime like the start
        // date, and IML_FIELD_END_DATE carries its nullable type.
        fieldsVisitor.visitFieldStructure(IML_FIELD_PRODUCT_INSTANCE_PK, _productInstancePK);

        fieldsVisitor.visitFieldString(IML_FIELD_PRICE_PLAN_NAME, _pricePlanName);

        fieldsVisitor.visitFieldString(IML_FIELD_FAMILY_INDICATOR, _familyIndicator);

        fieldsVisitor.visitFieldDateTime(IML_FIELD_START_DATE, _startDate);

        fieldsVisitor.visitFieldDateTime(IML_FIELD_END_DATE, _endDateNbl);

    }






}
