package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault for missing data; only registered in the bindings. */
public class DataNotFoundException_Axis extends ApplicationException_Axis {
}
