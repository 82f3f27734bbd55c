package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's unchecked validation failure; its cause is the ParameterException to report. */
public class ValidationException extends RuntimeException {

    public ValidationException(ParameterException cause) {
        super(cause.getMessage(), cause);
    }
}
