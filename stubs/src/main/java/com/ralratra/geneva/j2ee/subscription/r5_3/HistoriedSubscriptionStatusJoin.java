package com.ralratra.geneva.j2ee.subscription.r5_3;

/** Stand-in for the billing platform's join that asks a query to include subscription status history. */
public class HistoriedSubscriptionStatusJoin {
}
