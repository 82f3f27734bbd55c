package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's PrimaryKey type; only registered in the bindings. */
public class PrimaryKey {
}
