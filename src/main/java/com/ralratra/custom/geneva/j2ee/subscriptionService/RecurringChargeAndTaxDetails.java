/*
 * A package-private class that holds one product's recurring charge figures: the charge cost, tax
 * amount and full-period cost as doubles, plus a product sequence number, a status code and a
 * tax-inclusive indicator string. It has plain accessors and no checks.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

class RecurringChargeAndTaxDetails {
	
	double chargeCostMoney;
	double taxAmountMoney;
	double fullPeriodCostMoney;
	int productSeq;
	int bpcStatus;
	String taxInclusiveIndicator;
	
	/**
	 * Leaves the amounts at 0.0, the two ints at 0 and the indicator null until they are set.
	 */
	public RecurringChargeAndTaxDetails() {
		
	}
	
	/**
	 * Stores the parameters in declaration order with no checks. The three doubles come first, so
	 * swapping any two of them still compiles.
	 */
	public RecurringChargeAndTaxDetails( double chargeCostMoney,
										 double taxAmountMoney,
										 double fullPeriodCostMoney,
										 int productSeq,
										 int bpcStatus,
										 String taxInclusiveIndicator ) {
		this.chargeCostMoney = chargeCostMoney;
		this.taxAmountMoney = taxAmountMoney;
		this.fullPeriodCostMoney = fullPeriodCostMoney;
		this.productSeq = productSeq;
		this.bpcStatus = bpcStatus;
		this.taxInclusiveIndicator = taxInclusiveIndicator;
		
	}
	
	public double getChargeCostMoney() {
		return chargeCostMoney;
	}
	public void setChargeCostMoney(double chargeCostMoney) {
		this.chargeCostMoney = chargeCostMoney;
	}
	public double getTaxAmountMoney() {
		return taxAmountMoney;
	}
	public void setTaxAmountMoney(double taxAmountMoney) {
		this.taxAmountMoney = taxAmountMoney;
	}
	public double getFullPeriodCostMoney() {
		return fullPeriodCostMoney;
	}
	public void setFullPeriodCostMoney(double fullPeriodCostMoney) {
		this.fullPeriodCostMoney = fullPeriodCostMoney;
	}
	public int getProductSeq() {
		return productSeq;
	}
	public void setProductSeq(int productSeq) {
		this.productSeq = productSeq;
	}
	public int getBpcStatus() {
		return bpcStatus;
	}
	public void setBpcStatus(int bpcStatus) {
		this.bpcStatus = bpcStatus;
	}
	public String getTaxInclusiveIndicator() {
		return taxInclusiveIndicator;
	}
	public void setTaxInclusiveIndicator(String taxInclusiveIndicator) {
		this.taxInclusiveIndicator = taxInclusiveIndicator;
	}
	
	

}
