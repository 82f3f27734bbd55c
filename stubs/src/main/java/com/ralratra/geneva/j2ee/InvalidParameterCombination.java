package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's exception for parameters that do not go together. */
public class InvalidParameterCombination extends ParameterException {

    public InvalidParameterCombination(String message) {
        super(message);
    }
}
