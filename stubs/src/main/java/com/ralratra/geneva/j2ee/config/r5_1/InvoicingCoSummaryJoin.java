package com.ralratra.geneva.j2ee.config.r5_1;

/** Stand-in for the billing platform's invoicing company summary join type; only registered in the Axis bindings. */
public class InvoicingCoSummaryJoin {
}
