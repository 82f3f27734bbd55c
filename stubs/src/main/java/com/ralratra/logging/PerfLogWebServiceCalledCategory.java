package com.ralratra.logging;

/** Stand-in for the billing platform's performance-log category of a web service operation called on the server. */
public class PerfLogWebServiceCalledCategory extends PerfLogCategory {

    public PerfLogWebServiceCalledCategory(Class owner, String operation) {
        super("WS called", owner, operation);
    }
}
