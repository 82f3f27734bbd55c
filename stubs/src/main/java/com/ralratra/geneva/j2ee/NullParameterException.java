package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's exception for a missing parameter. */
public class NullParameterException extends ParameterException {

    public NullParameterException(String message) {
        super(message);
    }
}
