package com.ralratra.geneva.j2ee.eventSource.r5_2;

/** Stand-in for the billing platform's join that asks a query to include event source summaries. */
public class HistoriedEventSourceSummaryJoin {
}
