/*
 * Holds its parts as plain properties. getProductInstancePK, getCustomerRef, getProductSeq and the
 * status and tariff getters all read through the summary, so each of them throws
 * NullPointerException until setProductInstanceSummary has set one.
 */
package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;

/**
 * Stand-in for the billing platform's data of one product instance, as the _6 queries return it.
 * The key, status and price plan are those of its summary.
 */
public class ProductInstanceData_6 {

    private ProductInstanceSummary productInstanceSummary;
    private HistoriedProductInstanceSummary_6 historiedProductInstanceSummary;
    private HistoriedProductInstanceData_6 historiedProductInstanceData;
    private SubscriptionPK subscriptionPK;
    private String custOrderNum;
    private String supplierOrderNum;

    public ProductInstanceSummary getProductInstanceSummary() {
        return productInstanceSummary;
    }

    public void setProductInstanceSummary(ProductInstanceSummary productInstanceSummary) {
        this.productInstanceSummary = productInstanceSummary;
    }

    public HistoriedProductInstanceSummary_6 getHistoriedProductInstanceSummary() {
        return historiedProductInstanceSummary;
    }

    public void setHistoriedProductInstanceSummary(HistoriedProductInstanceSummary_6 historiedProductInstanceSummary) {
        this.historiedProductInstanceSummary = historiedProductInstanceSummary;
    }

    public HistoriedProductInstanceData_6 getHistoriedProductInstanceData() {
        return historiedProductInstanceData;
    }

    public void setHistoriedProductInstanceData(HistoriedProductInstanceData_6 historiedProductInstanceData) {
        this.historiedProductInstanceData = historiedProductInstanceData;
    }

    public SubscriptionPK getSubscriptionPK() {
        return subscriptionPK;
    }

    public void setSubscriptionPK(SubscriptionPK subscriptionPK) {
        this.subscriptionPK = subscriptionPK;
    }

    public String getCustOrderNum() {
        return custOrderNum;
    }

    public void setCustOrderNum(String custOrderNum) {
        this.custOrderNum = custOrderNum;
    }

    public String getSupplierOrderNum() {
        return supplierOrderNum;
    }

    public void setSupplierOrderNum(String supplierOrderNum) {
        this.supplierOrderNum = supplierOrderNum;
    }

    public ProductInstancePK getProductInstancePK() {
        return productInstanceSummary.getProductInstancePK();
    }

    public String getCustomerRef() {
        return getProductInstancePK().getCustomerRef();
    }

    public int getProductSeq() {
        return getProductInstancePK().getProductSeq();
    }

    public HistoriedProductInstanceStatus getHistoriedProductInstanceStatus() {
        return productInstanceSummary.getHistoriedProductInstanceStatus();
    }

    public HistoriedProductInstanceTariffData getHistoriedProductInstanceTariffData() {
        return productInstanceSummary.getHistoriedProductInstanceTariffData();
    }
}
