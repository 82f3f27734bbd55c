/*
 * Response structure holding an array of price-plan query results for a subscription. It follows
 * the same base-class hook pattern as the request: setters refuse changes after locking, equality
 * and hashing cover the array, and cloning gives the copy new element objects. JAXB maps the array
 * field, and a static IMLField describes it to visitors as an array of structures.
 */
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
 * Only one element appears in propOrder, so the array is the whole XML body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllPricePlansForSubscriptionOutput", propOrder =
        { "_queryPricePlansBySubscriptionResult", })
@IMLInternalAttributes(
{})
public class GetAllPricePlansForSubscriptionOutput extends BaseStructure
{
  public String componentId()
  {
    return "CUSTOMECA";
  }
  public String serviceId()
  {
    return "SubscriptionService";
  }
  public QueryPricePlansBySubscriptionResult[] getQueryPricePlansBySubscriptionResult()
  {
    // Returns the stored array itself, not a copy.
    return _queryPricePlansBySubscriptionResult;
  }
  public void setQueryPricePlansBySubscriptionResult(QueryPricePlansBySubscriptionResult[] _queryPricePlansBySubscriptionResult)
  {
    throwIfLocked();
    // Stores the caller's array reference, so later changes the caller makes to its elements show
    // through here.
    this._queryPricePlansBySubscriptionResult = _queryPricePlansBySubscriptionResult;
  }
  public GetAllPricePlansForSubscriptionOutput()
  {
    this(Initialize.INIT);
  }
  public GetAllPricePlansForSubscriptionOutput(Initialize __initStructs)
  {
    __initStructs.isInitialize();
  }
  public GetAllPricePlansForSubscriptionOutput(
          QueryPricePlansBySubscriptionResult[] _queryPricePlansBySubscriptionResult)
  {
    // Direct assignment with no lock check, as in the request's all-args constructor.
    this._queryPricePlansBySubscriptionResult = _queryPricePlansBySubscriptionResult;
  }
  @Override
  protected boolean equalContents(Object obj) 
  {
    if (!super.equalContents(obj)) return false;
    GetAllPricePlansForSubscriptionOutput that = (GetAllPricePlansForSubscriptionOutput)obj;
    // The array is compared through DataImplUtils.equals, not by reference.
    return DataImplUtils.equals(this._queryPricePlansBySubscriptionResult, 
            that._queryPricePlansBySubscriptionResult);
  }
  @Override
  protected int hashCodeContents() 
  {
    int h = super.hashCodeContents();
    // Same fold as the request: with base hash 0 and array hash 7 the result is 0 * 251 + 7 = 7.
    h = h * 251 + DataImplUtils.hashCode(_queryPricePlansBySubscriptionResult);
    return h;
  }
  @Override
  protected void cloneContents(Object copy) 
  {
    super.cloneContents(copy);
    GetAllPricePlansForSubscriptionOutput that = (GetAllPricePlansForSubscriptionOutput)copy;
    // A null array leaves the copy's field as it already is; otherwise the copy gets a new array
    // of the same length with each element cloned, so a 3-element array yields a new 3-slot array
    // and three clone calls.
    if(_queryPricePlansBySubscriptionResult!=null) {
      that._queryPricePlansBySubscriptionResult = 
              new QueryPricePlansBySubscriptionResult[_queryPricePlansBySubscriptionResult.length];
      for (int i = 0, s = _queryPricePlansBySubscriptionResult.length; i < s; ++i)
        that._queryPricePlansBySubscriptionResult[i] = 
                (QueryPricePlansBySubscriptionResult)DataImplUtils.clone(_queryPricePlansBySubscriptionResult[i]);
    }
  }
  @Override
  protected void lockContents() 
  {
    super.lockContents();
    // Locking is handed to DataImplUtils with the whole array.
    DataImplUtils.lock(_queryPricePlansBySubscriptionResult);
  }
  @Override
  protected void clientValidateContents() throws RuntimeException 
  {
    super.clientValidateContents();
    // The general validate call is used with flags false and true, unlike the request's not-null
    // check.
    DataImplUtils.clientValidate(this, "_queryPricePlansBySubscriptionResult",
            _queryPricePlansBySubscriptionResult, false, true);
  }
  @Override
  public void acceptFields(FieldsVisitor fieldsVisitor)
  {
    super.acceptFields(fieldsVisitor);
    fieldsVisitor.visitFieldArray(IML_FIELD_QUERY_PRICE_PLANS_BY_SUBSCRIPTION_RESULT,
            _queryPricePlansBySubscriptionResult);
  }
  private static final long serialVersionUID = -4901526965568551829L;
  @XmlElement(name = "queryPricePlansBySubscriptionResult")
  private QueryPricePlansBySubscriptionResult[] _queryPricePlansBySubscriptionResult;
  // Array descriptor wrapping a structure descriptor for the element type, built with bounds 0 and
  // Integer.MAX_VALUE.
  private static final IMLField IML_FIELD_QUERY_PRICE_PLANS_BY_SUBSCRIPTION_RESULT =
          new IMLField(IMLArrayType.construct(true, new IMLStructureType(QueryPricePlansBySubscriptionResult.class,
          false), 0, Integer.MAX_VALUE), "QueryPricePlansBySubscriptionResult",
          GetAllPricePlansForSubscriptionOutput.class, "setQueryPricePlansBySubscriptionResult",
          QueryPricePlansBySubscriptionResult[].class, "", 
          new String[][]
  {});
}
