package com.ralratra.geneva.j2ee.bill.r5_1;

/** Stand-in for the billing platform's bill handling code data type; only registered in the Axis bindings. */
public class BillHandlingCodeData {
}
