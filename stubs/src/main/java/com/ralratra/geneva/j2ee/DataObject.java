package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's DataObject type; only registered in the bindings. */
public class DataObject {
}
