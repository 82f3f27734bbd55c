/*
 * A package-private holder that groups a root product name, a product type indicator and a product
 * id; the no-argument constructor leaves them null and zero.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

class ProductPricePlanInfo {
	
	String rootProductName;
	
	String productTypeIndicator;
	
	int productId;
	
	public ProductPricePlanInfo(String rootProductName, String productTypeIndicator, int productId) {
		this.rootProductName = rootProductName;
		this.productTypeIndicator = productTypeIndicator;
		this.productId = productId;
	}

	public ProductPricePlanInfo() {
	}
}
