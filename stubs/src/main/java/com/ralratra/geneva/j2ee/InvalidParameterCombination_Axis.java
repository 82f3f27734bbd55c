package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault form of InvalidParameterCombination. */
public class InvalidParameterCombination_Axis extends ParameterException_Axis {
}
