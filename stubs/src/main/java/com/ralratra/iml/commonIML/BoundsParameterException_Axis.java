package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's SOAP fault for a parameter out of bounds; only registered in the bindings. */
public class BoundsParameterException_Axis extends ParameterException_Axis {
}
