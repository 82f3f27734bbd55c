package com.ralratra.geneva.j2ee.overridePrice;

/**
 * Stand-in for the billing platform's price override of a product instance, as
 * queryAllOverridePriceForProductInstance_2 returns it. Long.MIN_VALUE / Integer.MIN_VALUE mean
 * no value.
 */
public class OverridePriceData_2 extends OverridePriceDataNoPK_1 {

    private long earlyTerminationMnyNbl = Long.MIN_VALUE;

    public long getEarlyTerminationMnyNbl() {
        return earlyTerminationMnyNbl;
    }

    public void setEarlyTerminationMnyNbl(long earlyTerminationMnyNbl) {
        this.earlyTerminationMnyNbl = earlyTerminationMnyNbl;
    }
}
