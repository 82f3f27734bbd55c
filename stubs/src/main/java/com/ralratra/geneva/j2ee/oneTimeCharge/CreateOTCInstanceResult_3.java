package com.ralratra.geneva.j2ee.oneTimeCharge;

/** Stand-in for the billing platform's result of createOTCInstance_3: the new charge's key. */
public class CreateOTCInstanceResult_3 {

    private OTCInstancePK otcInstancePK;

    public OTCInstancePK getOTCInstancePK() {
        return otcInstancePK;
    }

    public void setOTCInstancePK(OTCInstancePK otcInstancePK) {
        this.otcInstancePK = otcInstancePK;
    }
}
