package com.ralratra.geneva.j2ee.ratingTariff;

/** Stand-in for the billing platform's rating tariff primary key. */
public class RatingTariffPK {

    private int ratingTariffId;

    public RatingTariffPK(int ratingTariffId) {
        this.ratingTariffId = ratingTariffId;
    }

    public int getRatingTariffId() {
        return ratingTariffId;
    }
}
