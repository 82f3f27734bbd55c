package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's marker of a service implementation that validates its own input. */
public interface ValidatingPojo {
}
