package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's 32-bit integer (at most nine digits) field type. */
public class IMLInt32Type extends IMLType {

    public static final IMLInt32Type TYPE_INT32_MAX_DIGITS_9 = new IMLInt32Type(false);
    public static final IMLInt32Type TYPE_INT32_NULLABLE_MAX_DIGITS_9 = new IMLInt32Type(true);

    private IMLInt32Type(boolean nillable) {
        super(nillable);
    }
}
