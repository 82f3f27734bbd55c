/*
 * Holds five amounts recorded for a pay-plan change: the total charged and the real-time periodic
 * charge for an added service, the total refunded and the real-time periodic charge for a removed
 * service, and an interim amount owed. It is a plain mutable holder with no validation.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

/**
 * Package-private, so only classes in this package can refer to it.
 */
class ChargesForPayPlanChange {

	/**
	 * The amounts are binary double values, so figures like 0.1 are not exact and sums of them can
	 * carry small rounding errors.
	 */
	double totalChargedForAddingService;
	double realTimePeriodicChargeForAddingService;
	double totalRefundedForRemovingService;
	double realTimePeriodicChargeForRemovingService;
	double interimAmountOwed;
	
	/**
	 * There is no no-argument constructor, so every instance supplies all five amounts. They are
	 * stored as given, with no rounding or sign check.
	 */
	public ChargesForPayPlanChange(
			double totalChargedForAddingService,
			double realTimePeriodicChargeForAddingService,
			double totalRefundedForRemovingService,
			double realTimePeriodicChargeForRemovingService,
			double interimAmountOwed) {
		super();
		this.totalChargedForAddingService = totalChargedForAddingService;
		this.realTimePeriodicChargeForAddingService = realTimePeriodicChargeForAddingService;
		this.totalRefundedForRemovingService = totalRefundedForRemovingService;
		this.realTimePeriodicChargeForRemovingService = realTimePeriodicChargeForRemovingService;
		this.interimAmountOwed = interimAmountOwed;
	}

	public double getTotalChargedForAddingService() {
		return totalChargedForAddingService;
	}
	public void setTotalChargedForAddingService(double totalChargedForAddingService) {
		this.totalChargedForAddingService = totalChargedForAddingService;
	}
	public double getRealTimePeriodicChargeForAddingService() {
		return realTimePeriodicChargeForAddingService;
	}
	public void setRealTimePeriodicChargeForAddingService(
			double realTimePeriodicChargeForAddingService) {
		this.realTimePeriodicChargeForAddingService = realTimePeriodicChargeForAddingService;
	}
	public double getTotalRefundedForRemovingService() {
		return totalRefundedForRemovingService;
	}
	public void setTotalRefundedForRemovingService(
			double totalRefundedForRemovingService) {
		this.totalRefundedForRemovingService = totalRefundedForRemovingService;
	}
	public double getRealTimePeriodicChargeForRemovingService() {
		return realTimePeriodicChargeForRemovingService;
	}
	public void setRealTimePeriodicChargeForRemovingService(
			double realTimePeriodicChargeForRemovingService) {
		this.realTimePeriodicChargeForRemovingService = realTimePeriodicChargeForRemovingService;
	}
	public double getInterimAmountOwed() {
		return interimAmountOwed;
	}
	public void setInterimAmountOwed(double interimAmountOwed) {
		this.interimAmountOwed = interimAmountOwed;
	}
	
}
