package com.ralratra.logging;

/** Stand-in for the billing platform's performance-log category of a session bean's operation. */
public class PerfLogEJBCalledCategory extends PerfLogCategory {

    public PerfLogEJBCalledCategory(Class owner, String operation) {
        super("EJB called", owner, operation);
    }
}
