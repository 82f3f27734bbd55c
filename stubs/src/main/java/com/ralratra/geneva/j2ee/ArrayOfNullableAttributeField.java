package com.ralratra.geneva.j2ee;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

/** Stand-in for the billing platform's SOAP wrapper of an AttributeField array (elements may be null). */
public class ArrayOfNullableAttributeField implements AxisBaseArrayType {

    private AttributeField[] items;

    public ArrayOfNullableAttributeField() {
    }

    public ArrayOfNullableAttributeField(Object array) {
        items = (AttributeField[]) array;
    }

    public AttributeField[] getA() {
        return items;
    }

    public void setA(AttributeField[] items) {
        this.items = items;
    }

    public AttributeField getA(int i) {
        return items[i];
    }

    public void setA(int i, AttributeField value) {
        items[i] = value;
    }

    public Object ejbArrayValue() {
        return items;
    }
}
