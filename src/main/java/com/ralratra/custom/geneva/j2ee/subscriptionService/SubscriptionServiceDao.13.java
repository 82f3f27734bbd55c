package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.QueryTimeframe_1;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_20;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.account.QueryAccountResult_19;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractData;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractDataJoin;
import com.ralratra.geneva.j2ee.contract.r5_1.NewContractData;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.eventSource.r5_2.HistoriedEventSourceDataJoin;
import com.ralratra.geneva.j2ee.eventSource.r5_2.HistoriedEventSourceSummaryJoin;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceDataNoPK_1;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceData_2;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateDataNoPK_1;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateData_1;
import com.ralratra.geneva.j2ee.productInstance.FindProductInstancesResult_6;
import com.ralratra.geneva.j2ee.productInstance.HistoriedProductInstanceDataJoin_6;
import com.ralratra.geneva.j2ee.productInstance.HistoriedProductInstanceSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceData_8;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceEventTypeData_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceDataJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancesDataElement_6;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatusJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceTariffDataJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ReadProductServiceAddressResult;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * This is a Spring JdbcDaoSupport DAO that builds the data used to recreate a subscription's
 * product instances on transfer or restore.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {
	
	/*
	 * Builds the product instance data used when a subscription is transferred or restored.
	 */
	private CreateProductInstanceData[] createProductInstanceDataBeanForTransferOrRestore(IntegratorContext_1 integratorContext, SubscriptionPK sublPK,
			String targetCustomerRefParam, String targetAcctNumParam,	long dtm, long strtSublEndDat,				//InputParameters
			long trncatedStrtSublEndDatMnusOne, String callFrom, Connection conn									//Mapping Parameters
			) throws ParameterException, ApplicationException, SQLException, RemoteException{
		
		// callFrom selects TRANSFER or RESTORE handling. With any other value no products are
		// found, and an empty array is returned after the account queries.
		boolean noProductFoundonSubBoo = false;
		ArrayList<CreateProductInstanceData> arrayLst_ = new ArrayList<CreateProductInstanceData>();
		long tmpDtm = 0;
		tmpDtm = dtm;
		try{
			FindProductInstancesResult_6 findResult_ = null;
	        ArrayList<ProductInstancePK> list_ = new ArrayList<ProductInstancePK>();
	        ProductInstancesDataElement_6[] findResults_ = null;
			if(callFrom == "TRANSFER") {
				
				// Fetches at most 1000 product instances of the subscription as of dtm, with
				// contract and event source data joined in.
				findResult_ = getProductInstanceService().querySubscriptionProductInstances_6(
						new ProductInstanceDataJoin_6(new ProductInstanceSummaryJoin_6(
								new HistoriedProductInstanceSummaryJoin_6(),
								new HistoriedProductInstanceStatusJoin(),
								new HistoriedProductInstanceTariffDataJoin(),null,
								new ProductInstanceSummaryJoin_6(), //parentProdInstance
								null, //sublTariffData..
								null, //prodbudgetplandata..
								new HistoriedEventSourceSummaryJoin() 
									),
									new HistoriedProductInstanceDataJoin_6(null, //acountData..
										null, 		// AddressData..
										null,       //AdjustmentTypeData
										null,       //ServiceAddressData
										new ContractDataJoin(), //ContractData  
										null),      //StatementAddr
										null, //contectdatajoin
										null, //locationdatajoin
										null, //communityDataJoin
										new HistoriedEventSourceDataJoin()
										),	null, 1000, sublPK, false,dtm,
										new int[]{0, 2, 1},
										null,Integer.MIN_VALUE); 
				findResults_ = findResult_.getDataSet();
			}else
				if(callFrom == "RESTORE") {
					
				// Uses the same joins as TRANSFER; the result is filtered below instead of being
				// used as a whole.
				findResult_ = getProductInstanceService().querySubscriptionProductInstances_6(
							new ProductInstanceDataJoin_6(new ProductInstanceSummaryJoin_6(
								new HistoriedProductInstanceSummaryJoin_6(),
								new HistoriedProductInstanceStatusJoin(),
								new HistoriedProductInstanceTariffDataJoin(),null,
								new ProductInstanceSummaryJoin_6(), //parentProdInstance
								null, //sublTariffData..
								null, //prodbudgetplandata..
								new HistoriedEventSourceSummaryJoin() 
									),
									new HistoriedProductInstanceDataJoin_6(null, //acountData..
										null, 		// AddressData..
										null,       //AdjustmentTypeData
										null,       //ServiceAddressData
										new ContractDataJoin(), //ContractData  
										null),      //StatementAddr
										null, //contectdatajoin
										null, //locationdatajoin
										null, //communityDataJoin
										new HistoriedEventSourceDataJoin()
										),null, 1000, sublPK, false,dtm,
											null,
										true, Integer.MIN_VALUE);
				ProductInstancesDataElement_6[] results_ = findResult_.getDataSet();
					ArrayList<ProductInstancesDataElement_6> list1_ = new ArrayList();
					for(int i=0; i < results_.length; i++){
						// Only instances whose tariff end date equals
						// trncatedStrtSublEndDatMnusOne exactly are restored. An end date carrying
						// a time of day does not match.
						if(results_[i].getProductInstanceData().getHistoriedProductInstanceTariffData().getEndDatNbl() == trncatedStrtSublEndDatMnusOne){
							// Only the product instance data is carried into the new element; its
							// other fields keep their defaults.
							ProductInstancesDataElement_6  newElement = new ProductInstancesDataElement_6();
							newElement.setProductInstanceData(results_[i].getProductInstanceData());
							list1_.add(newElement);
						}
					}
					// When nothing matches, findResults_ stays null and the subscription is
					// treated as having no products.
					if(list1_.size() != 0){
						findResults_ = new ProductInstancesDataElement_6[list1_.size()];
						findResults_ = (ProductInstancesDataElement_6[])(list1_.toArray(findResults_));
					}
				}

		// A null or empty result sets the flag, which skips the per-product loop, and the method
		// returns an empty array.
		if (findResults_ == null || findResults_.length == 0) {
			noProductFoundonSubBoo = true;
		}else
			for (int i = 0; i < findResults_.length; i++) {
				ProductInstancePK pi = findResults_[i].getProductInstanceData().getProductInstancePK();
				list_.add(pi);
			}
		
		// RESTORE reads the target account, and TRANSFER reads the account that currently holds
		// the subscription. Its prepay flag, bill dates and invoicing company drive the dates and
		// catalogue below.
		QueryAccountResult_19 qr = getAccountService().queryAccount_19(null, new AccountDataJoin_20(),
                (callFrom == "RESTORE") ?  new AccountPK(Integer.MIN_VALUE,targetAcctNumParam): new AccountPK(Integer.MIN_VALUE, getAccountNumForSubscription(sublPK.getCustomerRef(),sublPK.getSubscriptionSeq(), conn)),
				dtm,Integer.MIN_VALUE);
		
		boolean sourcePrepayBoo = qr.getAccountData().getPrePayBoo();
		long sourceAcctNBD = qr.getAccountData().getNextBillDtm();
		// With no last bill date (Long.MIN_VALUE), the next bill date stands in, so the gap used
		// for restoreDtm below is zero.
		long sourceAcctLBD = ((qr.getAccountData().getLastBillDtmNbl() == Long.MIN_VALUE) ? sourceAcctNBD : qr.getAccountData().getLastBillDtmNbl());
		
		long targetAcctNBD = getAccountService().queryAccount_19(null, new AccountDataJoin_20(),
				new AccountPK(Integer.MIN_VALUE, targetAcctNumParam), dtm,Integer.MIN_VALUE).getAccountData().getNextBillDtm();
		
		long transferDtm = dtm;
		// This counts whole days between the truncated next bill dates. For example, a target 45
		// days after the source gives 45 >= 30, which is true. A target earlier than the source
		// gives a negative count, which is false.
		boolean diffInNBDIsGreaterThanEqualTo30Days = (((PersisterUtils.truncate(targetAcctNBD)-PersisterUtils.truncate(sourceAcctNBD))/86400000) >=30) ? true : false;
		// Only prepay source accounts move the transfer date. A prepay account moves it to the
		// target next bill date when dtm is before the source next bill date and the targets are
		// at least 30 days apart. Otherwise it moves it to the source next bill date plus 30 days,
		// if that falls on a later day than dtm. In every other case it stays at dtm.
		if(sourcePrepayBoo) {
			if((dtm < sourceAcctNBD) && diffInNBDIsGreaterThanEqualTo30Days)
				transferDtm = targetAcctNBD;
			else
				transferDtm = (PersisterUtils.truncate(sourceAcctNBD + 30L*24*60*60*1000) > PersisterUtils.truncate(dtm)) ? sourceAcctNBD + 30L*24*60*60*1000 : dtm; // pre advance Next valid BD.
		}
		// If the last and next bill days are more than 30 days apart, the next bill date is used.
		// Otherwise it is the last bill date plus 30 days. For example, last bill on day 0 and
		// next on day 45 gives the next bill date, while next on day 30 gives day 0 + 30 days.
		long restoreDtm = (sourceAcctLBD != Long.MIN_VALUE) ?
				((PersisterUtils.truncate(sourceAcctNBD) - PersisterUtils.truncate(sourceAcctLBD)) > 30L*24*60*60*1000 ? sourceAcctNBD : sourceAcctLBD + 30L*24*60*60*1000)
				:dtm; // post Next valid BD
		//	Default for billing catalogueID
		int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext, qr.getAccountData().getInvoicingCoId(), "USD").getBillingCatalogueId();
		
		HashMap<Integer,Integer> oldNewContactMap = null;
		
		if(callFrom == "TRANSFER") {
			ProductInstancePK[] PKArray = new ProductInstancePK[list_.size()];
			PKArray = (ProductInstancePK[]) (ProductInstancePK[]) list_.toArray(PKArray);
			// Addresses, contacts and budget centres are created on the target before any product
			// is built. Element 1 of the result maps old contact seq to new contact seq.
			ArrayList<HashMap<Integer,Integer>> addrConactMap = createAddressContactAndBCForTransfer(integratorContext, targetCustomerRefParam, targetAcctNumParam,sublPK,PKArray,dtm,transferDtm,theliveCatalogueId,conn);
			oldNewContactMap = addrConactMap.get(1);	//here OldContactSeq is Key
		}
		if(noProductFoundonSubBoo != true)
			for (int i = 0; i < findResults_.length; i++) {
				// One pending product aborts the whole transfer, even after the target address and
				// contact data above were created.
				if(callFrom == "TRANSFER" && (findResults_[i].getProductInstanceData().getHistoriedProductInstanceStatus().getProductStatus() == 1))
					throw new ApplicationException("Subscription with pending products cannot be transferred.");
				CreateProductInstanceData createProductInstanceData = new CreateProductInstanceData();
				/*
				 * Replacement start for original start dates mapping
				 *
				 * For line products always thetransfer date or Next BD
				 *
				 * For other products the original start date or the transfer date if original is prior to the transfer date.
				 */
				tmpDtm = dtm;
				
				// Only prepay accounts derive a start date per product. Otherwise every product
				// starts from dtm.
				if (sourcePrepayBoo)
					tmpDtm = getDerivedStartDatForLineProduct(findResults_[i].getProductInstanceData().getHistoriedProductInstanceTariffData().getBillingTariffPK().getBillingTariffId(),
							findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductPK().getProductId(),
							tmpDtm,callFrom,restoreDtm,transferDtm,theliveCatalogueId,conn); 
				
				NewProductInstanceData_8 npi = new NewProductInstanceData_8();
				
				// This is one second before strtSublEndDat, so RESTORE reads event sources still
				// open at the end.
				long dateToCmp = strtSublEndDat - (1*1000); //++: (end Date - 1sec)
				
				ModifyEventSourceData_6[] evtsource = getEventSourcesForProduct(sublPK, findResults_[i].getProductInstanceData().getProductSeq(),
												(callFrom == "TRANSFER" ? tmpDtm : dateToCmp),
												callFrom , conn);
			
			if (evtsource != null
					&& evtsource.length > 0) {
				for (int y = 0; y < evtsource.length; y++) {
					// RESTORE reopens each event source open-ended from the restore date. TRANSFER
					// only clamps the start so it is not before tmpDtm.
					if (callFrom == "RESTORE") {
						evtsource[y].setStartDtm(tmpDtm); //making as active from restore date
						evtsource[y].setEndDtmNbl(Long.MIN_VALUE);
					} else {
						evtsource[y].setStartDtm(((evtsource[y].getStartDtm()> tmpDtm) ? evtsource[y].getStartDtm() : tmpDtm));
					}
				}
			}
			npi.setNewEventSources(evtsource);
			NewProductInstanceEventTypeData_6[] evtType = getEventTypesForProduct(sublPK, findResults_[i].getProductInstanceData().getProductSeq(),(callFrom == "TRANSFER" ? tmpDtm : trncatedStrtSublEndDatMnusOne),callFrom,conn);
			if (evtType != null
					&& evtType.length > 0) {
				for (int iter = 0; iter < evtType.length; iter++) {					
					if (callFrom == "RESTORE") {
						// Event type dates are day-truncated, unlike the event source timestamps
						// above.
						evtType[iter].setStartDat(PersisterUtils.truncate(tmpDtm)); //making as active from restore date
						evtType[iter].setEndDatNbl(Long.MIN_VALUE);
					} else {
						evtType[iter].setStartDat(((evtType[iter].getStartDat() > PersisterUtils.truncate(tmpDtm)) ? evtType[iter].getStartDat() : PersisterUtils.truncate(tmpDtm)));
					}
				}
			}
			npi.setNewEventTypes(evtType);
			
			com.ralratra.geneva.j2ee.productInstance.r5_3.NewProductInstanceAddressData _serviceAddr = new com.ralratra.geneva.j2ee.productInstance.r5_3.NewProductInstanceAddressData();
			if(callFrom == "TRANSFER") {
				/*
				 * Replacement product instance contact for contact seq mapping
				 */
				if(oldNewContactMap != null && oldNewContactMap.size() > 0 && findResult_.getDataSet()[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK() != null){	// if oldnew contact mapping completed
				Integer contactSeq = oldNewContactMap.get(findResult_.getDataSet()[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK().getContactSeq());
					if(contactSeq != null)
						
						npi.setProductInstanceContactPK(new ContactPK(Integer.MIN_VALUE,targetCustomerRefParam,contactSeq));
				}
				// The budget centre is not carried over to the target.
				npi.setBudgetCentrePK(null);
			}else if(callFrom == "RESTORE"){
				
				// Service addresses are read as of trncatedStrtSublEndDatMnusOne.
				ReadProductServiceAddressResult[] psa = getProductInstanceService().readProductInstanceServiceAddresses_5_1(findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(),trncatedStrtSublEndDatMnusOne);
				if (psa.length > 0){
					for (int y = 0; y < psa.length; y++) {
						  ReadProductServiceAddressResult arpsa = new ReadProductServiceAddressResult();;
						 arpsa.setAddressData(psa[y].getAddressData());
						 arpsa.setHistoriedProductServiceAddress(psa[y].getHistoriedProductServiceAddress());

					// Each address overwrites the same _serviceAddr, so the last one returned is
					// used.
					_serviceAddr.setProductServiceAddressPK(arpsa.getHistoriedProductServiceAddress().getAddressPK());
					_serviceAddr.setUSTUsedForTaxPurposesBoo(arpsa.getHistoriedProductServiceAddress().getUSTUsedForTaxPurposesBoo());
						npi.setServiceAddressData(_serviceAddr);	// service address set if found

				// The contact and budget centre are copied only inside this loop, so a product
				// without a service address gets neither.
				if(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK() != null)
				npi.setProductInstanceContactPK(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK());
					npi.setBudgetCentrePK(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getBudgetCentrePK());
					}
				}
			}

			npi.setProductLabel(findResults_[i].getProductInstanceData().getHistoriedProductInstanceSummary().getProductLabel());
			npi.setTaxExemptRef(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getTaxExemptRef());
			npi.setTaxExemptText(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getTaxExemptTxt());
			npi.setProductQuantity(findResults_[i].getProductInstanceData().getHistoriedProductInstanceTariffData().getProductQuantity());
			npi.setBudgetPlanIdNbl(Integer.MIN_VALUE);
			npi.setCommunityGroupIdNbl(Integer.MIN_VALUE);
			npi.setCommunityGroupOwnerBoo(null);
			npi.setProductPK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductPK());
			// The product starts at the later of its original status start and tmpDtm.
			npi.setStartDtm(((findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceStatus().getStartDtm() > tmpDtm) ? findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceStatus().getStartDtm() : tmpDtm));
			npi.setEndDtmNbl(Long.MIN_VALUE);
			npi.setProductStatus(0);
			// For TRANSFER, the reason records the source account and customer separated by "|".
			npi.setStatusReasonTxt(callFrom == "TRANSFER" ? "Account Transfer|"+findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getAccountPK().getAccountNum()+"|"+findResults_[i].getProductInstanceData().getCustomerRef() : "Products created after restore");
			npi.setParentProductInstancePK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getParentProductInstancePK());
			npi.setBillingTariffPK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceTariffData().getBillingTariffPK());		
			npi.setCompetitorBillingTariffPK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceTariffData().getCompetitorBillingTariffPK());
			
			npi.setCustOrderNum(findResults_[i].getProductInstanceData().getCustOrderNum());
			npi.setSupplierOrderNumber(findResults_[i].getProductInstanceData().getSupplierOrderNum());

			npi.setContractedPointOfSupplyId(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getCPSId());
			
			// Override prices and rates are read from dtm for TRANSFER and from
			// trncatedStrtSublEndDatMnusOne for RESTORE, with no upper bound.
			long earliestEndDtmNbl = Long.MIN_VALUE;
			if(callFrom == "TRANSFER"){
				earliestEndDtmNbl = dtm;
			}else {
				earliestEndDtmNbl = trncatedStrtSublEndDatMnusOne;
			}
			//OverridePrice
			
			if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
			     // The suffix is appended to the shared context once per product and never
			     // removed, so after two products the call id ends in "OPOROPOR".
			     StringBuilder sb_ = new StringBuilder(integratorContext.getExternalAPICallId());
				sb_.append("OP");
				 integratorContext.setExternalAPICallId(sb_.toString());
			}
			OverridePriceData_2[] oveData_ = getOverridePriceService().queryAllOverridePriceForProductInstance_2(integratorContext, findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), new QueryTimeframe_1(earliestEndDtmNbl, Long.MIN_VALUE),1000,null,false).getOverridePriceDataArray(); //fetch fromEarliest active
			ArrayList<OverridePriceDataNoPK_1> arrList_ = new ArrayList<OverridePriceDataNoPK_1>();
			OverridePriceDataNoPK_1 nopdata = new OverridePriceDataNoPK_1();			
			if (oveData_ != null && oveData_.length > 0) {
				for (int y = 0; y < oveData_.length; y++) {
				// An override whose modifiers are all unset contributes only the early termination
				// flag: true when no early termination money is set. If several such entries
				// exist, the last one decides.
				if (oveData_[y].getOneOffModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getOneOffNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getReactModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getReactNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getRecurringModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getRecurringNumberNbl() == Long.MIN_VALUE 
						&& oveData_[y].getSuspensionModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getSuspensionNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getSuspRecurModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getSuspRecurNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getTerminationModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getTerminationNumberNbl() == Long.MIN_VALUE) {
					
					createProductInstanceData.setApplyEarlyTerminationSurchargeBoo(((oveData_[y].getEarlyTerminationMnyNbl() == Long.MIN_VALUE) ? true : false));
				} else {
					// Copied price overrides always restart open-ended at tmpDtm, for both
					// TRANSFER and RESTORE.
					nopdata = new OverridePriceDataNoPK_1();
					nopdata.setEndDatNbl(Long.MIN_VALUE);
					nopdata.setStartDat(tmpDtm);
					nopdata.setNotesTxt(oveData_[y].getNotesTxt());
					nopdata.setOneOffModTypeIdNbl(oveData_[y].getOneOffModTypeIdNbl());
					nopdata.setOneOffNumberNbl(oveData_[y].getOneOffNumberNbl());
					nopdata.setReactModTypeIdNbl(oveData_[y].getReactModTypeIdNbl());
					nopdata.setReactNumberNbl(oveData_[y].getReactNumberNbl());
					nopdata.setRecurringModTypeIdNbl(oveData_[y].getRecurringModTypeIdNbl());
					nopdata.setRecurringNumberNbl(oveData_[y].getRecurringNumberNbl());
					nopdata.setSuspensionModTypeIdNbl(oveData_[y].getSuspensionModTypeIdNbl());
					nopdata.setSuspensionNumberNbl(oveData_[y].getSuspensionNumberNbl());
					nopdata.setSuspRecurModTypeIdNbl(oveData_[y].getSuspRecurModTypeIdNbl());
					nopdata.setSuspRecurNumberNbl(oveData_[y].getSuspRecurNumberNbl());
					nopdata.setTerminationModTypeIdNbl(oveData_[y].getTerminationModTypeIdNbl());
					nopdata.setTerminationNumberNbl(oveData_[y].getTerminationNumberNbl());
					arrList_.add(nopdata);
				}
				}
			}
			// The array is set only when something was copied; otherwise it stays unset.
			if(arrList_.size() != 0){
				OverridePriceDataNoPK_1[] ndop = new OverridePriceDataNoPK_1[arrList_.size()];
				ndop = (OverridePriceDataNoPK_1[])(arrList_.toArray(ndop));
				createProductInstanceData.setOverridePriceDataArray(ndop);
			}
			
			if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
			     // The suffix accumulates in the same way as "OP" above, so the override rate
			     // query for each product carries every earlier product's suffixes.
			     StringBuilder sb_ = new StringBuilder(integratorContext.getExternalAPICallId());
				sb_.append("OR");
				 integratorContext.setExternalAPICallId(sb_.toString());
			}
			
			OverrideRateData_1[] overrideRateData = getOverrideRateService().queryAllOverrideRatesForProductInstance_2(integratorContext, findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), new QueryTimeframe_1(earliestEndDtmNbl, Long.MIN_VALUE), 1000, null, false).getOverrideRateDataArray();
			OverrideRateDataNoPK_1 ordata = new OverrideRateDataNoPK_1();
			ArrayList<OverrideRateDataNoPK_1> ordArr = new ArrayList<OverrideRateDataNoPK_1>();
			if (overrideRateData != null
					&& overrideRateData.length > 0) {
				for (int y = 0; y < overrideRateData.length; y++) {
				ordata = new OverrideRateDataNoPK_1();
				ordata.setChargeSegmentIdNbl(overrideRateData[y].getChargeSegmentIdNbl());
				ordata.setChargingRateModTypeIdNbl(overrideRateData[y].getChargingRateModTypeIdNbl());
				ordata.setChargingRateNumberNbl(overrideRateData[y].getChargingRateModTypeIdNbl());
				ordata.setCostBandIdNbl(overrideRateData[y].getCostBandIdNbl());
				// TRANSFER keeps the original end and clamps the start to tmpDtm. RESTORE makes
				// the rate open-ended from tmpDtm.
				if(callFrom == "TRANSFER"){
				ordata.setEndDatNbl(overrideRateData[y].getEndDatNbl());
				ordata.setStartDat(overrideRateData[y].getStartDat() > tmpDtm ? overrideRateData[y].getStartDat() : tmpDtm);
				}else
					if(callFrom == "RESTORE"){
					ordata.setEndDatNbl(Long.MIN_VALUE);
					ordata.setStartDat(tmpDtm);
				}
				ordata.setEventClassIdNbl(overrideRateData[y].getEventClassIdNbl());
				ordata.setFixedChargeModTypeIdNbl(overrideRateData[y].getFixedChargeModTypeIdNbl());
				ordata.setFixedChargeNumberNbl(overrideRateData[y].getFixedChargeNumberNbl());
				ordata.setMaxCostModTypeIdNbl(overrideRateData[y].getMaxCostModTypeIdNbl());
				ordata.setMaxCostNumberNbl(overrideRateData[y].getMaxCostNumberNbl());
				ordata.setMinCostModTypeIdNbl(overrideRateData[y].getMinCostModTypeIdNbl());
				ordata.setMinCostNumberNbl(overrideRateData[y].getMinCostNumberNbl());
				ordata.setNotesTxt(overrideRateData[y].getNotesTxt());
				ordata.setOnNetBoo(overrideRateData[y].getOnNetBoo());
				ordata.setRatingTariffPK(overrideRateData[y].getRatingTariffPK());
				ordata.setTimeRateIdNbl(overrideRateData[y].getTimeRateIdNbl());
				ordArr.add(ordata);
			}
			}
			if(ordArr.size() != 0){
				OverrideRateDataNoPK_1[] ordr = new OverrideRateDataNoPK_1[ordArr.size()];
				ordr = (OverrideRateDataNoPK_1[])(ordArr.toArray(ordr));
				createProductInstanceData.setOverrideRateDataArray(ordr);					
			}
			
			// Long.MIN_VALUE marks an unbounded end. TRANSFER reads attribute history from dtm
			// onward, and RESTORE reads it up to dtm.
			Long beginDtm = Long.MIN_VALUE;
			Long endDtm = Long.MIN_VALUE;
			if(callFrom == "TRANSFER"){
				beginDtm = dtm;
			}else
				if(callFrom == "RESTORE"){
				endDtm = dtm;
			}
			
			HistoriedProductInstanceAttrData histPIAData[][] = getProductInstanceService().queryHistoriedProductInstanceAttr_6(integratorContext, findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), null,beginDtm,endDtm);
			createProductInstanceData.setHistoriedProductInstanceAttrDataArray(histPIAData);
			
			HistoriedProductInstanceStatus[] hpStatus = getProductInstanceService().readHistoriedProductInstanceStatus_5_1(findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), dtm, Long.MIN_VALUE);
			if (hpStatus != null
					&& hpStatus.length > 0) {
				if(callFrom == "TRANSFER"){
					/*
					 * A first status of 2 gets an active status at the transfer date put before it,
					 * and the status 2 entry then starts one second later.
					 */
					if(hpStatus[0].getProductStatus() == 2) {
						// The array is one longer to hold the status entry inserted at the front.
						HistoriedProductInstanceStatus tmpHPStatus[] = new HistoriedProductInstanceStatus[hpStatus.length+1];
						for(int ik=0; ik < tmpHPStatus.length; ik++ ){
							if(ik==0){
								tmpHPStatus[ik] = hpStatus[ik];
								tmpHPStatus[ik].setStartDtm(tmpDtm);
								tmpHPStatus[ik].setProductStatus(0);
								tmpHPStatus[ik].setEndDtmNbl(Long.MIN_VALUE);
							} 
							else
								if(ik==1){
								tmpHPStatus[ik] = hpStatus[ik-1];
								tmpHPStatus[ik].setProductStatus(2);
								tmpHPStatus[ik].setStartDtm(tmpDtm+1000);
							}
							else 
								tmpHPStatus[ik] = hpStatus[ik-1];
						}
						createProductInstanceData.setHistoriedProductInstanceStatusArray(tmpHPStatus);
					}else
						createProductInstanceData.setHistoriedProductInstanceStatusArray(hpStatus);
				}else
					if(callFrom == "RESTORE"){
					// RESTORE does not copy the status history. The product is recreated active
					// from tmpDtm.
					npi.setProductStatus(0);
					npi.setStartDtm(tmpDtm); 
					npi.setEndDtmNbl(Long.MIN_VALUE);
					npi.setStatusReasonTxt("Products created after restore");
				}
			}
			/*
			 * Mapping New Contract Data Mapping
			 */
			NewContractData newContractData = new NewContractData();
			// A contract is copied only when the product has both a contract key and contract
			// data. Its reference is cleared so a new one is assigned.
			if(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getContractPK() != null) {
				ContractData contractData = findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getContractData();
				if(contractData != null){
				newContractData.setContractTypeId(contractData.getContractTypeId());
				newContractData.setContractName(contractData.getContractName());
				newContractData.setContractNotesTxt(contractData.getContractNotesTxt());
				newContractData.setContractRef(null);
				newContractData.setContractTermUnits(contractData.getContractTermUnits());
				newContractData.setCustomerOrderRef(contractData.getCustomerOrderRef());
				// The contract starts at the later of its original start and tmpDtm. The end date
				// is derived from that start plus the recalculated term.
				long startDate = contractData.getStartDat() > tmpDtm ? contractData.getStartDat() : tmpDtm;
				// RESTORE passes Long.MIN_VALUE in place of tmpDtm to the term recalculation.
				newContractData.setContractTerm(reCalculateContractTerm(contractData.getEndDat(), contractData.getStartDat(),(callFrom == "RESTORE" ? Long.MIN_VALUE : tmpDtm),contractData.getContractTerm(),conn));
				long endDate = calculateNaturalEndDate((Connection) conn, new Date(startDate),newContractData.getContractTerm(),ConvertContractTermUnits(newContractData.getContractTermUnits()));
				newContractData.setEndDat(endDate);
				newContractData.setSalesPerson(contractData.getSalesPerson());
				newContractData.setStartDat(startDate);
				newContractData.setSupplierOrderRef(contractData.getSupplierOrderRef());
				// A contract whose recalculated term is zero or less is dropped.
				if(newContractData.getContractTerm() > 0)
					npi.setNewContractData(newContractData);
				}
			}
			createProductInstanceData.setNewProductInstanceData(npi);
			createProductInstanceData.setProductInstancePK(findResults_[i].getProductInstanceData().getProductInstancePK());
			createProductInstanceData.setAccountPK(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getAccountPK());
			arrayLst_.add(createProductInstanceData);
		}
		} catch(NoSuchEntityException e1) {
			throw e1;
		} catch (ApplicationException e2) {
			throw e2;
		} catch (Exception e) { e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		// This returns one entry per product that was processed, or an empty array.
		CreateProductInstanceData[] cpiArray_ = new CreateProductInstanceData[arrayLst_.size()];
		cpiArray_ = (CreateProductInstanceData[]) arrayLst_.toArray(cpiArray_);

		return cpiArray_;
	}
}
