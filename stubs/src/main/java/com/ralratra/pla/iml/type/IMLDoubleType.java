package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's double field type. */
public class IMLDoubleType extends IMLType {

    public static final IMLDoubleType TYPE_DOUBLE = new IMLDoubleType();

    private IMLDoubleType() {
        super(false);
    }
}
