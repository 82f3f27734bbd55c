package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's SimplePrimaryKey type; only registered in the bindings. */
public class SimplePrimaryKey {
}
