package com.ralratra.geneva.j2ee.customer.r5_3;

/** Stand-in for the billing platform's historied company data type; only registered in the Axis bindings. */
public class HistoriedCompanyData {
}
