package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's date-time field type. */
public class IMLDateTimeType extends IMLType {

    public static final IMLDateTimeType TYPE_DATE_TIME = new IMLDateTimeType(false);
    public static final IMLDateTimeType TYPE_DATE_TIME_NULLABLE = new IMLDateTimeType(true);

    private IMLDateTimeType(boolean nillable) {
        super(nillable);
    }
}
