package com.ralratra.geneva.j2ee.address.r5_1;

/** Stand-in for the billing platform's address data join (asks for the address data); registered in the Axis bindings. */
public class AddressDataJoin {
}
