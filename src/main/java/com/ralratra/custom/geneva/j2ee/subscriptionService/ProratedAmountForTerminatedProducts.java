/*
 * A package-private class that holds whether a product is active together with a prorated amount
 * as a double, through plain getters and setters with no checks.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

class ProratedAmountForTerminatedProducts {

	boolean isProductActive;
	double proratedAmountForTerminatedProducts;
	
	/**
	 * Leaves the flag false and the amount at 0.0 until the setters run.
	 */
	public ProratedAmountForTerminatedProducts() {
		
	}
	
	public ProratedAmountForTerminatedProducts(boolean isProductActive, double proratedAmountForTerminatedProducts){
		this.isProductActive = isProductActive;
		this.proratedAmountForTerminatedProducts = proratedAmountForTerminatedProducts;
	}
	
	public boolean isProductActive() {
		return isProductActive;
	}
	public void setProductActive(boolean isProductActive) {
		this.isProductActive = isProductActive;
	}
	public double getProratedAmountForTerminatedProducts() {
		return proratedAmountForTerminatedProducts;
	}
	public void setProratedAmountForTerminatedProducts(
			double proratedAmountForTerminatedProducts) {
		this.proratedAmountForTerminatedProducts = proratedAmountForTerminatedProducts;
	}
	
}
