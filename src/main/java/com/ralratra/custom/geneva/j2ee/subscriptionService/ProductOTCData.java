/*
 * Package-private mutable pair of int sequence numbers for a product and an OTC entry; the no-arg
 * constructor leaves both at 0.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

class ProductOTCData {
    int productSeq;
    int otcSeq;

    public ProductOTCData() {
    }

    public ProductOTCData(int productSeq, int otcSeq) {
        this.productSeq = productSeq;
        this.otcSeq = otcSeq;
    }

    public int getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(int productSeq) {
        this.productSeq = productSeq;
    }

    public int getOtcSeq() {
        return otcSeq;
    }

    public void setOtcSeq(int otcSeq) {
        this.otcSeq = otcSeq;
    }
}
