package com.ralratra.geneva.j2ee.productInstance.r5_1;

/** Stand-in for the billing platform's join that asks a query to include product instance status history. */
public class HistoriedProductInstanceStatusJoin {
}
