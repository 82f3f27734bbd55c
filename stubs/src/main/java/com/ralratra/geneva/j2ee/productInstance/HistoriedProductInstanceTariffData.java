package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;

/**
 * Stand-in for the billing platform's historied price plan (tariff) data of a product instance.
 * Dates are epoch milliseconds; Long.MIN_VALUE means no value.
 */
public class HistoriedProductInstanceTariffData {

    private BillingTariffPK billingTariffPK;
    private BillingTariffPK competitorBillingTariffPK;
    private BillingTariffData billingTariffData;
    private long startDat = Long.MIN_VALUE;
    private long endDatNbl = Long.MIN_VALUE;
    private int productQuantity = Integer.MIN_VALUE;

    public BillingTariffPK getBillingTariffPK() {
        return billingTariffPK;
    }

    public void setBillingTariffPK(BillingTariffPK billingTariffPK) {
        this.billingTariffPK = billingTariffPK;
    }

    public BillingTariffPK getCompetitorBillingTariffPK() {
        return competitorBillingTariffPK;
    }

    public void setCompetitorBillingTariffPK(BillingTariffPK competitorBillingTariffPK) {
        this.competitorBillingTariffPK = competitorBillingTariffPK;
    }

    public BillingTariffData getBillingTariffData() {
        return billingTariffData;
    }

    public void setBillingTariffData(BillingTariffData billingTariffData) {
        this.billingTariffData = billingTariffData;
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

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }
}
