package com.ralratra.geneva.j2ee.billingTariff.r5_1;

/** Stand-in for the billing platform's billing tariff data join (asks for the price plan's data). */
public class BillingTariffDataJoin {
}
