package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's details of a database error: the database's error number. */
public class DBErrorDetails {

    private int number;

    public DBErrorDetails() {
    }

    public DBErrorDetails(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

}
