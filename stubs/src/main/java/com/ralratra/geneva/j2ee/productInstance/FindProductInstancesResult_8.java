package com.ralratra.geneva.j2ee.productInstance;

/** Stand-in for the billing platform's result of querySubscriptionProductInstances_7. */
public class FindProductInstancesResult_8 {

    private ProductInstanceSummaryElement_8[] summarySet;

    public ProductInstanceSummaryElement_8[] getSummarySet() {
        return summarySet;
    }

    public void setSummarySet(ProductInstanceSummaryElement_8[] summarySet) {
        this.summarySet = summarySet;
    }
}
