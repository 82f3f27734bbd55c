/*
 * Holds the inputs for creating a subscription: target account number and customer reference, new
 * subscription, address and contract data, historied attribute rows and historied statuses. It is
 * a mutable holder with no validation, and arrays are kept by reference.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.address.r5_1.NewAddressData;
import com.ralratra.geneva.j2ee.contract.r5_1.NewContractData;
import com.ralratra.geneva.j2ee.subscription.NewSubscriptionData_6;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;

class CreateSubscriptionData {

	String targetAccountNumber; 
	String targetCustomerRef; 
	NewSubscriptionData_6 newSubscriptionData;
	NewAddressData newAddressData;
	NewContractData newContractData;
	/**
	 * Two-dimensional, with rows that may differ in length; it is filled from the constructor
	 * argument historiedSubscriptionAttributeDataArray.
	 */
	HistoriedSubscriptionAttributeData [][]subscriptionAttrs;
	HistoriedSubscriptionStatus []historiedSubscriptionStatusArray; 
	/**
	 * Leaves every field null until the setters are called.
	 */
	public CreateSubscriptionData(){}
	public CreateSubscriptionData( 
			String targetAccountNumber, 
			String targetCustomerRef, 
			NewSubscriptionData_6 newSubscriptionData, 
			NewAddressData newAddressData,
			NewContractData newContractData,
			HistoriedSubscriptionAttributeData [][]historiedSubscriptionAttributeDataArray, 
			HistoriedSubscriptionStatus []historiedSubscriptionStatusArray 
			){
		this.targetAccountNumber = targetAccountNumber;
		this.targetCustomerRef = targetCustomerRef;
		this.newSubscriptionData = newSubscriptionData;
		this.newAddressData = newAddressData;
		this.newContractData = newContractData;
		// The parameter name differs from the field; the getter and setter use the field's name,
		// subscriptionAttrs.
		this.subscriptionAttrs = historiedSubscriptionAttributeDataArray;
		this.historiedSubscriptionStatusArray = historiedSubscriptionStatusArray;
	}
	
	public String getTargetAccountNumber() {
		return targetAccountNumber;
	}
	public void setTargetAccountNumber(String targetAccountNumber) {
		this.targetAccountNumber = targetAccountNumber;
	}
	public String getTargetCustomerRef() {
		return targetCustomerRef;
	}
	public void setTargetCustomerRef(String targetCustomerRef) {
		this.targetCustomerRef = targetCustomerRef;
	}
	public NewSubscriptionData_6 getNewSubscriptionData() {
		return newSubscriptionData;
	}
	public void setNewSubscriptionData(NewSubscriptionData_6 newSubscriptionData) {
		this.newSubscriptionData = newSubscriptionData;
	}
	public NewAddressData getNewAddressData() {
		return newAddressData;
	}
	public void setNewAddressData(NewAddressData newAddressData) {
		this.newAddressData = newAddressData;
	}
	public NewContractData getNewContractData() {
		return newContractData;
	}
	public void setNewContractData(NewContractData newContractData) {
		this.newContractData = newContractData;
	}
	public HistoriedSubscriptionAttributeData[][] getSubscriptionAttrs() {
		// Returns the stored array itself, not a copy.
		return subscriptionAttrs;
	}
	public void setSubscriptionAttrs(
			HistoriedSubscriptionAttributeData[][] subscriptionAttrs) {
		this.subscriptionAttrs = subscriptionAttrs;
	}
	public HistoriedSubscriptionStatus[] getHistoriedSubscriptionStatusArray() {
		// Returns the stored array itself, so changing its elements changes this object.
		return historiedSubscriptionStatusArray;
	}
	public void setHistoriedSubscriptionStatusArray(
			HistoriedSubscriptionStatus[] historiedSubscriptionStatusArray) {
		this.historiedSubscriptionStatusArray = historiedSubscriptionStatusArray;
	}
	
	
	 
}
