package com.ralratra.intrface.iml.axis.encoding.ser;

/** Stand-in for the billing platform's Java type registered for xsd:date values in the bindings. */
public class CVGDateWrapper {
}
