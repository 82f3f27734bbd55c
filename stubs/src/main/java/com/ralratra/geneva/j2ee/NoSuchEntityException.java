package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's exception for an entity that does not exist. */
public class NoSuchEntityException extends ApplicationException {

    public NoSuchEntityException(String message) {
        super(message);
    }
}
