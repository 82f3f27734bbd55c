package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceDataPair_6;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;
import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Changes event source values on a subscription's products. It mixes direct SQL on the connection
 * it opens with calls to the subscription, billing tariff, event source and product instance
 * services.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {
	private static TraceLog traceLog = new TraceLog(SubscriptionServiceDao.class);
	private String GET_PRODUCT_EVENT_TYPE = "select event_type_id, itemisation_order_id from producthaseventtype left outer join itemisationorder using (event_type_id) where product_id = ?";

	/**
	 * Replaces MDN, MIN and/or IMSI event sources of a subscription from effectiveDtm onwards. A
	 * null value leaves that attribute untouched.
	 */
	public void changeEventSources(IntegratorContext_1 integratorContext, String subscriptionId, String MDN, String MIN, String IMSI, long effectiveDtm) throws ApplicationException, ParameterException, NoSuchEntityException, InvalidParameterCombination, SQLException {		
		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered changeEventSources() method of SubscriptionServiceDao.");
		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);
		Connection conn = null;
		long systemDate = Long.MIN_VALUE;
		try {
			conn = getDataSource().getConnection();
			// The system time is read once and reused for every attribute, so MDN, MIN and IMSI
			// are all split against the same reference time.
			systemDate = getSystemDate(conn);
			long effectiveDate = PersisterUtils.truncate(effectiveDtm);
			if (MDN == null && MIN == null && IMSI == null) {
				throw new InvalidParameterCombination("All the three values MDN,MobileNumber and IMSI cannot be null.");
			} if (effectiveDate < PersisterUtils.truncate(systemDate)) {
				throw new ApplicationException("Effective date cannot be before system date.");
			}
			SubscriptionPK[] subscriptionPKArray = getSubscriptionInstanceAll(subscriptionId, effectiveDate,conn, false);			
			String attribute = null;
			
			
			// The attributes are handled in the fixed order MDN, MIN, IMSI, each with the same
			// subscriptions and dates. Service calls made for an earlier attribute have already
			// been issued when a later one throws.
			if (MDN != null){
				attribute = "MDN";
				createEventSources(integratorContext,MDN,subscriptionPKArray,effectiveDtm,systemDate,attribute,conn);				
			}
			if (MIN != null){
				attribute = "MIN";
				createEventSources(integratorContext,MIN,subscriptionPKArray,effectiveDtm,systemDate,attribute,conn);				
			}
			if (IMSI != null) {
				attribute = "IMSI";
				createEventSources(integratorContext,IMSI,subscriptionPKArray, effectiveDtm,systemDate,attribute,conn);
			}
		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (InvalidParameterCombination e) {
			throw new InvalidParameterCombination(e.getMessage());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			// other exceptions are only logged, not passed on
			try {
				throw e;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally{
			if (conn!=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Applies one attribute value to every subscription instance. For each matching product it
	 * either rewrites and splits the existing event source rows or, for IMSI only, adds new ones.
	 */
	private void createEventSources(IntegratorContext_1 integratorContext,String eventSource,SubscriptionPK[] subscriptionPKArray,long effectiveDtm,long systemdate,String attribute,Connection conn)
	throws InvalidParameterCombination,
	NullParameterException, RemoteException, ApplicationException, SQLException {
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		PreparedStatement stmt3 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		
		ModifyEventSourceData_6 oldModifyEventSourceData= null;
		ModifyEventSourceData_6 newModifyEventSourceData= null;
		ModifyEventSourceData_6 newModifyEventSourceData1 = null;
		ArrayList<ModifyEventSourceDataPair_6> ModifyEventSourceDataPairList = new ArrayList<ModifyEventSourceDataPair_6>();
		ModifyEventSourceDataPair_6[] modifyEventSourceDataPairArray = null;
		
		ProductInstancePK productInstancePK = null;
		ModifyEventSourceDataPair_6 dataPair=null;
		ModifyEventSourceDataPair_6 dataPair1=null;
		// This counter is shared by every product and subscription handled in this call. It is not
		// reset per product, so the IMSI creation and the MDN/MIN existence check below depend on
		// all rows seen so far.
		int eventSourceExists = 0;
		long effectiveDate = PersisterUtils.truncate(effectiveDtm);
		try{
			
			if(subscriptionPKArray != null && subscriptionPKArray.length > 0) {
				for(int z= 0; z <(subscriptionPKArray.length);z++) {
					// The subscription is read only to reach its account's invoicing company.
					SubscriptionData_7 susbcriptionData =  (getSubscriptionService().querySubscription_9(integratorContext,new SubscriptionDataJoin_7(null,new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(),null,null,null,null,null),null),subscriptionPKArray[z],effectiveDate,Integer.MIN_VALUE).getSubscriptionData());
					int invoicingCompanyId = susbcriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();
					//Get the live catalogue for USD
					int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext,invoicingCompanyId,"USD").getBillingCatalogueId();
					stmt = conn.prepareStatement(GET_PRODUCT_FOR_EVENT_SOURCE);
					PersisterUtils.setVarchar20("customerRef", stmt, 1, subscriptionPKArray[z].getCustomerRef());
					PersisterUtils.setNumber9("productSeq", stmt, 2, subscriptionPKArray[z].getSubscriptionSeq());
					PersisterUtils.setTimestamp("effectiveDate",stmt, 3, effectiveDate);
					PersisterUtils.setTimestamp("effectiveDate",stmt, 4, effectiveDate);
					PersisterUtils.setTimestamp("effectiveDate",stmt, 5, effectiveDate);
					PersisterUtils.setNumber9("theliveCatalogueId", stmt, 6, theliveCatalogueId);
					PersisterUtils.setVarchar255("attribute", stmt, 7, attribute);
					rs = stmt.executeQuery();
					int eventGenProductExists = 0;
					String cmpEventSource = null;
					while (rs.next()) {
						++eventGenProductExists;
						int productSeq = rs.getInt(1);
						int productId = rs.getInt(2);
						int tariffId = rs.getInt(3);
						productInstancePK = new ProductInstancePK(Integer.MIN_VALUE,subscriptionPKArray[z].getCustomerRef(),productSeq);
						// This picks rows that cover effectiveDtm or start at or after it. It uses
						// the untruncated effectiveDtm, while the product query above uses the
						// truncated date.
						stmt1 = conn.prepareStatement("select * from (select EVENT_SOURCE, EVENT_TYPE_ID, START_DTM, END_DTM, EVENT_SOURCE_LABEL, EVENT_SOURCE_TXT, CREDIT_LIMIT_MNY, RATING_TARIFF_ID, COMPETITOR_RATING_TARIFF_ID, EVENT_DELETION_MODE, MASK_BILL_RULE_ID, MASK_STORE_RULE_ID from custeventsource where customer_ref = ? and product_seq = ? and ((start_dtm <= ? and (end_dtm is null or end_dtm > ?)) or start_dtm >= ? and (end_dtm is null or end_dtm <= to_date('01/01/4000 00:00:00','dd/mm/yyyy hh24:mi:ss')))) ");
						PersisterUtils.setVarchar20("customerRef", stmt1, 1, subscriptionPKArray[z].getCustomerRef());
						PersisterUtils.setNumber9("productSeq", stmt1, 2, productSeq);
						PersisterUtils.setTimestamp("effectiveDate",stmt1, 3,effectiveDtm);
						PersisterUtils.setTimestamp("effectiveDate",stmt1, 4,effectiveDtm);
						PersisterUtils.setTimestamp("effectiveDate",stmt1, 5,effectiveDtm);
						rs1 = stmt1.executeQuery();
						while (rs1.next()) {

							eventSourceExists++;
							String eventSourceOld =  PersisterUtils.getString(rs1,1);
							// The new value must differ from every current and future value on the
							// product.
							if(eventSourceOld.equals(eventSource)) {
								throw new ApplicationException("Old and New event source values are same.");
							}
							RatingTariffPK ratingTariffPk = null;
							RatingTariffPK competitorRatingTariffPK = null;
							// A stored tariff id of 0 is treated as no tariff.
							if(rs1.getInt(8)!= 0)
								ratingTariffPk = new RatingTariffPK(PersisterUtils.getIntNbl(rs1,8));
							if(rs1.getInt(9)!= 0)
								competitorRatingTariffPK = new RatingTariffPK(PersisterUtils.getIntNbl(rs1,9));
							int eventTypeId = PersisterUtils.getInt(rs1,2);
							long startDtmOld =  PersisterUtils.getTimestamp(rs1,3);
							long endDtmNblOld =PersisterUtils.getTimestampNbl(rs1,4);
							String eventSourceLabel = PersisterUtils.getString(rs1,5);
							String eventSourceText = PersisterUtils.getString(rs1,6);
							long creditLimitMny = PersisterUtils.getLongNbl(rs1,7);

							//next 3 values
							int eventDeletionModeNbl = PersisterUtils.getIntNbl(rs1, 10);
							int maskBillRuleIdNbl = PersisterUtils.getIntNbl(rs1, 11);
							int maskStoreRuleIdNbl = PersisterUtils.getIntNbl(rs1, 12);

							long endDtmNblNew = Long.MIN_VALUE;;
							long startDtmNblNew = Long.MIN_VALUE;
							// compareDate is the system time when the effective date is today's
							// truncated date, and the effective date otherwise.
							long compareDate = systemdate;
							if (PersisterUtils.truncate(systemdate) != effectiveDate) {
								compareDate = effectiveDate;
							}
							if (PersisterUtils.truncate(startDtmOld) == PersisterUtils.truncate(systemdate) && PersisterUtils.truncate(systemdate) == PersisterUtils.truncate(effectiveDate)) {
								// When the old row started today and the change is effective
								// today, the split happens at the system time rather than at the
								// truncated date. The old row ends one second earlier so the two
								// periods never overlap: a system time of 10:00:00.000 ends the
								// old row at 09:59:59.000.
								endDtmNblNew = systemdate - 1000;
								startDtmNblNew = systemdate;
							} else if (PersisterUtils.truncate(startDtmOld) < effectiveDate) {
								// The old row ends one second before the truncated effective date,
								// and the new value starts exactly at it. For example, an
								// effective date of 00:00:00.000 ends the old row at 23:59:59.000
								// on the previous day.
								endDtmNblNew = effectiveDate - 1000;
								startDtmNblNew = effectiveDate;
								// This remembers the value of the row being split. Any later row
								// starting after compareDate must still carry this value, or the
								// change is refused below. cmpEventSource is reset for every
								// product.
								cmpEventSource = eventSourceOld;
							} else if (PersisterUtils.truncate(startDtmOld) > compareDate) {
								if (cmpEventSource != null && !eventSourceOld.equals(cmpEventSource)) {
									throw new ApplicationException("Event source already modified after the effective date");
								}
							}
							// Rows starting after the effective date keep their own start and end
							// and only get the new value. Other rows are split into an end-dated
							// copy of the old row plus a new row, sent with a null old side.
							if(PersisterUtils.truncate(startDtmOld)> effectiveDate) {
								oldModifyEventSourceData = new ModifyEventSourceData_6(eventSourceOld,eventTypeId,startDtmOld,endDtmNblOld,eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								newModifyEventSourceData = new ModifyEventSourceData_6(eventSource,eventTypeId,startDtmOld,endDtmNblOld,eventSource,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								dataPair = new ModifyEventSourceDataPair_6(oldModifyEventSourceData,newModifyEventSourceData);
								ModifyEventSourceDataPairList.add(dataPair);								
							}
							else {
								oldModifyEventSourceData = new ModifyEventSourceData_6(eventSourceOld,eventTypeId,startDtmOld,endDtmNblOld,eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								newModifyEventSourceData = new ModifyEventSourceData_6(eventSourceOld,eventTypeId,startDtmOld,endDtmNblNew,eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								newModifyEventSourceData1 = new ModifyEventSourceData_6(eventSource,eventTypeId,startDtmNblNew,endDtmNblOld,eventSource,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, false,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								dataPair = new ModifyEventSourceDataPair_6(oldModifyEventSourceData,newModifyEventSourceData);
								dataPair1 = new ModifyEventSourceDataPair_6(null,newModifyEventSourceData1);
								ModifyEventSourceDataPairList.add(dataPair);
								ModifyEventSourceDataPairList.add(dataPair1);
							}								
						}
						if(ModifyEventSourceDataPairList.size() != 0){
							modifyEventSourceDataPairArray = new ModifyEventSourceDataPair_6[ModifyEventSourceDataPairList.size()];
							modifyEventSourceDataPairArray =ModifyEventSourceDataPairList.toArray(modifyEventSourceDataPairArray);
							if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
								// The external call id grows by one "#" for every modify call. The
								// suffixes therefore add up across all products and subscriptions
								// in one request.
								integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
							}
							getEventSourceService().modifyEventSource_7(integratorContext,productInstancePK,modifyEventSourceDataPairArray,false);
						}
						// With no current or future IMSI row, one event source is added for each
						// event type of the product. One is added for each rating tariff returned
						// for that type.
						if (eventSourceExists == 0 && attribute.equals("IMSI")) {
							
							//if eventsource does not exist and it has to be created for IMSI
							//call readHistoriedProductInstanceStatus_5_1(THE MATCHING productInstancePK,the effective date)
							
							HistoriedProductInstanceStatus[] historiedProductInstanceStatusArray = getProductInstanceService().readHistoriedProductInstanceStatus_5_1( productInstancePK, effectiveDate, Long.MIN_VALUE);							
							long startDateForIMSI = Long.MIN_VALUE;
							long endDateForIMSI = Long.MIN_VALUE;
							long prodStartDate= Long.MIN_VALUE;
							long prodEndDate= Long.MIN_VALUE;
							if (historiedProductInstanceStatusArray != null && historiedProductInstanceStatusArray.length > 0) {
								for (int i = 0; i < historiedProductInstanceStatusArray.length; i++) {
									// The start of a status 0 row is used as the product start,
									// and the start of a status 3 row as the product end. If a
									// status repeats, the last one in the array wins.
									if (historiedProductInstanceStatusArray[i].getProductStatus() == 0) {
										prodStartDate = historiedProductInstanceStatusArray[i].getStartDtm();
									} else if (historiedProductInstanceStatusArray[i].getProductStatus() == 3) {
										prodEndDate = historiedProductInstanceStatusArray[i].getStartDtm();
									}
								}
							}							

							stmt2 = conn.prepareStatement(GET_PRODUCT_EVENT_TYPE);
							PersisterUtils.setNumber9("productId", stmt2, 1, productId);
							rs2  = stmt2.executeQuery();							
							int eventTypeExists = 0;							
							while (rs2.next()) {
								++eventTypeExists;
								int eventTypeId = rs2.getInt(1);
								
								stmt3 = conn.prepareStatement(GET_RATING_TARIFF);
								PersisterUtils.setNumber9("BillingTariffId", stmt3, 1, tariffId);
								PersisterUtils.setNumber9("theliveCatalogueId", stmt3, 2, theliveCatalogueId);
								// The name parameter is the event type id followed by "_%". For
								// example, type 17 gives "17_%".
								PersisterUtils.setVarchar40("RatingTariffName", stmt3,3, Integer.toString(eventTypeId) + "_%");
								rs3 = stmt3.executeQuery();
								int ratingTariffExists = 0;
								while(rs3.next()) {
									ratingTariffExists++;
									RatingTariffPK ratingTariffPK = new RatingTariffPK(rs3.getInt(1));
									ModifyEventSourceData_6 eventSrcDataForIMSI = null;									

									// The new IMSI row starts at whichever is later, the product
									// start or the effective date. It ends one second before the
									// product end, or stays open when no end was found
									// (Long.MIN_VALUE).
									if (PersisterUtils.truncate(prodStartDate) > effectiveDate) {
										startDateForIMSI = prodStartDate;
										if (prodEndDate != Long.MIN_VALUE) {
											endDateForIMSI = prodEndDate - 1000;
										} else {
											endDateForIMSI = Long.MIN_VALUE;
										}
									} else {
										startDateForIMSI = effectiveDate;
										if (prodEndDate != Long.MIN_VALUE) {
											endDateForIMSI = prodEndDate - 1000;
										} else {
											endDateForIMSI = Long.MIN_VALUE;
										}									
									}	
									eventSrcDataForIMSI = new ModifyEventSourceData_6(eventSource, eventTypeId, startDateForIMSI, endDateForIMSI ,eventSource,null,Long.MIN_VALUE, ratingTariffPK , null, false,Integer.MIN_VALUE,Integer.MIN_VALUE, Integer.MIN_VALUE); 
									if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
										// One "5" is appended for every event source added, and it
										// builds on any earlier suffixes.
										integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "5");
									}
									getEventSourceService().addEventSource_7(integratorContext, productInstancePK, eventSrcDataForIMSI, false);

								}
								// Every event type of the product needs at least one rating tariff
								// in the live catalogue.
								if (ratingTariffExists == 0) {
									throw new NoSuchEntityException("Rating Tariff should be configured for an event type");
								}
							}
							if (eventTypeExists == 0) {
								throw new NoSuchEntityException("Tariff element is configured for a non event generating product");
							}
						}
						// MDN and MIN can only replace an existing source, never create one.
						if (eventSourceExists == 0 && (attribute.equals("MDN")|| attribute.equals("MIN"))){
							throw new NoSuchEntityException("Old event source does not exist");
						}
						// Clearing here means each modify call only carries the pairs of its own
						// product instance.
						ModifyEventSourceDataPairList.clear();
					}
					// Each subscription must have at least one product matching the attribute at
					// the effective date.
					if (eventGenProductExists == 0) {
						throw new NoSuchEntityException("Event generating product does not exist.");
					}
				}
			}		
		}
		catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (InvalidParameterCombination e) {
			throw new InvalidParameterCombination(e.getMessage());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			// other exceptions are only logged, not passed on
			try {
				throw e;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally{
			if (rs != null) 
				rs.close();
			if (rs1 != null) 
				rs1.close();
			if (rs2 != null) 
				rs2.close();
			if (rs3 != null) 
				rs3.close();
			if (stmt != null) 
				stmt.close();
			if (stmt1 != null) 
				stmt1.close();
			if (stmt2 != null) 
				stmt2.close();
			if (stmt3 != null) 
				stmt3.close();
			// the connection belongs to the caller, which closes it
		}
	}
}
