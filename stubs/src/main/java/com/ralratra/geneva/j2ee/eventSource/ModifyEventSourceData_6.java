package com.ralratra.geneva.j2ee.eventSource;

import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;

/**
 * Stand-in for the billing platform's event source of a product instance, as it is added or
 * changed (one side of a ModifyEventSourceDataPair_6, or a new product's event source).
 * Dates are epoch milliseconds; Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class ModifyEventSourceData_6 {

    private String eventSource;
    private int eventTypeId;
    private long startDtm;
    private long endDtmNbl;
    private String eventSourceLabel;
    private String eventSourceTxt;
    private long creditLimitMnyNbl;
    private RatingTariffPK ratingTariffPK;
    private RatingTariffPK competitorRatingTariffPK;
    private int eventDeletionModeNbl;
    private int maskBillRuleIdNbl;
    private int maskStoreRuleIdNbl;

    /**
     * The tenth argument is a flag the project passes as false for event sources it adds and null
     * otherwise.
     */
    public ModifyEventSourceData_6(String eventSource, int eventTypeId, long startDtm, long endDtmNbl,
            String eventSourceLabel, String eventSourceTxt, long creditLimitMnyNbl,
            RatingTariffPK ratingTariffPK, RatingTariffPK competitorRatingTariffPK, Boolean addFlagBoo,
            int eventDeletionModeNbl, int maskBillRuleIdNbl, int maskStoreRuleIdNbl) {
        this.eventSource = eventSource;
        this.eventTypeId = eventTypeId;
        this.startDtm = startDtm;
        this.endDtmNbl = endDtmNbl;
        this.eventSourceLabel = eventSourceLabel;
        this.eventSourceTxt = eventSourceTxt;
        this.creditLimitMnyNbl = creditLimitMnyNbl;
        this.ratingTariffPK = ratingTariffPK;
        this.competitorRatingTariffPK = competitorRatingTariffPK;
        this.eventDeletionModeNbl = eventDeletionModeNbl;
        this.maskBillRuleIdNbl = maskBillRuleIdNbl;
        this.maskStoreRuleIdNbl = maskStoreRuleIdNbl;
    }

    public String getEventSource() {
        return eventSource;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public long getStartDtm() {
        return startDtm;
    }

    public void setStartDtm(long startDtm) {
        this.startDtm = startDtm;
    }

    public long getEndDtmNbl() {
        return endDtmNbl;
    }

    public void setEndDtmNbl(long endDtmNbl) {
        this.endDtmNbl = endDtmNbl;
    }

    public String getEventSourceLabel() {
        return eventSourceLabel;
    }

    public void setEventSourceLabel(String eventSourceLabel) {
        this.eventSourceLabel = eventSourceLabel;
    }

    public String getEventSourceTxt() {
        return eventSourceTxt;
    }

    public long getCreditLimitMnyNbl() {
        return creditLimitMnyNbl;
    }

    public RatingTariffPK getRatingTariffPK() {
        return ratingTariffPK;
    }

    public void setRatingTariffPK(RatingTariffPK ratingTariffPK) {
        this.ratingTariffPK = ratingTariffPK;
    }

    public RatingTariffPK getCompetitorRatingTariffPK() {
        return competitorRatingTariffPK;
    }

    public int getEventDeletionModeNbl() {
        return eventDeletionModeNbl;
    }

    public int getMaskBillRuleIdNbl() {
        return maskBillRuleIdNbl;
    }

    public int getMaskStoreRuleIdNbl() {
        return maskStoreRuleIdNbl;
    }
}
