package com.ralratra.geneva.j2ee.customer.r5_3;

/** Stand-in for the billing platform's hierarchical billing type; only registered in the Axis bindings. */
public class HierarchicalBilling {
}
