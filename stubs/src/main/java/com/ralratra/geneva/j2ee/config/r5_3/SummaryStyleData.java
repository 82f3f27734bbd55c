package com.ralratra.geneva.j2ee.config.r5_3;

/** Stand-in for the billing platform's summary style data type; only registered in the Axis bindings. */
public class SummaryStyleData {
}
