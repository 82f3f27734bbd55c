package com.ralratra.geneva.j2ee.contact.r5_1;

/** Stand-in for the billing platform's historied contact data join; registered in the Axis bindings. */
public class HistoriedContactDataJoin {
}
