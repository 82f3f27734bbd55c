/*
 * Bundles the inputs for creating one product instance: the new instance data, its historied
 * statuses, price and rate overrides, the instance and account keys, historied attribute data and
 * an early termination surcharge flag. It is a plain mutable holder. Neither constructor validates
 * anything, and arrays are kept by reference, so later changes the caller makes to an array show
 * through the getters.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceDataNoPK_1;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateDataNoPK_1;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceData_8;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;

class CreateProductInstanceData {

	NewProductInstanceData_8 newProductInstanceData;	
	/**
	 * Each array field holds the caller's array itself, not a copy.
	 */
	HistoriedProductInstanceStatus[] historiedProductInstanceStatusArray;
	OverridePriceDataNoPK_1[] overridePriceDataArray;
	OverrideRateDataNoPK_1[] overrideRateDataArray;
	ProductInstancePK	productInstancePK;	
	/**
	 * Outer array of rows, each row its own array; rows may differ in length or be null.
	 */
	HistoriedProductInstanceAttrData[][] historiedProductInstanceAttrDataArray;
	AccountPK accountPK;
	/**
	 * A boxed Boolean, so it can be null as well as true or false; unboxing a null to boolean
	 * throws NullPointerException.
	 */
	Boolean applyEarlyTerminationSurchargeBoo;
	
	public CreateProductInstanceData(
			NewProductInstanceData_8 newProductInstanceData,
			HistoriedProductInstanceStatus[] historiedProductInstanceStatusArray,
			OverridePriceDataNoPK_1[] overridePriceDataArray,
			OverrideRateDataNoPK_1[] overrideRateDataArray,
			ProductInstancePK productInstancePK,
			HistoriedProductInstanceAttrData[][] historiedProductInstanceAttrDataArray,
			AccountPK accountPK,
			Boolean applyEarlyTerminationSurchargeBoo) {
		super();
		this.newProductInstanceData = newProductInstanceData;
		this.historiedProductInstanceStatusArray = historiedProductInstanceStatusArray;
		this.overridePriceDataArray = overridePriceDataArray;
		this.overrideRateDataArray = overrideRateDataArray;
		this.productInstancePK = productInstancePK;
		this.historiedProductInstanceAttrDataArray = historiedProductInstanceAttrDataArray;
		this.accountPK = accountPK;
		this.applyEarlyTerminationSurchargeBoo = applyEarlyTerminationSurchargeBoo;
	}

	/**
	 * Leaves every field null; callers fill them through the setters.
	 */
	public CreateProductInstanceData(){
		
	}
	
	public NewProductInstanceData_8 getNewProductInstanceData() {
		return newProductInstanceData;
	}

	public void setNewProductInstanceData(
			NewProductInstanceData_8 newProductInstanceData) {
		this.newProductInstanceData = newProductInstanceData;
	}

	public HistoriedProductInstanceStatus[] getHistoriedProductInstanceStatusArray() {
		// Returns the stored array itself, so writes to its elements change this object's state.
		return historiedProductInstanceStatusArray;
	}

	public void setHistoriedProductInstanceStatusArray(
			HistoriedProductInstanceStatus[] historiedProductInstanceStatusArray) {
		this.historiedProductInstanceStatusArray = historiedProductInstanceStatusArray;
	}

	public OverridePriceDataNoPK_1[] getOverridePriceDataArray() {
		return overridePriceDataArray;
	}

	public void setOverridePriceDataArray(
			OverridePriceDataNoPK_1[] overridePriceDataArray) {
		this.overridePriceDataArray = overridePriceDataArray;
	}

	public OverrideRateDataNoPK_1[] getOverrideRateDataArray() {
		return overrideRateDataArray;
	}

	public void setOverrideRateDataArray(
			OverrideRateDataNoPK_1[] overrideRateDataArray) {
		this.overrideRateDataArray = overrideRateDataArray;
	}

	public ProductInstancePK getProductInstancePK() {
		return productInstancePK;
	}

	public void setProductInstancePK(ProductInstancePK productInstancePK) {
		this.productInstancePK = productInstancePK;
	}

	public AccountPK getAccountPK() {
		return accountPK;
	}

	public void setAccountPK(AccountPK accountPK) {
		this.accountPK = accountPK;
	}

	public HistoriedProductInstanceAttrData[][] getHistoriedProductInstanceAttrDataArray() {
		return historiedProductInstanceAttrDataArray;
	}

	public void setHistoriedProductInstanceAttrDataArray(
			HistoriedProductInstanceAttrData[][] historiedProductInstanceAttrDataArray) {
		// Stores the outer array by reference; inner rows are shared as well.
		this.historiedProductInstanceAttrDataArray = historiedProductInstanceAttrDataArray;
	}

	public Boolean getApplyEarlyTerminationSurchargeBoo() {
		// May return null, so compare with Boolean.TRUE.equals before treating it as a boolean.
		return applyEarlyTerminationSurchargeBoo;
	}

	public void setApplyEarlyTerminationSurchargeBoo(
			Boolean applyEarlyTerminationSurchargeBoo) {
		this.applyEarlyTerminationSurchargeBoo = applyEarlyTerminationSurchargeBoo;
	}

	
	
}
