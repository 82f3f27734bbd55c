package com.ralratra.geneva.j2ee.oneTimeCharge;

/**
 * Stand-in for the billing platform's data for a new one-time charge on an account. Dates are
 * epoch milliseconds, amounts in the smallest currency unit; Long.MIN_VALUE / Integer.MIN_VALUE
 * mean no value.
 */
public class NewOTCInstanceData_3 {

    private int otcId;
    private long otcMny;
    private int cpsId;
    private int revenueCodeId;
    private int receivableClassId;
    private int revRecognitionClassId;
    private String otcLabel;
    private String otcTxt;
    private int serviceAddressSeq;
    private long revenueStartDat;
    private long revenueEndDatNbl;
    private int domainGroupIdNbl;
    private long productQuantityNbl;

    /** Arguments the project only ever passes as null are not kept. */
    public NewOTCInstanceData_3(long otcDtm, long createdDtm, int otcId, long otcMny, int cpsId,
            int revenueCodeId, int receivableClassId, int revRecognitionClassId, String otcLabel,
            int eventSeq, int eventProcessGroup, String otcTxt, int serviceAddressSeq, Object arg14,
            Object arg15, boolean debtAnalysisReqBoo, long revenueStartDat, long revenueEndDatNbl,
            int domainGroupIdNbl, long productQuantityNbl) {
        this.otcId = otcId;
        this.otcMny = otcMny;
        this.cpsId = cpsId;
        this.revenueCodeId = revenueCodeId;
        this.receivableClassId = receivableClassId;
        this.revRecognitionClassId = revRecognitionClassId;
        this.otcLabel = otcLabel;
        this.otcTxt = otcTxt;
        this.serviceAddressSeq = serviceAddressSeq;
        this.revenueStartDat = revenueStartDat;
        this.revenueEndDatNbl = revenueEndDatNbl;
        this.domainGroupIdNbl = domainGroupIdNbl;
        this.productQuantityNbl = productQuantityNbl;
    }

    public int getOTCId() {
        return otcId;
    }

    public long getOTCMny() {
        return otcMny;
    }

    public int getCPSId() {
        return cpsId;
    }

    public int getRevenueCodeId() {
        return revenueCodeId;
    }

    public int getReceivableClassId() {
        return receivableClassId;
    }

    public int getRevRecognitionClassId() {
        return revRecognitionClassId;
    }

    public String getOTCLabel() {
        return otcLabel;
    }

    public String getOTCTxt() {
        return otcTxt;
    }

    public int getServiceAddressSeq() {
        return serviceAddressSeq;
    }

    public long getRevenueStartDat() {
        return revenueStartDat;
    }

    public long getRevenueEndDatNbl() {
        return revenueEndDatNbl;
    }

    public int getDomainGroupIdNbl() {
        return domainGroupIdNbl;
    }

    public long getProductQuantityNbl() {
        return productQuantityNbl;
    }
}
