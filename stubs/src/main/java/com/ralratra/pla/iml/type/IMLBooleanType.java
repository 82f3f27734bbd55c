package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's boolean field type. */
public class IMLBooleanType extends IMLType {

    public static final IMLBooleanType TYPE_BOOLEAN = new IMLBooleanType(false);
    public static final IMLBooleanType TYPE_BOOLEAN_NULLABLE = new IMLBooleanType(true);

    private IMLBooleanType(boolean nillable) {
        super(nillable);
    }
}
