package com.ralratra.base;

/**
 * Stand-in for the billing platform's construction marker: tells a data structure's constructor
 * whether to create its nested structures.
 */
public class Initialize {

    public static final Initialize INIT = new Initialize(true);

    private final boolean initialize;

    private Initialize(boolean initialize) {
        this.initialize = initialize;
    }

    public boolean isInitialize() {
        return initialize;
    }
}
