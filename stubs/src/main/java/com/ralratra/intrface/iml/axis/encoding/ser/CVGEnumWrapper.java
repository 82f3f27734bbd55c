package com.ralratra.intrface.iml.axis.encoding.ser;

/** Stand-in for the billing platform's Java type registered for enumerated values in the bindings. */
public class CVGEnumWrapper {
}
