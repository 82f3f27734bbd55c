package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's join that asks a query to include historied product instance data. */
public class HistoriedProductInstanceDataJoin_9 {
}
