/*
 * Wraps an AddServiceToSubscriptionResult array as a bean with property a, so Axis can handle it,
 * and returns that same array reference from ejbArrayValue.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

public class ArrayOfAddServiceToSubscriptionResult implements AxisBaseArrayType
{
	// bean property "a" is bound by name in the serialization metadata
	private AddServiceToSubscriptionResult [] a;
	
	public ArrayOfAddServiceToSubscriptionResult()
	{
	}
	
	public ArrayOfAddServiceToSubscriptionResult(Object array)
	{
		// The cast throws ClassCastException for anything but an AddServiceToSubscriptionResult
		// array; null is stored as is.
		this.a = (AddServiceToSubscriptionResult [])array;
	}
	
	public AddServiceToSubscriptionResult [] getA()
	{
		return this.a;
	}
	
	public void setA(AddServiceToSubscriptionResult [] array)
	{
		this.a = array;
	}
	
	public AddServiceToSubscriptionResult getA(int i)
	{
		// Throws NullPointerException while no array is set, and ArrayIndexOutOfBoundsException
		// for an index outside it.
		return this.a[i];
	}
	
	public void setA(int i, AddServiceToSubscriptionResult value)
	{
		this.a[i] = value;
	}
	
	public Object ejbArrayValue()
	{
		return this.a;
	}
}
