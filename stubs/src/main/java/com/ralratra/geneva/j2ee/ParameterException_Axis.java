package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault form of ParameterException. */
public class ParameterException_Axis extends ApplicationException_Axis {
}
