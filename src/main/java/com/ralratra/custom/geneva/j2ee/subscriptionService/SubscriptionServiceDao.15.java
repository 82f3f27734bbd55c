package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.NewSubscriptionData_6;
import com.ralratra.geneva.j2ee.subscription.QuerySubscriptionResult_9;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.geneva.j2ee.subscription.SubscriptionService;
import com.ralratra.geneva.j2ee.subscription.SubscriptionSummaryJoin_6;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionTariffDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressDataPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatusPair;
import com.ralratra.geneva.j2ee.subscriptionType.r5_2.SubscriptionTypeSummaryJoin;
import com.ralratra.geneva.j2ee.subscriptionType.r5_3.SubscriptionTypeAttributeDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Data access for copying subscriptions between accounts and restoring them, done through
 * SubscriptionService calls.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

	// Data Members

	SubscriptionService subscriptionService = null;


	 /**
	  * Builds the data for a copy of an existing subscription. The copy is either transferred to
	  * another account or restored after termination, depending on callFrom. It returns the new
	  * subscription fields together with the source's attribute history and status history.
	  */
	 private CreateSubscriptionData createSubscriptionDataBean(IntegratorContext_1 integratorContext,SubscriptionPK subscriptionPK, long transferOrRestoreDtm, String targetAccountNumber, String targetCustomerRef, long subscriptionTermDate, long truncatedTermDate, String callFrom, Connection conn) throws NoSuchEntityException, NullParameterException, RemoteException, ApplicationException, SQLException
	    {
	        String statusReasonTxt = null;
	        QuerySubscriptionResult_9 querySubscriptionResult = null;
	        if (callFrom == "TRANSFER")
	        {
	            // Transfer reads the subscription as it stood at the transfer time.
	            querySubscriptionResult = getSubscriptionService().querySubscription_9(integratorContext, new SubscriptionDataJoin_7(new SubscriptionSummaryJoin_6(null, null, new HistoriedSubscriptionTariffDataJoin(), null), new HistoriedSubscriptionDataJoin_7(), null), subscriptionPK, transferOrRestoreDtm, Integer.MIN_VALUE);
	        }
	        else if (callFrom == "RESTORE")
	        {
	            statusReasonTxt = "Subscription created as part of restore request.";
	            // Restore reads the subscription as of the truncated term date and also joins the
	            // subscription type summary.
	            querySubscriptionResult = getSubscriptionService().querySubscription_9(integratorContext, new SubscriptionDataJoin_7(new SubscriptionSummaryJoin_6(null, null, new HistoriedSubscriptionTariffDataJoin(), new SubscriptionTypeSummaryJoin()), new HistoriedSubscriptionDataJoin_7(), null), subscriptionPK, truncatedTermDate, Integer.MIN_VALUE);
	        }

	        SubscriptionData_7 subscriptionData = querySubscriptionResult.getSubscriptionData();
	        NewSubscriptionData_6 newSubscriptionData = new NewSubscriptionData_6();
	        newSubscriptionData.setBillingTariffPK(subscriptionData.getSubscriptionSummary().getHistoriedSubscriptionTariffData().getBillingTariffPK());
	        newSubscriptionData.setCompetitorBillingTariffPK(subscriptionData.getSubscriptionSummary().getHistoriedSubscriptionTariffData().getCompetitorBillingTariffPK());
	        newSubscriptionData.setCPSId(subscriptionData.getHistoriedSubscriptionData().getCPSId());
	        newSubscriptionData.setCustOrderNum(subscriptionData.getCustOrderNum());
	        newSubscriptionData.setDefaultEventSource(subscriptionData.getHistoriedSubscriptionData().getDefaultEventSource());
	        newSubscriptionData.setStatusReasonTxt(statusReasonTxt);

	        Boolean subscriptionServiceAddressBoo = querySubscriptionResult.getHasServiceAddress();
	        newSubscriptionData.setServiceAddressUsedForUSTBoo(subscriptionServiceAddressBoo);

	        if (callFrom == "TRANSFER")
	        {
	            // The format is "Account Transfer|<old account>|<old customer ref>".
	            statusReasonTxt = "Account Transfer|" + subscriptionData.getHistoriedSubscriptionData().getAccountPK().getAccountNum() + "|" + subscriptionPK.getCustomerRef();
	            newSubscriptionData.setStatusReasonTxt(statusReasonTxt);
	            // A transferred subscription ends when the source ended. A restored one is left
	            // open with Long.MIN_VALUE.
	            newSubscriptionData.setEndDtmNbl(subscriptionData.getHistoriedSubscriptionData().getUpToDatNbl());
	            
	            // On transfer this replaces the flag taken from getHasServiceAddress above.
	            newSubscriptionData.setServiceAddressUsedForUSTBoo(true);
	            

	            Integer newContactSeq = null;
	            // The contact is mapped from its old sequence number to the target customer's new
	            // one. If the old contact or the mapping is missing, no contact is set on the new
	            // subscription.
	            if (subscriptionData.getHistoriedSubscriptionData().getSubscriptionContactPK() != null && this.getOldNewContactSeq() != null)
	            {
	                newContactSeq = (Integer)this.getOldNewContactSeq().get(subscriptionData.getHistoriedSubscriptionData().getSubscriptionContactPK().getContactSeq());
	                if (newContactSeq != null)
	                {
	                    newSubscriptionData.setSubscriptionContactPK(new ContactPK(Integer.MIN_VALUE, targetCustomerRef, newContactSeq));
	                }
	            }
	        }
	        else if (callFrom == "RESTORE")
	        {
	            newSubscriptionData.setEndDtmNbl(Long.MIN_VALUE);
	        }

	        newSubscriptionData.setStartDtm(transferOrRestoreDtm);
	        // Sets the reason again so the value chosen by the branch above is the one kept: the
	        // transfer text or the restore text.
	        newSubscriptionData.setStatusReasonTxt(statusReasonTxt);
	        newSubscriptionData.setSubscriptionLabel(subscriptionData.getHistoriedSubscriptionData().getHistoriedSubscriptionSummary().getSubscriptionLabel());
	        newSubscriptionData.setSubscriptionStatus(0);
	        newSubscriptionData.setSubscriptionTypePK(subscriptionData.getSubscriptionSummary().getSubscriptionTypePK());
	        newSubscriptionData.setSupplierOrderNum(subscriptionData.getSupplierOrderNum());

	        // Status history is always read from transferOrRestoreDtm, in both modes.
	        HistoriedSubscriptionStatus[] historiedSubscriptionStatusArray = getSubscriptionService().querySubscriptionStatus_5_3(subscriptionPK, transferOrRestoreDtm, Long.MIN_VALUE);

	        
	        if (callFrom == "RESTORE")
	        {
	            HistoriedSubscriptionServiceAddressData[] readSubscriptionServiceAddressResult = getSubscriptionService().queryHistoriedSubscriptionServiceAddresses_5_3(new HistoriedSubscriptionServiceAddressDataJoin(new AddressDataJoin()), subscriptionPK, truncatedTermDate);
	            if (readSubscriptionServiceAddressResult.length > 0)
	            {
	                // Each pass overwrites the previous one, so the last returned address wins.
	                // With no rows, the flag set from getHasServiceAddress stays in place.
	                for (int y = 0; y < readSubscriptionServiceAddressResult.length; y++)
	                {
	                    newSubscriptionData.setServiceAddressPK(readSubscriptionServiceAddressResult[y].getAddressPK());
	                    newSubscriptionData.setServiceAddressUsedForUSTBoo(readSubscriptionServiceAddressResult[y].getUSTUsedForTaxPurposesBoo());
	                }
	            }
	        }

	        // Transfer reads attributes from the transfer time onward. Restore passes
	        // Long.MIN_VALUE instead, the same value it uses for its open end date.
	        HistoriedSubscriptionAttributeData[][] historiedSubscriptionAttributeDataArray = getSubscriptionService().queryHistoriedSubscriptionAttributes_5_3(new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()), subscriptionPK, null, (callFrom == "TRANSFER") ? transferOrRestoreDtm : (long)Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE);

	        // Bundle the new subscription data with its attributes and statuses
	        return new CreateSubscriptionData(targetAccountNumber, targetCustomerRef, newSubscriptionData, null, null, historiedSubscriptionAttributeDataArray, historiedSubscriptionStatusArray);
	    }

	    /**
	     * Creates the new subscription under the target account, copies its attributes, and on
	     * transfer also copies service addresses and suspension periods. Products are rebuilt
	     * last, so they can use the new subscription key.
	     */
	    private void createSubscriptionAndProduct(IntegratorContext_1 integratorContext, CreateSubscriptionData createSubscriptionDataBean, CreateProductInstanceData[] createProductInstanceDataArray, String callFrom, SubscriptionPK subscriptionPK, Connection conn) throws InvalidParameterCombination, NullParameterException, RemoteException, ApplicationException, SQLException
	    {
	        SubscriptionPK newSubscriptionPK = null;
	        AccountPK accountPK = new AccountPK(Integer.MIN_VALUE, createSubscriptionDataBean.getTargetAccountNumber());

	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	        	// Each call appends to the same context's id, so suffixes build up. For example,
	        	// "X" becomes "X$S", then "X$S$SA" after the first copied attribute, then
	        	// "X$S$SA$SA" after the second.
	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$S");
	        }

	        
	        // create subscription record with NewSubscriptionData_6 data bean 
	        newSubscriptionPK = getSubscriptionService().createSubscription_6(integratorContext,
	        		accountPK, 
	                createSubscriptionDataBean.getNewSubscriptionData(), 
	                null, null, null);

	        for (int i = 0; i < createSubscriptionDataBean.getSubscriptionAttrs().length; i++)
	        {
	            // Reads element 0, so every attribute group must have at least one history row.
	            String attributrBillName = createSubscriptionDataBean.getSubscriptionAttrs()[i][0].getSubscriptionTypeAttributeData().getAttributeBillName();
	            // These three attributes are never copied to the new subscription.
	            if (!attributrBillName.equals("CONCATENATED_SUBSCRIPTION_ATTRIBUTE_1_4") && !attributrBillName.equals("CONCATENATED_SUBSCRIPTION_ATTRIBUTE_5_6") && !attributrBillName.equals("BASE_PLAN_PRICE_PLAN_NAME"))
	            {
	                int numOfAttributes = createSubscriptionDataBean.getSubscriptionAttrs()[i].length;
	    	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    	        	// Appended once per copied attribute group, before the transfer or restore
	    	        	// branch, so it happens even if that group writes nothing.
	    	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$SA");
	    	        }

	    	        
	                if (callFrom == "TRANSFER")
	                {
                		ArrayList<ModifyHistoriedSubscriptionAttributeData> modifyHistoriedSubscriptionAttributeDataList = new ArrayList<ModifyHistoriedSubscriptionAttributeData>();
                		ArrayList<String> oldValuesList = new ArrayList<String>();
                        boolean createSubscrAttrBoo = false;
                        for (int k = 0; k < numOfAttributes; k++)
                		{
                            // Copies every history row with a value, except a SUBSCRIPTION_STATUS
                            // row holding "INACTIVE". The start date is raised to the truncated
                            // new start if it is earlier: a row from day 3 with the subscription
                            // starting on day 10 is written from day 10, and a row from day 12
                            // keeps day 12.
                            if(!(createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getAttributeValue()==null)&&
                                                !((createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getAttributeValue()).equals("INACTIVE") &&
                                                   (createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getSubscriptionTypeAttributeData().getAttributeBillName()).equals("SUBSCRIPTION_STATUS"))){

                                  // One null old value is added per modified row, so the two
                                  // arrays passed below stay the same length and index-aligned.
                                  oldValuesList.add(null);

                                  modifyHistoriedSubscriptionAttributeDataList.add(
                                    new ModifyHistoriedSubscriptionAttributeData(
                                        (createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getStartDat() < PersisterUtils.truncate((createSubscriptionDataBean.getNewSubscriptionData().getStartDtm())) ? PersisterUtils.truncate((createSubscriptionDataBean.getNewSubscriptionData().getStartDtm())) : createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getStartDat()),
                                        createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getUpToDatNbl(),
                                        createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getSubscriptionTypeAttrPK(),
                                        createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getAttributeValue()));
                                  createSubscrAttrBoo = true;
                            }
                      	      	      
                		}

                      if (createSubscrAttrBoo)
                                {
                                    String[] oldValues = new String[oldValuesList.size()];
                                    oldValues = oldValuesList.toArray(oldValues);


                                    ModifyHistoriedSubscriptionAttributeData[] modifyHistoriedSubscriptionAttributeDataArray = new ModifyHistoriedSubscriptionAttributeData[modifyHistoriedSubscriptionAttributeDataList.size()];
                                    modifyHistoriedSubscriptionAttributeDataArray = modifyHistoriedSubscriptionAttributeDataList.toArray(modifyHistoriedSubscriptionAttributeDataArray);


                                    getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(integratorContext,
                                            newSubscriptionPK,
                                            oldValues,
                                            modifyHistoriedSubscriptionAttributeDataArray);
                                }
	                }
	                else 
	                {
                        if(createSubscriptionDataBean.getSubscriptionAttrs()[i][0].getAttributeValue()!=null) {

                            // Restore copies a single row: the next-to-last when there are two or
                            // more, otherwise the only one. With 3 rows it uses index 1, and with
                            // 1 row index 0.
                            int index = (numOfAttributes >= 2 ? numOfAttributes-2 : numOfAttributes-1);
                            ModifyHistoriedSubscriptionAttributeData modifyHistoriedSubscriptionAttributeData =
                                                              new ModifyHistoriedSubscriptionAttributeData(
                                              					PersisterUtils.truncate((createSubscriptionDataBean.getNewSubscriptionData().getStartDtm())),
                                                    			Long.MIN_VALUE,
                                                    			createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getSubscriptionTypeAttrPK(),
                                         		           		createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getAttributeValue());
                            // set the status attribute to ACTIVE for records created from an inactive subscription
                            if(createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getAttributeValue().equals("INACTIVE") &&     
                                 createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getSubscriptionTypeAttributeData().getAttributeBillName().equals("SUBSCRIPTION_STATUS")){
                                             // The copied value may be rewritten here, but the
                                             // type attribute key and the open end date stay as
                                             // taken from the source row.
                                             modifyHistoriedSubscriptionAttributeData.setAttributeValue("ACTIVE");
                            }
                            getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(integratorContext, 
                                			  newSubscriptionPK,
                                			  new String[]{null},
                                			  new ModifyHistoriedSubscriptionAttributeData[]{modifyHistoriedSubscriptionAttributeData});
                        }
                    
	                }
	            }
	        }

	        if (callFrom == "TRANSFER")
	        {
                // The address map is keyed by the old subscription's sequence number. Each pair
                // has a null old side, so every stored address period is added to the new
                // subscription with its own dates and tax flag.
                NewProductInstanceAddressData[] addressData = (NewProductInstanceAddressData[])this.getCustProductAddress().get(subscriptionPK.getSubscriptionSeq());
                if (addressData != null && addressData.length > 0) {
                    ModifyHistoriedSubscriptionServiceAddressDataPair[] address = 
                                                new ModifyHistoriedSubscriptionServiceAddressDataPair[addressData.length];
                    for (int k = 0; k < addressData.length; k++){
                        address[k] = new ModifyHistoriedSubscriptionServiceAddressDataPair(null,
                                            new ModifyHistoriedSubscriptionServiceAddressData(
                                                                                              addressData[k].getAddressPK(),
                                                                                              addressData[k].getStartDat(),
                                                                                              addressData[k].getEndDatNbl(),
                                                                                              addressData[k].getUSTUsedForTaxPurposesBoo()));
                                        
                    }
        	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
        	        	// The "#" suffix is also appended before each suspension status call
        	        	// below, so one transfer can add several.
        	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
        	        }

        	        
                    subscriptionService.modifyHistoriedSubscriptionServiceAddress_6(integratorContext, 
                                                          newSubscriptionPK, 
                                                          address);
                }
	            // logic to modify the suspended sub status dates

	            if ((createSubscriptionDataBean.getHistoriedSubscriptionStatusArray().length)>1) {
	            	// Starts at index 1, so the first status period is never replayed. The new
	            	// subscription gets its first status from setSubscriptionStatus(0). Only later
	            	// entries with status 2 are re-created, each with its own start time and the
	            	// reason "Subscription Suspension".
	            	for(int i=1;i<createSubscriptionDataBean.getHistoriedSubscriptionStatusArray().length;i++)
	            	{
	            		if((createSubscriptionDataBean.getHistoriedSubscriptionStatusArray()[i].getSubscriptionStatus())==2)
	            		{
	            			ModifyHistoriedSubscriptionStatusPair pairToInsertForModification = 
	            			     new ModifyHistoriedSubscriptionStatusPair();

	            			ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus = 
	            			     new ModifyHistoriedSubscriptionStatus();
	            			newModifyHistoriedSubscriptionStatus.setStartDtm(createSubscriptionDataBean.getHistoriedSubscriptionStatusArray()[i].getStartDtm());
	            			newModifyHistoriedSubscriptionStatus.setStatusReasonTxt("Subscription Suspension");
	            			newModifyHistoriedSubscriptionStatus.setSubscriptionStatus(2);

	            			pairToInsertForModification.setApplyToSubscriptionHierarchyBoo(false);
	            			pairToInsertForModification.setNewModifyHistoriedSubscriptionStatus(newModifyHistoriedSubscriptionStatus);

	            	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	            	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
	            	        }

	            	        
	            			getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, newSubscriptionPK,new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForModification});
	            		}
	            	}
	            }
	        }
             // Runs in both modes and receives the newly created key, not the source one.
             reCreateProducts(integratorContext, createProductInstanceDataArray, accountPK, newSubscriptionPK, callFrom, conn);
	    }

}
