/*
 * Uses the same wrapper pattern for QueryPricePlansBySubscriptionResult arrays: bean property a
 * holds the array, and ejbArrayValue returns that same reference, not a copy.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

public class ArrayOfQueryPricePlansBySubscriptionResult implements AxisBaseArrayType
{
	// bean property "a" is bound by name in the serialization metadata
	private QueryPricePlansBySubscriptionResult [] a;
	
	public ArrayOfQueryPricePlansBySubscriptionResult()
	{
	}
	
	public ArrayOfQueryPricePlansBySubscriptionResult(Object array)
	{
		// The cast fails with ClassCastException on any other array type; null passes and leaves a
		// unset.
		this.a = (QueryPricePlansBySubscriptionResult [])array;
	}
	
	public QueryPricePlansBySubscriptionResult [] getA()
	{
		return this.a;
	}
	
	public void setA(QueryPricePlansBySubscriptionResult [] array)
	{
		this.a = array;
	}
	
	public QueryPricePlansBySubscriptionResult getA(int i)
	{
		// The indexed accessors read and write the held array in place and fail if no array is
		// set.
		return this.a[i];
	}
	
	public void setA(int i, QueryPricePlansBySubscriptionResult value)
	{
		this.a[i] = value;
	}
	
	public Object ejbArrayValue()
	{
		return this.a;
	}
}
