package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_20;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.account.AccountSummaryJoin_6;
import com.ralratra.geneva.j2ee.account.HistoriedAccountDataJoin_13;
import com.ralratra.geneva.j2ee.account.QueryAccountResult_19;
import com.ralratra.geneva.j2ee.account.r5_1.CreditClassDataJoin;
import com.ralratra.geneva.j2ee.account.r5_1.HistoriedAccountStatusJoin;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.subscription.FindSubscriptionsResult_7;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatusJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatusPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.QuerySubscriptionAttributeResult;
import com.ralratra.geneva.j2ee.subscription.r5_3.SubscriptionSummaryJoin;
import com.ralratra.geneva.j2ee.subscriptionType.r5_3.SubscriptionTypeAttributeDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import java.sql.Connection;
import java.sql.SQLException;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Database access goes through the data source from JdbcDaoSupport; each call opens one connection
 * and closes it in the finally block.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

	/**
	 * Terminates the subscription and its contracted products at terminationDtm, and the owning account
	 * when no other subscription of the account stays open ended.
	 * If no termination date is given (Long.MIN_VALUE) the subscription is reactivated instead; only
	 * subscriptions with a termination date in the future can be reactivated.
	 * earlyTerminationSurChargeWaiver sets the early termination surcharge flag to its negation;
	 * null behaves as false.
	 *
	 * @param integratorContext
	 * @param theSubscriptionId
	 * @param terminationDtm
	 * @param accountTerminationDtm
	 * @param earlyTerminationSurChargeWaiver
	 */
	private void setExpirationDateOnProductsUnderSubscriptionInternal(IntegratorContext_1 integratorContext,
			String theSubscriptionId, long terminationDtm, long accountTerminationDtm,
			Boolean earlyTerminationSurChargeWaiver) throws ApplicationException, ParameterException {
	   	Connection connection = null;
	   	SubscriptionPK subscriptionPK = null;
	   	boolean reactivateTerminatedSubscProdBoo = false;
	   	boolean subscriptionTerminatedInFuture = false;
	   	long systemDtm = Long.MIN_VALUE;
	   	// Long.MIN_VALUE stands for "no date" throughout. For reactivation this becomes the system
	   	// date, and every query below is made at that date.
	   	long subscriptionDtm = terminationDtm;
	   	int terminatedSubscriptionIndex = -1;
	   	boolean terminateAccBoo = true;
	   	// This defaults to true, so a null waiver leaves the surcharge applied.
	   	boolean earlyTerminationSurchargeBoo = true;
    	if (earlyTerminationSurChargeWaiver != null)
    		earlyTerminationSurchargeBoo = !earlyTerminationSurChargeWaiver;
    	try {
	    	connection = getDataSource().getConnection();
	    	systemDtm = getSystemDate(connection);
	    	if (terminationDtm == Long.MIN_VALUE) {
	    		subscriptionDtm = systemDtm;
	    		reactivateTerminatedSubscProdBoo = true;
	    	}
	    	// A given account date is compared by truncated day with the system date. An earlier
	    	// day is replaced by the system date; otherwise the date is kept with its time part.
	    	// Without one, the subscription date is the starting value. The loop below can raise
	    	// it to other subscriptions' end dates.
	    	long effectiveAccountTerminationDtm = accountTerminationDtm != Long.MIN_VALUE ? 
	    			PersisterUtils.truncate(accountTerminationDtm) < PersisterUtils.truncate(systemDtm) ? systemDtm : accountTerminationDtm : subscriptionDtm;  
	    	subscriptionPK = getSubscriptionInstance(theSubscriptionId, subscriptionDtm, connection, true); 
	    	HistoriedSubscriptionStatus[] historiedSubscriptionStatus = getSubscriptionService().querySubscriptionStatus_5_3(subscriptionPK, subscriptionDtm, Long.MIN_VALUE);
	    	for (int i = 0; i < historiedSubscriptionStatus.length; i++) {
	    		if (historiedSubscriptionStatus[i].getSubscriptionStatus() == 3) {
	    			// When a date is given, any termination status that starts before it rejects
	    			// the call, even one earlier on the same day. For example, with a termination
	    			// at 10:00, a new date of 15:00 that day fails here, while a new date of 09:00
	    			// moves the 10:00 status.
	    			if ((terminationDtm != Long.MIN_VALUE && historiedSubscriptionStatus[i].getStartDtm() < subscriptionDtm) ) 
	    				throw new ApplicationException("Subscription is already terminated.");	    			
	    			// Only the first termination status on or after the truncated date is used.
	    			// During reactivation terminationDtm is Long.MIN_VALUE, so the check above is
	    			// skipped and a termination that started earlier today still qualifies.
	    			if (PersisterUtils.truncate(historiedSubscriptionStatus[i].getStartDtm()) >= PersisterUtils.truncate(subscriptionDtm)) {
	    				subscriptionTerminatedInFuture = true;
	    				terminatedSubscriptionIndex = i;
	    				break;
	    			}
	    		}
	    	}
	    	// Passing this check also guarantees terminatedSubscriptionIndex is set before the
	    	// reactivation branch indexes the status array with it.
	    	if (reactivateTerminatedSubscProdBoo  && !subscriptionTerminatedInFuture) {
	    		throw new ApplicationException("Subscriptions that have a termination date in future can only be reactivated.");
	    	}
	    	//check to see if the Account has other active subscriptions in order to terminate the account
	    	AccountPK accountPK = getSubscriptionService().querySubscription_9( 
	    			integratorContext,
	    			new SubscriptionDataJoin_7(null,
	    					new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(),null,null,null,null,null),
	    					null),
	    					subscriptionPK,
	    					subscriptionDtm,
	    			Integer.MIN_VALUE).getSubscriptionData().getHistoriedSubscriptionData().getAccountPK();
	    	FindSubscriptionsResult_7 findSubscriptionResultData = getSubscriptionService().queryAccountSubscriptions_7(
					integratorContext,
					null, 
					new SubscriptionSummaryJoin(null, new HistoriedSubscriptionStatusJoin(), null, null),
					1000,
					accountPK,
					subscriptionDtm,
					false,
					null,
					null,
					Integer.MIN_VALUE,
					false
					);
	    	//look though all non terminated subscriptions of this account to find if any subscription has a future
	    	//termination date or open dated status
	    	//if found stop and do not terminate the account
	    	for (int i = 0; i < findSubscriptionResultData.getSubscriptionSummaryArray().length; i++) {
	    		// Subscriptions are matched by sequence only.
	    		if (findSubscriptionResultData.getSubscriptionSummaryArray()[i].getSubscriptionPK().getSubscriptionSeq() != subscriptionPK.getSubscriptionSeq()) { // don't compare with self
	    			// 999999999999999999L marks an open ended status. A terminated sibling
	    			// contributes the start of its termination, any other its upToDtmNbl. A
	    			// missing upToDtmNbl (Long.MIN_VALUE) keeps the marker.
	    			long dtmToCompare = 999999999999999999L;
	    			//take the latest termination date and use it for account termination
	    			//or the last open dated status 
	    			if (findSubscriptionResultData.getSubscriptionSummaryArray()[i].getHistoriedSubscriptionStatus().getSubscriptionStatus() == 3) {
	    				dtmToCompare = findSubscriptionResultData.getSubscriptionSummaryArray()[i].getHistoriedSubscriptionStatus().getStartDtm();
	    			} else { 
	    				long upToDtmNbl = findSubscriptionResultData.getSubscriptionSummaryArray()[i].getHistoriedSubscriptionStatus().getUpToDtmNbl();
	    				dtmToCompare = upToDtmNbl == Long.MIN_VALUE ? dtmToCompare : upToDtmNbl ;
	    			}	    				   			
	    			// The account date only ever moves later, ending at the latest end date among
	    			// the siblings. Breaking on an open ended sibling leaves it only partly
	    			// raised, but then the account is not terminated.
	    			effectiveAccountTerminationDtm = dtmToCompare != 999999999999999999L && dtmToCompare > effectiveAccountTerminationDtm ? 
	    			dtmToCompare : effectiveAccountTerminationDtm;
	    			//there is an open ended last status. do not terminate the Account
	    			if (dtmToCompare == 999999999999999999L) {
	    				terminateAccBoo = false;
	    				break;
	    			}
	    		}	    			
	    	}
	    	//read the account status, termination date and lock version
	    	QueryAccountResult_19 queryAccountResult = getAccountService().queryAccount_19(
	                integratorContext,
	                new AccountDataJoin_20(
	                		new AccountSummaryJoin_6(new HistoriedAccountStatusJoin(),null,null,null,null,null),
	                		null,
	                		null,
	                		null,
	                		new HistoriedAccountDataJoin_13(null, null, null, null, null, null, null, null, null),
	                		null,
	                		null,
	                		null,
	                		null,
	                		null,
	                		null, 
	                		null,
	                		null),                	
	                accountPK,
	                subscriptionDtm,
	            Integer.MIN_VALUE);
	    	long accountLockVersion = queryAccountResult.getAccountData().getAccountLockVersion();
	    	long accountTerminationDate = queryAccountResult.getAccountData().getTerminationDatNbl();
	    	boolean accountTAStatus = queryAccountResult.getAccountData().getAccountSummary().getHistoriedAccountStatus().getAccountStatus() == 3; //3 - terminated;
	    	if (reactivateTerminatedSubscProdBoo) {
	    		//an account pending termination blocks the reactivation, a terminated account is reactivated
	    		if (accountTerminationDate != Long.MIN_VALUE && !accountTAStatus) {
	    			throw new ApplicationException("The owning account has a termination date. To reactivate the subscription, reinstate the account.");
		    	}
	    		if (accountTerminationDate != Long.MIN_VALUE && accountTAStatus) {
	    			if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    				// Each service call appends its own suffix to the current id, so the
	    				// suffixes pile up. An id "X" becomes "X#1", then "X#1#" for the status
	    				// change. Nothing is added when the context or its id is null.
	    				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#1");
	    			}
	    			getAccountService().cancelAccountTermination_6(
	    					integratorContext,
	    					accountPK,
	    					accountLockVersion,
	    					queryAccountResult.getAccountData().getHistoriedAccountData().getCreditClassId(),
	    					systemDtm,
	    					"Reactivation due to subscription reinstate.");
	    		}
	    		//get product instances for reactivation
	    		ProductInstancePK[] productInstancePKArray = getContractedProductInstances(subscriptionPK, 
						historiedSubscriptionStatus[terminatedSubscriptionIndex].getStartDtm(), connection);
	    		//remove the termination status from the subscription status history
	    		ModifyHistoriedSubscriptionStatusPair pairToInsertForDeletion = new ModifyHistoriedSubscriptionStatusPair();
	    		// The pair carries only the old status and no new one, which removes that status.
	    		ModifyHistoriedSubscriptionStatus oldModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
	    		oldModifyHistoriedSubscriptionStatus.setStartDtm(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStartDtm());
	    		oldModifyHistoriedSubscriptionStatus.setStatusReasonTxt(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStatusReasonTxt());
	    		oldModifyHistoriedSubscriptionStatus.setSubscriptionStatus(historiedSubscriptionStatus[terminatedSubscriptionIndex].getSubscriptionStatus());
	    		pairToInsertForDeletion.setApplyToSubscriptionHierarchyBoo(true);
	    		pairToInsertForDeletion.setEarlyTermSurchargeBoo(earlyTerminationSurchargeBoo);
	    		pairToInsertForDeletion.setOldModifyHistoriedSubscriptionStatus(oldModifyHistoriedSubscriptionStatus);
	    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    			integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
	    		}
	    		//set subscription on active
	    		getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, subscriptionPK, new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForDeletion});
	    		//set the subscription status attribute back to active
	    		QuerySubscriptionAttributeResult querySubscriptionAttributeResult = getSubscriptionService().querySubscriptionAttribute_6(
	    				integratorContext,
	    				new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()),
	    				subscriptionPK,
	    				subscriptionDtm,
	    				Integer.MIN_VALUE
	    		);
	    		HistoriedSubscriptionAttributeData[] historiedSubscriptionAttributeDataArray = querySubscriptionAttributeResult.getHistoriedSubscriptionAttributeDataArray();
	    		for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
	    			// Only the first SUBSCRIPTION_STATUS attribute is changed. Its start date is
	    			// kept and its end is left open.
	    			if (historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getAttributeBillName().equals("SUBSCRIPTION_STATUS")) {
	    				if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	                		integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "$" + i);
	                	}
	    				getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(
	    		    			integratorContext,
	    		    			subscriptionPK,
	    		    			new String[] {historiedSubscriptionAttributeDataArray[i].getAttributeValue()},
	    		    			new ModifyHistoriedSubscriptionAttributeData[] {
	    		    				new ModifyHistoriedSubscriptionAttributeData(
	    		    					historiedSubscriptionAttributeDataArray[i].getStartDat(),
	    		    					Long.MIN_VALUE,
	    		    					historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getSubscriptionTypeAttrPK(),
	    		    					"ACTIVE")
	    		    			});
	    				break;
	    			}
	    		}
	    		//update InitialApplyEarlyTerm data element on all active products. 
				setContractedProductsData(productInstancePKArray, earlyTerminationSurchargeBoo, subscriptionDtm, connection, integratorContext);
	    	}
	    	//terminate the subscription and termination status on the account	    	
	    	if (terminationDtm != Long.MIN_VALUE) {
	    		//cancel an account termination that lies after the new subscription termination date
	    		if (accountTerminationDate != Long.MIN_VALUE && accountTerminationDate > terminationDtm && accountTAStatus) {
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#2");
	    			}
		    		getAccountService().cancelAccountTermination_6(
	    					integratorContext,
	    					accountPK,
	    					accountLockVersion,
	    					queryAccountResult.getAccountData().getHistoriedAccountData().getCreditClassId(),
	    					systemDtm,
	    					"Cancelling account termination due to subscription termination date change");
	    		}
		    	//set the subscription status attribute to inactive
	    		QuerySubscriptionAttributeResult querySubscriptionAttributeResult = getSubscriptionService().querySubscriptionAttribute_6(
	    				integratorContext,
	    				new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()),
	    				subscriptionPK,
	    				subscriptionDtm,
	    				Integer.MIN_VALUE
	    		);
	    		HistoriedSubscriptionAttributeData[] historiedSubscriptionAttributeDataArray = querySubscriptionAttributeResult.getHistoriedSubscriptionAttributeDataArray();
	    		for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
	    			if (historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getAttributeBillName().equals("SUBSCRIPTION_STATUS")) {
	    				if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    					integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" + i);	    					
	                	}
	    				getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(
			    			integratorContext,
			    			subscriptionPK,
			    			new String[] {historiedSubscriptionAttributeDataArray[i].getAttributeValue()},
			    			new ModifyHistoriedSubscriptionAttributeData[] {
			    				new ModifyHistoriedSubscriptionAttributeData(
			    					PersisterUtils.truncate(terminationDtm - 1000L),
			    					Long.MIN_VALUE,
			    					historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getSubscriptionTypeAttrPK(),
			    					"INACTIVE")
			    			});
	    				break;
	    			}
	    		}
	    		//update Subscription status
	    		if (subscriptionTerminatedInFuture) {
	    			//subscription terminated in the future needs an update on termination status
		    		ModifyHistoriedSubscriptionStatusPair pairToInsertForModification = new ModifyHistoriedSubscriptionStatusPair();
		    		ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
		    		ModifyHistoriedSubscriptionStatus oldModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
		    		oldModifyHistoriedSubscriptionStatus.setStartDtm(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStartDtm());
		    		oldModifyHistoriedSubscriptionStatus.setStatusReasonTxt(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStatusReasonTxt());
		    		oldModifyHistoriedSubscriptionStatus.setSubscriptionStatus(historiedSubscriptionStatus[terminatedSubscriptionIndex].getSubscriptionStatus());
		    		// The new termination status keeps the exact time given, not a truncated date.
		    		newModifyHistoriedSubscriptionStatus.setStartDtm(terminationDtm);
		    		newModifyHistoriedSubscriptionStatus.setStatusReasonTxt("Subscription Termination" );
		    		newModifyHistoriedSubscriptionStatus.setSubscriptionStatus(3);
		    		pairToInsertForModification.setApplyToSubscriptionHierarchyBoo(true);
		    		pairToInsertForModification.setEarlyTermSurchargeBoo(earlyTerminationSurchargeBoo);
		    		pairToInsertForModification.setOldModifyHistoriedSubscriptionStatus(oldModifyHistoriedSubscriptionStatus);
		    		pairToInsertForModification.setNewModifyHistoriedSubscriptionStatus(newModifyHistoriedSubscriptionStatus);
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
		    			integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
		    		}
		    		getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, subscriptionPK, new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForModification});
	    		} else {
	    			//subscription needs a termination inserted in historiedSubscriptionStatus
		    		ModifyHistoriedSubscriptionStatusPair pairToInsertForTermination = new ModifyHistoriedSubscriptionStatusPair();
		    		ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
		    		newModifyHistoriedSubscriptionStatus.setStartDtm(terminationDtm);
		    		newModifyHistoriedSubscriptionStatus.setStatusReasonTxt("Subscription Termination" );
		    		newModifyHistoriedSubscriptionStatus.setSubscriptionStatus(3);
		    		pairToInsertForTermination.setApplyToSubscriptionHierarchyBoo(true);
		    		pairToInsertForTermination.setEarlyTermSurchargeBoo(earlyTerminationSurchargeBoo);
		    		pairToInsertForTermination.setNewModifyHistoriedSubscriptionStatus(newModifyHistoriedSubscriptionStatus);
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
		    			integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
		    		}
		    		getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, subscriptionPK, new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForTermination});
	    		}	    		
				//terminate the account
		    	if (terminateAccBoo) { //there is no open ended status somewhere through the set of subscriptions
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
					}
		    		QueryAccountResult_19 queryAccountResult2 = getAccountService().queryAccount_19(
		                    integratorContext,
		                    new AccountDataJoin_20(
		                    		null,
		                    		null,
		                    		null,
		                    		null,
		                    		new HistoriedAccountDataJoin_13(null, new CreditClassDataJoin(), null, null, null, null, null, null, null),
		                    		null,
		                    		null,
		                    		null,
		                    		null,
		                    		null,
		                    		null, 
		                    		null,
		                    		null),                	
		                    accountPK,
		                    subscriptionDtm,
		                Integer.MIN_VALUE);
		    		// The lock version is read again because cancelAccountTermination_6 above may
		    		// have changed the account since the first read.
		    		accountLockVersion = queryAccountResult2.getAccountData().getAccountLockVersion();
		    		getAccountService().terminateAccount_6(
		    				integratorContext,
		    				accountPK,
		    				accountLockVersion,
		    				effectiveAccountTerminationDtm,
		    				1,
		    				true);	    		
		    	}     	
		    	//change status of contracted product instances 
		    	ProductInstancePK[] productInstancePKArray = getContractedProductInstances(subscriptionPK, terminationDtm, connection);
		    	if ( PersisterUtils.truncate(terminationDtm) == terminationDtm) { //termination date without a time part: modify each contract
		    		for (int i = 0; i < productInstancePKArray.length; i++) {
		    			modifyCustomerContractWrapper(productInstancePKArray[i], terminationDtm, earlyTerminationSurchargeBoo, connection, false, integratorContext);
		    		}
		    	} else // termination date with a time part: terminate the contracts
		    		terminateContract(productInstancePKArray, earlyTerminationSurchargeBoo, terminationDtm, connection, integratorContext);
	    	}
	    	
	    } catch (NoSuchEntityException e) {
	    	// Each rethrow builds a new exception from the message alone, and only unexpected
	    	// exceptions print their stack trace. These catches also receive the exceptions thrown
	    	// on purpose above, after which the finally block still closes the connection.
	    	throw new NoSuchEntityException(e.getMessage());
		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());
	    } catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                	// An exception thrown from finally replaces any exception already leaving the
                	// try block.
                	throw new ApplicationException(e.getMessage());
                }
            }
        }
  }
}
