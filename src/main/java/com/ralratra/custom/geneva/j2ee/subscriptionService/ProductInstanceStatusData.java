/*
 * Package-private mutable holder for a product instance key together with its status data: an
 * effective time stored as a long, a status string and a reason text. It has no explicit
 * constructor, so every value starts at its Java default.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;

class ProductInstanceStatusData {
    ProductInstancePK productInstancePK;
    /**
     * As a primitive long, the effective time reads 0 when never set, not null.
     */
    long effectiveDtm;
    String productStatus;
    String statusReasonTxt;

    public ProductInstancePK getProductInstancePK() {
        return productInstancePK;
    }

    public void setProductInstancePK(ProductInstancePK productInstancePK) {
        this.productInstancePK = productInstancePK;
    }

    public long getEffectiveDtm() {
        return effectiveDtm;
    }

    public void setEffectiveDtm(long effectiveDtm) {
        this.effectiveDtm = effectiveDtm;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getStatusReasonTxt() {
        return statusReasonTxt;
    }

    public void setStatusReasonTxt(String statusReasonTxt) {
        this.statusReasonTxt = statusReasonTxt;
    }
}
