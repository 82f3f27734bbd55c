package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's checked exception for a parameter that breaks its rules. */
public class ParameterException extends Exception {

    public ParameterException(String message) {
        super(message);
    }
}
