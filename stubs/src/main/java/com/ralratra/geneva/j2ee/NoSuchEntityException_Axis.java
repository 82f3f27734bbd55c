package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SOAP fault form of NoSuchEntityException. */
public class NoSuchEntityException_Axis extends ApplicationException_Axis {
}
