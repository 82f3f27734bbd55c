package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's exception for a wrong parameter. */
public class ParameterException extends ApplicationException {

    public ParameterException(String message) {
        super(message);
    }
}
