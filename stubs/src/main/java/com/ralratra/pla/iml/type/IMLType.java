package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's base of field types: whether a field may be left without a value. */
public abstract class IMLType {

    private final boolean nillable;

    protected IMLType(boolean nillable) {
        this.nillable = nillable;
    }

    public boolean isNillable() {
        return nillable;
    }
}
