package com.ralratra.geneva.j2ee.customer.r5_3;

/** Stand-in for the billing platform's customer data type; only registered in the Axis bindings. */
public class CustomerData {
}
