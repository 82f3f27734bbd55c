package com.ralratra.geneva.j2ee.subscriptionType.r5_2;

/** Stand-in for the billing platform's join that asks a query to include the subscription type's summary. */
public class SubscriptionTypeSummaryJoin {
}
