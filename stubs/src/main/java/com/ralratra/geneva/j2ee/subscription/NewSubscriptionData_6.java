package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypePK;

/**
 * Stand-in for the billing platform's data for a new subscription. Dates are epoch milliseconds;
 * Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class NewSubscriptionData_6 {

    private SubscriptionTypePK subscriptionTypePK;
    private BillingTariffPK billingTariffPK;
    private BillingTariffPK competitorBillingTariffPK;
    private String subscriptionLabel;
    private long startDtm = Long.MIN_VALUE;
    private long endDtmNbl = Long.MIN_VALUE;
    private int subscriptionStatus = Integer.MIN_VALUE;
    private String statusReasonTxt;
    private int cpsId = Integer.MIN_VALUE;
    private ContactPK subscriptionContactPK;
    private String defaultEventSource;
    private AddressPK serviceAddressPK;
    private Boolean serviceAddressUsedForUSTBoo;
    private String custOrderNum;
    private String supplierOrderNum;

    public SubscriptionTypePK getSubscriptionTypePK() {
        return subscriptionTypePK;
    }

    public void setSubscriptionTypePK(SubscriptionTypePK subscriptionTypePK) {
        this.subscriptionTypePK = subscriptionTypePK;
    }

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

    public String getSubscriptionLabel() {
        return subscriptionLabel;
    }

    public void setSubscriptionLabel(String subscriptionLabel) {
        this.subscriptionLabel = subscriptionLabel;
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

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getStatusReasonTxt() {
        return statusReasonTxt;
    }

    public void setStatusReasonTxt(String statusReasonTxt) {
        this.statusReasonTxt = statusReasonTxt;
    }

    public int getCPSId() {
        return cpsId;
    }

    public void setCPSId(int cpsId) {
        this.cpsId = cpsId;
    }

    public ContactPK getSubscriptionContactPK() {
        return subscriptionContactPK;
    }

    public void setSubscriptionContactPK(ContactPK subscriptionContactPK) {
        this.subscriptionContactPK = subscriptionContactPK;
    }

    public String getDefaultEventSource() {
        return defaultEventSource;
    }

    public void setDefaultEventSource(String defaultEventSource) {
        this.defaultEventSource = defaultEventSource;
    }

    public AddressPK getServiceAddressPK() {
        return serviceAddressPK;
    }

    public void setServiceAddressPK(AddressPK serviceAddressPK) {
        this.serviceAddressPK = serviceAddressPK;
    }

    public Boolean getServiceAddressUsedForUSTBoo() {
        return serviceAddressUsedForUSTBoo;
    }

    public void setServiceAddressUsedForUSTBoo(Boolean serviceAddressUsedForUSTBoo) {
        this.serviceAddressUsedForUSTBoo = serviceAddressUsedForUSTBoo;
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
}
