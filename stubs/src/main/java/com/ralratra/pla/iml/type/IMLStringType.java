package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's string field type, with its maximum length. */
public class IMLStringType extends IMLType {

    private final int maxLength;

    public IMLStringType(boolean nillable, int maxLength) {
        super(nillable);
        this.maxLength = maxLength;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
