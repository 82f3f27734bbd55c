package com.ralratra.pla.iml;

/** Stand-in for the billing platform's interface of a structure that can be made read-only. */
public interface Lockable {

    void lock();
}
