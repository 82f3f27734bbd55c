package com.ralratra.geneva.j2ee.subscriptionType.r5_3;

/** Stand-in for the billing platform's join that asks a query to include subscription type attribute data. */
public class SubscriptionTypeAttributeDataJoin {
}
