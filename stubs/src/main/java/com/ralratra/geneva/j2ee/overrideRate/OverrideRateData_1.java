package com.ralratra.geneva.j2ee.overrideRate;

import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;

/**
 * Stand-in for the billing platform's rate override of a product instance, as
 * queryAllOverrideRatesForProductInstance_2 returns it. Dates are epoch milliseconds;
 * Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class OverrideRateData_1 {

    private int chargeSegmentIdNbl = Integer.MIN_VALUE;
    private int chargingRateModTypeIdNbl = Integer.MIN_VALUE;
    private long chargingRateNumberNbl = Long.MIN_VALUE;
    private int costBandIdNbl = Integer.MIN_VALUE;
    private long startDat = Long.MIN_VALUE;
    private long endDatNbl = Long.MIN_VALUE;
    private int eventClassIdNbl = Integer.MIN_VALUE;
    private int fixedChargeModTypeIdNbl = Integer.MIN_VALUE;
    private long fixedChargeNumberNbl = Long.MIN_VALUE;
    private int maxCostModTypeIdNbl = Integer.MIN_VALUE;
    private long maxCostNumberNbl = Long.MIN_VALUE;
    private int minCostModTypeIdNbl = Integer.MIN_VALUE;
    private long minCostNumberNbl = Long.MIN_VALUE;
    private String notesTxt;
    private Boolean onNetBoo;
    private RatingTariffPK ratingTariffPK;
    private int timeRateIdNbl = Integer.MIN_VALUE;

    public int getChargeSegmentIdNbl() {
        return chargeSegmentIdNbl;
    }

    public void setChargeSegmentIdNbl(int chargeSegmentIdNbl) {
        this.chargeSegmentIdNbl = chargeSegmentIdNbl;
    }

    public int getChargingRateModTypeIdNbl() {
        return chargingRateModTypeIdNbl;
    }

    public void setChargingRateModTypeIdNbl(int chargingRateModTypeIdNbl) {
        this.chargingRateModTypeIdNbl = chargingRateModTypeIdNbl;
    }

    public long getChargingRateNumberNbl() {
        return chargingRateNumberNbl;
    }

    public void setChargingRateNumberNbl(long chargingRateNumberNbl) {
        this.chargingRateNumberNbl = chargingRateNumberNbl;
    }

    public int getCostBandIdNbl() {
        return costBandIdNbl;
    }

    public void setCostBandIdNbl(int costBandIdNbl) {
        this.costBandIdNbl = costBandIdNbl;
    }

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getEndDatNbl() {
        return endDatNbl;
    }

    public void setEndDatNbl(long endDatNbl) {
        this.endDatNbl = endDatNbl;
    }

    public int getEventClassIdNbl() {
        return eventClassIdNbl;
    }

    public void setEventClassIdNbl(int eventClassIdNbl) {
        this.eventClassIdNbl = eventClassIdNbl;
    }

    public int getFixedChargeModTypeIdNbl() {
        return fixedChargeModTypeIdNbl;
    }

    public void setFixedChargeModTypeIdNbl(int fixedChargeModTypeIdNbl) {
        this.fixedChargeModTypeIdNbl = fixedChargeModTypeIdNbl;
    }

    public long getFixedChargeNumberNbl() {
        return fixedChargeNumberNbl;
    }

    public void setFixedChargeNumberNbl(long fixedChargeNumberNbl) {
        this.fixedChargeNumberNbl = fixedChargeNumberNbl;
    }

    public int getMaxCostModTypeIdNbl() {
        return maxCostModTypeIdNbl;
    }

    public void setMaxCostModTypeIdNbl(int maxCostModTypeIdNbl) {
        this.maxCostModTypeIdNbl = maxCostModTypeIdNbl;
    }

    public long getMaxCostNumberNbl() {
        return maxCostNumberNbl;
    }

    public void setMaxCostNumberNbl(long maxCostNumberNbl) {
        this.maxCostNumberNbl = maxCostNumberNbl;
    }

    public int getMinCostModTypeIdNbl() {
        return minCostModTypeIdNbl;
    }

    public void setMinCostModTypeIdNbl(int minCostModTypeIdNbl) {
        this.minCostModTypeIdNbl = minCostModTypeIdNbl;
    }

    public long getMinCostNumberNbl() {
        return minCostNumberNbl;
    }

    public void setMinCostNumberNbl(long minCostNumberNbl) {
        this.minCostNumberNbl = minCostNumberNbl;
    }

    public String getNotesTxt() {
        return notesTxt;
    }

    public void setNotesTxt(String notesTxt) {
        this.notesTxt = notesTxt;
    }

    public Boolean getOnNetBoo() {
        return onNetBoo;
    }

    public void setOnNetBoo(Boolean onNetBoo) {
        this.onNetBoo = onNetBoo;
    }

    public RatingTariffPK getRatingTariffPK() {
        return ratingTariffPK;
    }

    public void setRatingTariffPK(RatingTariffPK ratingTariffPK) {
        this.ratingTariffPK = ratingTariffPK;
    }

    public int getTimeRateIdNbl() {
        return timeRateIdNbl;
    }

    public void setTimeRateIdNbl(int timeRateIdNbl) {
        this.timeRateIdNbl = timeRateIdNbl;
    }
}
