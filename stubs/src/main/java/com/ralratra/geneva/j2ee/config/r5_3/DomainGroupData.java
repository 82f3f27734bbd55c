package com.ralratra.geneva.j2ee.config.r5_3;

/** Stand-in for the billing platform's domain group data type; only registered in the Axis bindings. */
public class DomainGroupData {
}
