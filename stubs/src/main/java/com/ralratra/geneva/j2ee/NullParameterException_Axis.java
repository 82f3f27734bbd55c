package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault form of NullParameterException. */
public class NullParameterException_Axis extends ParameterException_Axis {
}
