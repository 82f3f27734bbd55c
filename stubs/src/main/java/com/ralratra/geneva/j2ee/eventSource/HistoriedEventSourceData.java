package com.ralratra.geneva.j2ee.eventSource;

import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;

/**
 * Stand-in for the billing platform's historied event source data of a product instance, as
 * queryHistoriedEventSourceData_6 returns it. Dates are epoch milliseconds; Long.MIN_VALUE /
 * Integer.MIN_VALUE mean no value.
 */
public class HistoriedEventSourceData {

    private EventSourcePK eventSourcePK;
    private long startDtm = Long.MIN_VALUE;
    private long endDtmNbl = Long.MIN_VALUE;
    private String eventSourceLabel;
    private String eventSourceTxt;
    private long creditLimitMnyNbl = Long.MIN_VALUE;
    private RatingTariffPK ratingTariffPK;
    private RatingTariffPK competitorRatingTariffPK;
    private int eventDeletionModeNbl = Integer.MIN_VALUE;
    private int maskBillRuleIdNbl = Integer.MIN_VALUE;
    private int maskStoreRuleIdNbl = Integer.MIN_VALUE;

    public EventSourcePK getEventSourcePK() {
        return eventSourcePK;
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
