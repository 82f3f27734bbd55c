package com.ralratra.geneva.j2ee.oneTimeCharge;

/** Stand-in for the billing platform's attribute of a one-time charge instance: sub-id and value. */
public class OTCInstanceAttributeData_1 {

    private int otcAttributeSubId;
    private String attributeValue;

    public OTCInstanceAttributeData_1(int otcAttributeSubId, String attributeValue) {
        this.otcAttributeSubId = otcAttributeSubId;
        this.attributeValue = attributeValue;
    }

    public int getOTCAttributeSubId() {
        return otcAttributeSubId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
