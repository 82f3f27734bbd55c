package com.ralratra.logging;

/** Stand-in for the billing platform's category of timed calls: where the call is timed and which operation. */
public abstract class PerfLogCategory {

    private final String name;

    protected PerfLogCategory(String kind, Class owner, String operation) {
        name = kind + " " + owner.getName() + "." + operation;
    }

    public String getName() {
        return name;
    }
}
