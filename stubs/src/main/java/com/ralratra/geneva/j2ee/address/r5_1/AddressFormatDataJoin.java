package com.ralratra.geneva.j2ee.address.r5_1;

/** Stand-in for the billing platform's address format data join type; only registered in the Axis bindings. */
public class AddressFormatDataJoin {
}
