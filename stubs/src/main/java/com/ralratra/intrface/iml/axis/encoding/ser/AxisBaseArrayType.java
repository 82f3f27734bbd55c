package com.ralratra.intrface.iml.axis.encoding.ser;

/** Stand-in for the billing platform's interface of a SOAP array wrapper: gives the wrapped array. */
public interface AxisBaseArrayType {

    Object ejbArrayValue();
}
