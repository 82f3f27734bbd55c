package com.ralratra.platform;

/** Stand-in for the billing platform's checked application exception of its base layer. */
public class ApplicationException extends Exception {

    public ApplicationException(String message) {
        super(message);
    }
}
