package com.ralratra.geneva.j2ee.customer.r5_1;

/** Stand-in for the billing platform's customer type data type; only registered in the Axis bindings. */
public class CustomerTypeData {
}
