package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault for a database-link error; only registered in the bindings. */
public class DatabaseLinkException_Axis extends ApplicationException_Axis {
}
