package com.ralratra.geneva.j2ee.contact.r5_1;

/** Stand-in for the billing platform's contact type data type; only registered in the Axis bindings. */
public class ContactTypeData {
}
