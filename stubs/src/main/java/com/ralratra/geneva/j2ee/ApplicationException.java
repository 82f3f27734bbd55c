package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's checked application exception, with the database error behind it if any. */
public class ApplicationException extends Exception {

    private DBErrorDetails dbErrorDetails;

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(String message, DBErrorDetails dbErrorDetails) {
        super(message);
        this.dbErrorDetails = dbErrorDetails;
    }

    public DBErrorDetails getDBErrorDetails() {
        return dbErrorDetails;
    }
}
