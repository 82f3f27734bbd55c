package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault for a business-logic error; only registered in the bindings. */
public class BusinessLogicException_Axis extends ApplicationException_Axis {
}
