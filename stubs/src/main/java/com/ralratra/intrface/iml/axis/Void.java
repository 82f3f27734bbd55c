package com.ralratra.intrface.iml.axis;

/** Stand-in for the billing platform's Java type registered for the Axis void type in the bindings. */
public class Void {
}
