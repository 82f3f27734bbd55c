/*
 * Wraps a ProductPricePlanData array as a bean with one property, a, that can be read whole, by
 * index, or as a raw Object through ejbArrayValue.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

public class ArrayOfProductPricePlanData
    implements AxisBaseArrayType
{
    // bean property "a" is resolved by name in the Axis type descriptor
    private ProductPricePlanData[] a;

    public ArrayOfProductPricePlanData() {
    }

    public ArrayOfProductPricePlanData(Object items) {
        // Throws ClassCastException unless items is null or a ProductPricePlanData array.
        this.a = (ProductPricePlanData[])items;
    }

    public ProductPricePlanData[] getA() {
        return a;
    }

    public void setA(ProductPricePlanData[] a) {
        this.a = a;
    }

    public ProductPricePlanData getA(int i) {
        // Throws NullPointerException while a is null.
        return this.a[i];
    }

    public void setA(int i, ProductPricePlanData value) {
        this.a[i] = value;
    }

    public Object ejbArrayValue() {
        return a;
    }

}
