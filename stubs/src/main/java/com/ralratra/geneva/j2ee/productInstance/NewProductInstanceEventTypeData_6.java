/*
 * Carries one event type for a new product instance, filled in by its constructor; only the start
 * and end dates have setters, so every other value stays as it was constructed.
 */
package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;

/**
 * Stand-in for the billing platform's event type of a new product instance, with its default
 * rating tariffs. Dates are epoch milliseconds; Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class NewProductInstanceEventTypeData_6 {

    private int eventTypeId;
    private long startDat;
    private long endDatNbl;
    private RatingTariffPK defaultRatingTariffPK;
    private long itemisationMnyNbl;
    private int itemisationOrderIdNbl;
    private int maskBillRuleIdNbl;
    private int maskStoreRuleIdNbl;
    private int eventDeletionModeNbl;

    public NewProductInstanceEventTypeData_6(int eventTypeId, long startDat, long endDatNbl,
            RatingTariffPK defaultRatingTariffPK, RatingTariffPK defaultCompetitorRatingTariffPK,
            long itemisationMnyNbl, int itemisationOrderIdNbl, int maskBillRuleIdNbl, int maskStoreRuleIdNbl,
            int eventDeletionModeNbl) {
        this.eventTypeId = eventTypeId;
        this.startDat = startDat;
        this.endDatNbl = endDatNbl;
        this.defaultRatingTariffPK = defaultRatingTariffPK;
        this.itemisationMnyNbl = itemisationMnyNbl;
        this.itemisationOrderIdNbl = itemisationOrderIdNbl;
        this.maskBillRuleIdNbl = maskBillRuleIdNbl;
        this.maskStoreRuleIdNbl = maskStoreRuleIdNbl;
        this.eventDeletionModeNbl = eventDeletionModeNbl;
    }

    public int getEventTypeId() {
        return eventTypeId;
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

    public RatingTariffPK getDefaultRatingTariffPK() {
        return defaultRatingTariffPK;
    }

    public long getItemisationMnyNbl() {
        return itemisationMnyNbl;
    }

    public int getItemisationOrderIdNbl() {
        return itemisationOrderIdNbl;
    }

    public int getMaskBillRuleIdNbl() {
        return maskBillRuleIdNbl;
    }

    public int getMaskStoreRuleIdNbl() {
        return maskStoreRuleIdNbl;
    }

    public int getEventDeletionModeNbl() {
        return eventDeletionModeNbl;
    }
}
