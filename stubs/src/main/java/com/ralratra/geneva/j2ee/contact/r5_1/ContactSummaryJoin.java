package com.ralratra.geneva.j2ee.contact.r5_1;

/** Stand-in for the billing platform's contact summary join; registered in the Axis bindings. */
public class ContactSummaryJoin {
}
