package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.product.ProductPK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;

/**
 * Stand-in for the billing platform's summary of a product instance: keys, product, status and
 * price plan.
 */
public class ProductInstanceSummary {

    private ProductInstancePK productInstancePK;
    private ProductInstancePK parentProductInstancePK;
    private ProductPK productPK;
    private HistoriedProductInstanceStatus historiedProductInstanceStatus;
    private HistoriedProductInstanceTariffData historiedProductInstanceTariffData;

    public ProductInstancePK getProductInstancePK() {
        return productInstancePK;
    }

    public void setProductInstancePK(ProductInstancePK productInstancePK) {
        this.productInstancePK = productInstancePK;
    }

    public ProductInstancePK getParentProductInstancePK() {
        return parentProductInstancePK;
    }

    public void setParentProductInstancePK(ProductInstancePK parentProductInstancePK) {
        this.parentProductInstancePK = parentProductInstancePK;
    }

    public ProductPK getProductPK() {
        return productPK;
    }

    public void setProductPK(ProductPK productPK) {
        this.productPK = productPK;
    }

    public HistoriedProductInstanceStatus getHistoriedProductInstanceStatus() {
        return historiedProductInstanceStatus;
    }

    public void setHistoriedProductInstanceStatus(HistoriedProductInstanceStatus historiedProductInstanceStatus) {
        this.historiedProductInstanceStatus = historiedProductInstanceStatus;
    }

    public HistoriedProductInstanceTariffData getHistoriedProductInstanceTariffData() {
        return historiedProductInstanceTariffData;
    }

    public void setHistoriedProductInstanceTariffData(HistoriedProductInstanceTariffData historiedProductInstanceTariffData) {
        this.historiedProductInstanceTariffData = historiedProductInstanceTariffData;
    }
}
