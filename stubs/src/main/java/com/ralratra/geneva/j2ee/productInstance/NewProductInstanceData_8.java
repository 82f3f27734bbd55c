package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;
import com.ralratra.geneva.j2ee.budgetCentre.BudgetCentrePK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contract.r5_1.NewContractData;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.product.ProductPK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_3.NewProductInstanceAddressData;

/**
 * Stand-in for the billing platform's data for a new product instance: product, price plan,
 * status, event sources and types, attributes, contract and historied data. Dates are epoch
 * milliseconds; Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class NewProductInstanceData_8 {

    private ProductPK productPK;
    private BillingTariffPK billingTariffPK;
    private BillingTariffPK competitorBillingTariffPK;
    private ProductInstancePK parentProductInstancePK;
    private String productLabel;
    private int productQuantity = Integer.MIN_VALUE;
    private long startDtm = Long.MIN_VALUE;
    private long endDtmNbl = Long.MIN_VALUE;
    private int productStatus = Integer.MIN_VALUE;
    private String statusReasonTxt;
    private ModifyEventSourceData_6[] newEventSources;
    private NewProductInstanceEventTypeData_6[] newEventTypes;
    private NewProductInstanceAttrData[] newProductInstanceAttrs;
    private NewContractData newContractData;
    private ContactPK productInstanceContactPK;
    private BudgetCentrePK budgetCentrePK;
    private String taxExemptRef;
    private String taxExemptText;
    private int budgetPlanIdNbl = Integer.MIN_VALUE;
    private int communityGroupIdNbl = Integer.MIN_VALUE;
    private Boolean communityGroupOwnerBoo;
    private int contractedPointOfSupplyId = Integer.MIN_VALUE;
    private String custOrderNum;
    private String supplierOrderNumber;
    private NewProductInstanceAddressData serviceAddressData;

    public NewProductInstanceData_8() {
    }

    /** Arguments the project only ever passes as null are not kept. */
    public NewProductInstanceData_8(ModifyEventSourceData_6[] newEventSources, Object arg2,
            NewProductInstanceAttrData[] newProductInstanceAttrs, ContactPK productInstanceContactPK,
            BudgetCentrePK budgetCentrePK, Object arg6, String taxExemptRef, String taxExemptText,
            int productQuantity, int budgetPlanIdNbl, int communityGroupIdNbl, Object arg12,
            NewProductInstanceEventTypeData_6[] newEventTypes, NewContractData newContractData, Object arg15,
            ProductPK productPK, long startDtm, long endDtmNbl, int productStatus, String statusReasonTxt,
            Object arg21, int contractedPointOfSupplyId, BillingTariffPK billingTariffPK, Object arg24,
            Object arg25, Object arg26, Object arg27, Object arg28) {
        this.newEventSources = newEventSources;
        this.newProductInstanceAttrs = newProductInstanceAttrs;
        this.productInstanceContactPK = productInstanceContactPK;
        this.budgetCentrePK = budgetCentrePK;
        this.taxExemptRef = taxExemptRef;
        this.taxExemptText = taxExemptText;
        this.productQuantity = productQuantity;
        this.budgetPlanIdNbl = budgetPlanIdNbl;
        this.communityGroupIdNbl = communityGroupIdNbl;
        this.newEventTypes = newEventTypes;
        this.newContractData = newContractData;
        this.productPK = productPK;
        this.startDtm = startDtm;
        this.endDtmNbl = endDtmNbl;
        this.productStatus = productStatus;
        this.statusReasonTxt = statusReasonTxt;
        this.contractedPointOfSupplyId = contractedPointOfSupplyId;
        this.billingTariffPK = billingTariffPK;
    }

    public ProductPK getProductPK() {
        return productPK;
    }

    public void setProductPK(ProductPK productPK) {
        this.productPK = productPK;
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

    public ProductInstancePK getParentProductInstancePK() {
        return parentProductInstancePK;
    }

    public void setParentProductInstancePK(ProductInstancePK parentProductInstancePK) {
        this.parentProductInstancePK = parentProductInstancePK;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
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

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getStatusReasonTxt() {
        return statusReasonTxt;
    }

    public void setStatusReasonTxt(String statusReasonTxt) {
        this.statusReasonTxt = statusReasonTxt;
    }

    public ModifyEventSourceData_6[] getNewEventSources() {
        return newEventSources;
    }

    public void setNewEventSources(ModifyEventSourceData_6[] newEventSources) {
        this.newEventSources = newEventSources;
    }

    public NewProductInstanceEventTypeData_6[] getNewEventTypes() {
        return newEventTypes;
    }

    public void setNewEventTypes(NewProductInstanceEventTypeData_6[] newEventTypes) {
        this.newEventTypes = newEventTypes;
    }

    public NewProductInstanceAttrData[] getNewProductInstanceAttrs() {
        return newProductInstanceAttrs;
    }

    public NewContractData getNewContractData() {
        return newContractData;
    }

    public void setNewContractData(NewContractData newContractData) {
        this.newContractData = newContractData;
    }

    public ContactPK getProductInstanceContactPK() {
        return productInstanceContactPK;
    }

    public void setProductInstanceContactPK(ContactPK productInstanceContactPK) {
        this.productInstanceContactPK = productInstanceContactPK;
    }

    public BudgetCentrePK getBudgetCentrePK() {
        return budgetCentrePK;
    }

    public void setBudgetCentrePK(BudgetCentrePK budgetCentrePK) {
        this.budgetCentrePK = budgetCentrePK;
    }

    public String getTaxExemptRef() {
        return taxExemptRef;
    }

    public void setTaxExemptRef(String taxExemptRef) {
        this.taxExemptRef = taxExemptRef;
    }

    public String getTaxExemptText() {
        return taxExemptText;
    }

    public void setTaxExemptText(String taxExemptText) {
        this.taxExemptText = taxExemptText;
    }

    public void setBudgetPlanIdNbl(int budgetPlanIdNbl) {
        this.budgetPlanIdNbl = budgetPlanIdNbl;
    }

    public void setCommunityGroupIdNbl(int communityGroupIdNbl) {
        this.communityGroupIdNbl = communityGroupIdNbl;
    }

    public void setCommunityGroupOwnerBoo(Boolean communityGroupOwnerBoo) {
        this.communityGroupOwnerBoo = communityGroupOwnerBoo;
    }

    public int getContractedPointOfSupplyId() {
        return contractedPointOfSupplyId;
    }

    public void setContractedPointOfSupplyId(int contractedPointOfSupplyId) {
        this.contractedPointOfSupplyId = contractedPointOfSupplyId;
    }

    public String getCustOrderNum() {
        return custOrderNum;
    }

    public void setCustOrderNum(String custOrderNum) {
        this.custOrderNum = custOrderNum;
    }

    public void setSupplierOrderNumber(String supplierOrderNumber) {
        this.supplierOrderNumber = supplierOrderNumber;
    }

    public NewProductInstanceAddressData getServiceAddressData() {
        return serviceAddressData;
    }

    public void setServiceAddressData(NewProductInstanceAddressData serviceAddressData) {
        this.serviceAddressData = serviceAddressData;
    }
}
