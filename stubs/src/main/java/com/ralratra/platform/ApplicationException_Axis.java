package com.ralratra.platform;

/** Stand-in for the billing platform's SOAP fault form of its base layer's ApplicationException. */
public class ApplicationException_Axis extends com.ralratra.base.BaseException_Axis {
}
