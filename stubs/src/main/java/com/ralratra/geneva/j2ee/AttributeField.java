package com.ralratra.geneva.j2ee;

import com.ralratra.base.BaseStructure;

/**
 * Stand-in for the billing platform's attribute field: one value of a fixed-layout attribute
 * record, with its index, length and type.
 */
public class AttributeField extends BaseStructure {

    private int fieldIndex = Integer.MIN_VALUE;
    private int fieldLength = Integer.MIN_VALUE;
    private int fieldType = Integer.MIN_VALUE;
    private String fieldValueString;

    public int getFieldIndex() {
        return fieldIndex;
    }

    public void setFieldIndex(int fieldIndex) {
        throwIfLocked();
        this.fieldIndex = fieldIndex;
    }

    public int getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(int fieldLength) {
        throwIfLocked();
        this.fieldLength = fieldLength;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        throwIfLocked();
        this.fieldType = fieldType;
    }

    public String getFieldValueString() {
        return fieldValueString;
    }

    public void setFieldValueString(String fieldValueString) {
        throwIfLocked();
        this.fieldValueString = fieldValueString;
    }

    protected boolean equalContents(Object obj) {
        AttributeField that = (AttributeField) obj;
        return fieldIndex == that.fieldIndex && fieldLength == that.fieldLength
            && fieldType == that.fieldType && java.util.Objects.equals(fieldValueString, that.fieldValueString);
    }

    protected int hashCodeContents() {
        return java.util.Objects.hash(fieldIndex, fieldLength, fieldType, fieldValueString);
    }
}
