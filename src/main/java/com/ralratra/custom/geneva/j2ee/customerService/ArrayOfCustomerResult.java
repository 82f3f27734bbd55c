/*
 * Holds a CustomerResult array for Axis array encoding, with whole-array and indexed accessors;
 * ejbArrayValue returns the held array itself.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

public class ArrayOfCustomerResult 
       implements AxisBaseArrayType 
{
    // property name "a" is bound by the Axis type metadata
    private CustomerResult[] a;

    public ArrayOfCustomerResult() {}

    /**
     * The cast throws ClassCastException for anything but a CustomerResult array; null passes and
     * leaves the array unset.
     */
    public ArrayOfCustomerResult(Object pojoArray) 
    { a = (CustomerResult[]) pojoArray; }

    public CustomerResult[] getA() 
    { return a; }

    public void    setA(CustomerResult[] a)
    { this.a = a; }

    public CustomerResult getA(int i) 
    { return a[i]; }

    public void    setA(int i, CustomerResult obj) 
    { a[i] = obj; }

    public Object  ejbArrayValue()
    { return a; }
}
