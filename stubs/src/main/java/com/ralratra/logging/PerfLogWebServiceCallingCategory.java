package com.ralratra.logging;

/** Stand-in for the billing platform's performance-log category of a web service operation called by a client. */
public class PerfLogWebServiceCallingCategory extends PerfLogCategory {

    public PerfLogWebServiceCallingCategory(Class owner, String operation) {
        super("WS calling", owner, operation);
    }
}
