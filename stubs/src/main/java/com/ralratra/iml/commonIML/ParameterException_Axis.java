package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's SOAP fault form of ParameterException. */
public class ParameterException_Axis extends com.ralratra.base.BaseException_Axis {
}
