package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault form of ApplicationException. */
public class ApplicationException_Axis extends com.ralratra.base.BaseException_Axis {
}
