/*
 * Wraps a PricePlanAttributeData array as a bean with one property, a, that can be read whole, by
 * index, or as a raw Object through ejbArrayValue.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

public class ArrayOfPricePlanAttributeData
    implements AxisBaseArrayType
{
    // bean property "a" is resolved by name in the Axis type descriptor
    private PricePlanAttributeData[] a;

    public ArrayOfPricePlanAttributeData() {
    }

    public ArrayOfPricePlanAttributeData(Object items) {
        // Throws ClassCastException unless items is null or a PricePlanAttributeData array.
        this.a = (PricePlanAttributeData[])items;
    }

    public PricePlanAttributeData[] getA() {
        return a;
    }

    public void setA(PricePlanAttributeData[] a) {
        this.a = a;
    }

    public PricePlanAttributeData getA(int i) {
        // Throws NullPointerException while a is null.
        return this.a[i];
    }

    public void setA(int i, PricePlanAttributeData value) {
        this.a[i] = value;
    }

    public Object ejbArrayValue() {
        return a;
    }

}
