package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceDataPair_6;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.eventSource.QueryHistoriedEventSourceElement_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceDataJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancesDataElement_6;
import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscriptionType.r5_3.SubscriptionTypeAttributeDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport {
	private static TraceLog traceLog = new TraceLog(SubscriptionServiceDao.class);
	/**
	 * The outer join keeps event types without an itemisation order; their itemisation_order_id is
	 * null.
	 */
	private String GET_PRODUCT_EVENT_TYPE = "select event_type_id, itemisation_order_id from producthaseventtype left outer join itemisationorder using (event_type_id) where product_id = ?";

	/**
	 * Changes the MDN, MIN or IMSI subscription attributes, and the event sources built on them,
	 * from the effective date on. At least one value must be given.
	 */
	public void changeEventSourcesOld(
		IntegratorContext_1 integratorContext, String subscriptionId,
		String MDN, String MIN, String IMSI, long effectiveDtm)
		throws ApplicationException, ParameterException, NoSuchEntityException,
		InvalidParameterCombination, SQLException {
		if (traceLog.isFineEnabled())
			traceLog.traceFine(
				"Entered changeEventSources() method of SubscriptionServiceDao.");
		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);
		Connection conn = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		 SubscriptionPK subscriptionPK = null;
		long systemDate = Long.MIN_VALUE;
		HistoriedSubscriptionAttributeData[][] historiedSubscriptionAttributeDataArray = null;
		ModifyHistoriedSubscriptionAttributeData[] modifyHistoriedSubscriptionAttributeDataArray = null;
		// The effective date is truncated so it compares on the same granularity as the other
		// truncated dates below.
		long effectiveDate = PersisterUtils.truncate(effectiveDtm);
		boolean changeMDN = false;
		boolean changeMIN = false;
		boolean changeIMSI = false;
		try {
			conn = getDataSource().getConnection();
			systemDate = getSystemDate(conn);

			// This check runs after the connection is opened, so the finally block still closes
			// it.
			if (MDN == null && MIN == null && IMSI == null) {
				throw new InvalidParameterCombination(
					"All the three values MDN,MobileNumber and IMSI cannot be null.");
			}
			// Only whole days are compared, so an effective time earlier today still passes.
			if (effectiveDate < PersisterUtils.truncate(systemDate)) {
				throw new ApplicationException(
					"Effective date cannot be before system date.");
			}
			// Only the first non-null of MDN, MIN and IMSI, in that order, gets its flag. Given
			// MDN and IMSI, only the MDN "already modified" check runs, yet the second pass still
			// writes every non-null value.
			if (MDN != null)
				changeMDN = true;
			else if (MIN != null)
				changeMIN = true;
			else if (IMSI != null)
				changeIMSI = true;



			getSubscriptionInstanceAll(subscriptionId, effectiveDate, conn, false);
			 historiedSubscriptionAttributeDataArray = getSubscriptionService().queryHistoriedSubscriptionAttributes_5_3(
				new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()),
				subscriptionPK, null, effectiveDate, Long.MIN_VALUE, Integer.MIN_VALUE);
			// A null or empty result changes nothing and raises no error.
			if (historiedSubscriptionAttributeDataArray != null && historiedSubscriptionAttributeDataArray.length != 0) {
				for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
					for (int k = 0; k < historiedSubscriptionAttributeDataArray[i].length; k++) {
						String billName = historiedSubscriptionAttributeDataArray[i][k]
							.getSubscriptionTypeAttributeData().getAttributeBillName();
						String attributeValue = historiedSubscriptionAttributeDataArray[i][k].getAttributeValue();

						// A value already starting on or after the effective date means a later
						// change exists. The request is refused rather than adding another change
						// before it.
						if (billName.equals("MDN") && changeMDN) {
							if (attributeValue != null
								&& (PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][k]
										.getStartDat())>= effectiveDate))
								throw new ApplicationException(
									"MDN is already modified on or after effective date.");
						}

						if (billName.equals("MIN") && changeMIN) {
							if (attributeValue != null
								&& (PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][k]
										.getStartDat()) >= effectiveDate))
								throw new ApplicationException(
									"MIN is already modified on or after effective date.");
						}
						// For IMSI, the "already modified" check applies only while the current
						// IMSI is still found as an event source for the customer's product
						// instances.
						if (billName.equals("IMSI") && changeIMSI) {
							if (attributeValue != null) {
								ProductInstancesDataElement_6[] productInstanceArray = 
									getProductInstanceService().findProductInstancesByEventSource_6(
										new ProductInstanceDataJoin_6(), null,
										1000, 
										new CustomerPK (Integer.MIN_VALUE, subscriptionPK.getCustomerRef()), 
										null, false, effectiveDate, false,
										attributeValue,true, Integer.MIN_VALUE).getDataSet();

								if (productInstanceArray.length != 0 && (PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][k]
										.getStartDat())>= effectiveDate)) 
									throw new ApplicationException(
										"IMSI is already modified on or after effective date.");
							}							
						}

						// The same-value check covers only the row in force on the effective date.
						// The row must start on or before that date and be open-ended
						// (Long.MIN_VALUE) or have upTo minus one day on or after it. With upTo at
						// day 10, an effective day 9 is covered and day 10 is not.
						if ((billName.equals("MDN") || billName.equals("MIN")
							|| billName.equals("IMSI"))
							&& (attributeValue != null)
							&& (PersisterUtils
								.truncate(historiedSubscriptionAttributeDataArray[i][k]
									.getStartDat()) <= effectiveDate)) {
							if (historiedSubscriptionAttributeDataArray[i][k]
								.getUpToDatNbl() == Long.MIN_VALUE
								|| PersisterUtils
									.subtractOneDay(historiedSubscriptionAttributeDataArray[i][k]
										.getUpToDatNbl()) >= effectiveDate) {
								// The IMSI same-value check is not here. It is done in the second
								// pass, and only for an IMSI that has product instances.
								if (billName.equals("MDN") && MDN != null
									&& attributeValue.equals(MDN))
									throw new ApplicationException(
										"Old and New MDN values are same.");
								else if (billName.equals("MIN") && MIN != null
									&& attributeValue.equals(MIN))
									throw new ApplicationException(
										"Old and New MIN values are same.");
							}
						}
					}
				}
				for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
					ArrayList<ModifyHistoriedSubscriptionAttributeData> modifyHistoriedSubscriptionAttributeDataList = 
						new ArrayList<ModifyHistoriedSubscriptionAttributeData>();
					ArrayList<String> oldValuesList = new ArrayList<String>();
					for (int j = 0; j < historiedSubscriptionAttributeDataArray[i].length; j++) {
						String billName = historiedSubscriptionAttributeDataArray[i][j]
							.getSubscriptionTypeAttributeData().getAttributeBillName();
						if (billName.equals("MDN") || billName.equals("MIN")
							|| billName.equals("IMSI")) {
							String newEventSourceValue = null;
							// A null input leaves that attribute as it is.
							newEventSourceValue = billName.equals("MDN") ? MDN
								: billName.equals("MIN") ? MIN
								: billName.equals("IMSI") ? IMSI
								: null;
							String oldEventSource = historiedSubscriptionAttributeDataArray[i][j]
								.getAttributeValue();
							// An attribute with no current value, or no new value given, is left
							// out of both lists. For IMSI, the missing old value is reported
							// below.
							if (!(oldEventSource == null || newEventSourceValue == null)) {
								// oldValuesList and the modify list grow together, so oldValues[n]
								// belongs to modify entry n. Keep both adds under the same
								// condition.
								oldValuesList.add(oldEventSource);
								
								// The new attribute value starts on the effective date and has no
								// end (Long.MIN_VALUE).
								modifyHistoriedSubscriptionAttributeDataList
									.add(new ModifyHistoriedSubscriptionAttributeData(
										effectiveDate, 
										Long.MIN_VALUE,
										historiedSubscriptionAttributeDataArray[i][j]
											.getSubscriptionTypeAttrPK(),
										newEventSourceValue));
								
								// This finds product instances of the customer that use the old
								// value as an event source on the effective date, at most 1000.
								ProductInstancesDataElement_6[] productInstanceArray = 
									getProductInstanceService().findProductInstancesByEventSource_6(
										new ProductInstanceDataJoin_6(), 
										null,
										1000, 
										new CustomerPK (Integer.MIN_VALUE, subscriptionPK.getCustomerRef()), 
										null, false, effectiveDate, false,
										oldEventSource,
										true, Integer.MIN_VALUE).getDataSet();
								// The old IMSI is not an event source of any product instance, so
								// new IMSI event sources are added rather than replacing existing
								// ones.
								if (productInstanceArray.length == 0 && billName.equals("IMSI")) {
									ArrayList<ModifyEventSourceDataPair_6> AddEventSourceDataPairListIMSI = 
										new ArrayList<ModifyEventSourceDataPair_6>();
									
									SubscriptionData_7 susbcriptionData = getSubscriptionService().querySubscription_9(
											integratorContext, 
											new SubscriptionDataJoin_7(null,
												new HistoriedSubscriptionDataJoin_7(null , new AccountDataJoin_14(), null, null, null, null, null),				
												null), 
												subscriptionPK, effectiveDate, 
												Integer.MIN_VALUE).getSubscriptionData();
									
									int invoicingCompanyId = 
										susbcriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();
									
									// The live billing catalogue is chosen by the account's
									// invoicing company and the currency "USD".
									int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(
										integratorContext,
										invoicingCompanyId, 
										"USD").getBillingCatalogueId();
									stmt = conn
										.prepareStatement("select * from (select EVENT_SOURCE, EVENT_TYPE_ID, START_DTM," +
											" END_DTM, EVENT_SOURCE_LABEL, EVENT_SOURCE_TXT, CREDIT_LIMIT_MNY," +
											" RATING_TARIFF_ID, COMPETITOR_RATING_TARIFF_ID, EVENT_DELETION_MODE," +
											" MASK_BILL_RULE_ID, MASK_STORE_RULE_ID from custeventsource where customer_ref = ?" +
											" and product_seq = ? and ((start_dtm <= ?" +
											" and (end_dtm is null or end_dtm > ?)) or start_dtm >= ?" +
										" and (end_dtm is null or end_dtm <= to_date('01/01/4000 00:00:00','dd/mm/yyyy hh24:mi:ss')))) ");
									PersisterUtils.setVarchar20("customerRef", 
											stmt, 1,
											subscriptionPK.getCustomerRef());
									PersisterUtils.setNumber9("productSeq", 
											stmt, 
											2,
											subscriptionPK.getSubscriptionSeq());
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 
											3,
											effectiveDate);
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 4,
											effectiveDate);
									PersisterUtils.setNumber9("theliveCatalogueId", 
											stmt, 5,
											theliveCatalogueId);						
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 6,
											effectiveDate);
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 7,
											effectiveDate);
									rs = stmt.executeQuery();
									while (rs.next()) {
										int productSeq = rs.getInt(1);
										int productId = rs.getInt(2);
										int tariffId = rs.getInt(3);

										ProductInstancePK productInstancePK = 
											new ProductInstancePK (
												Integer.MIN_VALUE, 
												subscriptionPK.getCustomerRef(), 
												productSeq);
										stmt1 = conn.prepareStatement(GET_PRODUCT_EVENT_TYPE);
										PersisterUtils.setNumber9("productId", 
												stmt1, 1,
												productId);
										rs1 = stmt1.executeQuery();
										int eventTypeExists = 0;
										while (rs1.next()) {
											eventTypeExists+=1;
											int eventTypeId = rs1.getInt(1);
											stmt2 = conn
												.prepareStatement(GET_RATING_TARIFF);
											PersisterUtils.setNumber9("BillingTariffId", 
													stmt2, 1,
													tariffId);
											PersisterUtils.setNumber9("theliveCatalogueId", 
													stmt2, 2,
													theliveCatalogueId);
											PersisterUtils.setVarchar40("RatingTariffName", 
													stmt2,3,
													Integer.toString(eventTypeId)+"_%");
											rs2 = stmt2.executeQuery();
											
											while (rs2.next()) {
												RatingTariffPK ratingTariffPK = 
													new RatingTariffPK(rs2.getInt(1));
												// The new IMSI event source starts at the
												// untruncated effectiveDtm and ends where the
												// subscription attribute ends.
												ModifyEventSourceData_6 eventSrcDataForIMSI = new ModifyEventSourceData_6(
													IMSI,
													eventTypeId, 
													effectiveDtm,
													historiedSubscriptionAttributeDataArray[i][j]
														.getUpToDatNbl(), 
													IMSI, null,
													Long.MIN_VALUE,
													ratingTariffPK, 
													null, false, 
													Integer.MIN_VALUE,
													Integer.MIN_VALUE,
													Integer.MIN_VALUE);
												// A null old side makes this pair an insert.
												AddEventSourceDataPairListIMSI.add(new ModifyEventSourceDataPair_6(
													null,
													eventSrcDataForIMSI));
											}							
										}
									
										// A product without any event type cannot carry event
										// sources, so the whole change fails.
										if (eventTypeExists == 0)
											throw new NoSuchEntityException(
												"Tariff element is configured for a non event generating product");
										ModifyEventSourceDataPair_6[] ModifyEventSourceDataPairArray 
										= new ModifyEventSourceDataPair_6[AddEventSourceDataPairListIMSI
											.size()];
										ModifyEventSourceDataPairArray = AddEventSourceDataPairListIMSI
											.toArray(ModifyEventSourceDataPairArray);
										// The external call id gets a suffix before every modify
										// call, so each call sees a longer id. For example, "A1"
										// becomes "A1$", then "A1$#".
										if(integratorContext != null && integratorContext.getExternalAPICallId()!=null){
											integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "$");
										}
										getEventSourceService().modifyEventSource_7(
											integratorContext, 
											productInstancePK,
											ModifyEventSourceDataPairArray, 
											false);
									}
								}
								else if ((PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][j]
										.getStartDat()) <= effectiveDate)) {
									if (historiedSubscriptionAttributeDataArray[i][j]
										.getUpToDatNbl() == Long.MIN_VALUE
										|| PersisterUtils
											.subtractOneDay( historiedSubscriptionAttributeDataArray[i][j]
												.getUpToDatNbl()) >= effectiveDate) {
										if (billName.equals("IMSI") && IMSI != null) {
											if (oldEventSource.equals(IMSI))
												throw new ApplicationException(
													"Old and New IMSI values are same.");
										}
									}
								}
								// Instances are found by event source across the whole customer.
								// Only those belonging to this subscription are changed.
								for (int y = 0; y < productInstanceArray.length; y++) {
									if (productInstanceArray[y].getProductInstanceData()
										.getSubscriptionPK().equals(subscriptionPK)) {
										ProductInstancePK productInstancePK = 
											productInstanceArray[y]
												.getProductInstanceData()
												.getProductInstancePK();
										QueryHistoriedEventSourceElement_6[] queryHistoriedEventSourceElement_6 =
											getEventSourceService().queryHistoriedEventSourceData_6 (
												integratorContext,
												1000,productInstancePK, 
												oldEventSource, 
												null,
												effectiveDate, 
												Long.MIN_VALUE,
												Integer.MIN_VALUE).getDataSet();

										ArrayList<ModifyEventSourceDataPair_6> ModifyEventSourceDataPairList = 
											new ArrayList<ModifyEventSourceDataPair_6>();
										// Each historied event source gives two pairs. The first
										// inserts the new value from effectiveDate, keeping the
										// old end date. The second updates the old row so it ends
										// at effectiveDate - 1000 ms, one second earlier. For
										// example, effective midnight of day 9 closes the old
										// value at 23:59:59 on day 8.
										for (int z = 0; z < queryHistoriedEventSourceElement_6.length; z++) {
											ModifyEventSourceData_6 oldModifyEventSourceData = null;
											ModifyEventSourceData_6 newModifyEventSourceData = null;
											ModifyEventSourceData_6 newModifyEventSourceData1 = null;

											newModifyEventSourceData1 = new
												ModifyEventSourceData_6 (
													newEventSourceValue,
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourcePK()
														.getEventTypeId(),
													effectiveDate,
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEndDtmNbl(),
													newEventSourceValue, 
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourceTxt(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCreditLimitMnyNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getRatingTariffPK(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCompetitorRatingTariffPK(),
													false, 
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventDeletionModeNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskBillRuleIdNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskStoreRuleIdNbl());
											ModifyEventSourceDataPair_6 dataPair1 = new ModifyEventSourceDataPair_6(
												null, newModifyEventSourceData1);
											ModifyEventSourceDataPairList.add(dataPair1);

											// The old side repeats the current row unchanged so it
											// can identify the row being updated. The new side
											// below differs only in its end date.
											oldModifyEventSourceData = 
												new ModifyEventSourceData_6 (
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourcePK()
														.getEventSource(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourcePK()
														.getEventTypeId(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getStartDtm(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEndDtmNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourceLabel(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourceTxt(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCreditLimitMnyNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getRatingTariffPK(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCompetitorRatingTariffPK(),
													null, 
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventDeletionModeNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskBillRuleIdNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskStoreRuleIdNbl());
											newModifyEventSourceData = new ModifyEventSourceData_6(
												oldEventSource,
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventSourcePK().getEventTypeId(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getStartDtm(),
												effectiveDate - 1000L,
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventSourceLabel(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventSourceTxt(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getCreditLimitMnyNbl(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getRatingTariffPK(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getCompetitorRatingTariffPK(),
												null, 
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventDeletionModeNbl(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getMaskBillRuleIdNbl(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getMaskStoreRuleIdNbl());
											
											ModifyEventSourceDataPair_6 dataPair = new 
												ModifyEventSourceDataPair_6(
													oldModifyEventSourceData, 
													newModifyEventSourceData);
											ModifyEventSourceDataPairList.add(dataPair);
										}

										ModifyEventSourceDataPair_6[] ModifyEventSourceDataPairArray = 
											new ModifyEventSourceDataPair_6[ModifyEventSourceDataPairList
												.size()];
										ModifyEventSourceDataPairArray = ModifyEventSourceDataPairList
											.toArray(ModifyEventSourceDataPairArray);
										
										if(integratorContext != null && integratorContext.getExternalAPICallId()!=null){
											integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
										}
										getEventSourceService().modifyEventSource_7(
											integratorContext, 
											productInstancePK,
											ModifyEventSourceDataPairArray, false);
									}
								}
							}
							
							// This error comes after any event source changes already made for
							// earlier attributes in this loop.
							if ((PersisterUtils.truncate(historiedSubscriptionAttributeDataArray[i][j]
									.getStartDat()) <= effectiveDate)) {
								if (historiedSubscriptionAttributeDataArray[i][j]
									.getUpToDatNbl() == Long.MIN_VALUE
									|| PersisterUtils
										.subtractOneDay( historiedSubscriptionAttributeDataArray[i][j]
											.getUpToDatNbl()) >= effectiveDate) {
									if (billName.equals("IMSI") && IMSI != null) {
										// An active IMSI attribute without a value cannot be
										// replaced.
										if (oldEventSource == null)
											throw new ApplicationException(
												"IMSI value is not available at subscription attribute");
									}
								}
							}
						}
					}
					// Subscription attributes are changed once per outer element, after all of its
					// event source changes.
					if (oldValuesList != null && oldValuesList.size() > 0) {
						String[] oldValues = new String[oldValuesList.size()];
						oldValues = oldValuesList.toArray(oldValues);
						modifyHistoriedSubscriptionAttributeDataArray = 
							new ModifyHistoriedSubscriptionAttributeData[modifyHistoriedSubscriptionAttributeDataList
								.size()];
						modifyHistoriedSubscriptionAttributeDataArray = modifyHistoriedSubscriptionAttributeDataList
							.toArray(modifyHistoriedSubscriptionAttributeDataArray);
						if(integratorContext != null && integratorContext.getExternalAPICallId()!=null){
							integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
						}
						getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(
							integratorContext,	
							subscriptionPK,
							oldValues,
							modifyHistoriedSubscriptionAttributeDataArray);
					}
				}
			}
		} catch (NoSuchEntityException e) {
			// Rethrown with the message only; the original stack trace is not carried over.
			throw new NoSuchEntityException(e.getMessage());
		} catch (InvalidParameterCombination e) {
			throw new InvalidParameterCombination(e.getMessage());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			// any other failure is only logged; the method then returns normally
			try {
				throw e;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			if (rs != null)
				rs.close();
			if (rs1 != null)
				rs1.close();
			if (rs2 != null)
				rs2.close();
			if (stmt != null)
				stmt.close();
			if (stmt1 != null)
				stmt1.close();
			if (stmt2 != null)
				stmt2.close();
			// A close failure is only printed, so it does not replace an exception already thrown.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
