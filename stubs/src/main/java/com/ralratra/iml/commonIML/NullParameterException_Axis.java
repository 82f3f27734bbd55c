package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's SOAP fault for a missing parameter; only registered in the bindings. */
public class NullParameterException_Axis extends ParameterException_Axis {
}
