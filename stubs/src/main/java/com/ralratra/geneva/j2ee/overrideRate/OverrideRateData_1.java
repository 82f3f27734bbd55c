package com.ralratra.geneva.j2ee.overrideRate;

/**
 * Stand-in for the billing platform's rate override of a product instance, as
 * queryAllOverrideRatesForProductInstance_2 returns it. Dates are epoch milliseconds;
 * Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class OverrideRateData_1 extends OverrideRateDataNoPK_1 {
}
