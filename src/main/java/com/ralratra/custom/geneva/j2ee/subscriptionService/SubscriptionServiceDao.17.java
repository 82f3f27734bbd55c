package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.oneTimeCharge.NewOTCInstanceData_3;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * DAO that creates one-time charges for real-time periodic charge products when services are added
 * to or removed from a subscription. All queries run on the connection the caller passes in.
 */
public class SubscriptionServiceDao  extends JdbcDaoSupport {

	private String GET_BILLING_OFFER_ID = " select billing_offer_id from PVBillingOffer2 where customer_ref = ?";

	private String GET_PRODUCT_INSTANCES_FOR_OTC = "select product_seq from OfferCustHasProduct where product_id = ?  and subs_product_seq = ? and customer_ref= ? and offer_record_status = 2 ";

	/**
	 * Prorates an amount by the days left in a revenue period, counting both end days. Binds are
	 * end, effective, end, start, amount. For example, a period from day 1 to day 30, effective on
	 * day 21, with amount 3000 gives round(10 / 30 * 3000) = 1000.
	 */
	private String CALCULATE_OTC_MNY_FOR_OFFER = "select round((select(trunc(?) - trunc(?) + 1)/(trunc(?) - trunc(?) + 1) * ? from dual)) from dual";

	/**
	 * Refunds the unused part of each charge on the subscription's services. Returns one entry per
	 * product instance, with Integer.MIN_VALUE as the OTC seq where no refund was made.
	 */
	private ArrayList<ProductOTCData> createRefundOTCForRTPCProducts(final IntegratorContext_1 context, final AccountPK accountPK, final long effectiveDtm, final long systemDateTime, final String pricePlanName,
			final int catalogueChangeSeq, final SubscriptionPK subscriptionPK, final Connection conn) throws NoSuchEntityException, RemoteException, ApplicationException {
		double realTimePeriodicChargeForRemovingService = 0.0;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		// Charges are dated at the earlier of the effective and system times, so an effective time
		// in the future is dated now.
		final long otcDtm = (effectiveDtm > systemDateTime) ? systemDateTime : effectiveDtm;

		final ArrayList<ProductOTCData> productOTCDataList = new ArrayList<ProductOTCData>();
		try {
			// Positions 1 to 3 all take the effective time, and the customer ref is bound at both
			// 4 and 6.
			ps1 = conn.prepareStatement(GET_ALL_SERVICES_UNDER_SUBSCRIPTION_FOR_OFFER_OTC);
			PersisterUtils.setTimestamp("atDtm", ps1, 1, effectiveDtm);
			PersisterUtils.setTimestamp("atDtm", ps1, 2, effectiveDtm);
			PersisterUtils.setTimestamp("atDtm", ps1, 3, effectiveDtm);
			PersisterUtils.setVarchar20("customerRef", ps1, 4, subscriptionPK.getCustomerRef());
			PersisterUtils.setNumber9("subscriptionProdSeq", ps1, 5, subscriptionPK.getSubscriptionSeq());
			PersisterUtils.setVarchar20("customerRef", ps1, 6, subscriptionPK.getCustomerRef());
			PersisterUtils.setVarchar120("pricePlanName", ps1, 7, pricePlanName);

			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				final int productSeq = rs1.getInt(2);
				boolean offerOTCCreated = false;
				ps2 = conn.prepareStatement(GET_OTC_DATA_FOR_REFUND);
				PersisterUtils.setVarchar20("accountNum", ps2, 1, accountPK.getAccountNum());
				PersisterUtils.setNumber9("productSeq", ps2, 2, productSeq);
				PersisterUtils.setTimestamp("revenueStartDat", ps2, 3, effectiveDtm);
				PersisterUtils.setTimestamp("revenueEndDat", ps2, 4, effectiveDtm);
				rs2 = ps2.executeQuery();
				while (rs2.next()) {
					final int originalOTCId = PersisterUtils.getInt(rs2, 1);
					// When no billing-offer mapping row exists, this is Integer.MIN_VALUE and is
					// passed on as the OTC id.
					final int otcId = getOTCIDForBillingOffers(originalOTCId, conn);

					final long revenueStartDat = PersisterUtils.getTimestamp(rs2, 10);
					final long revenueEndDat = PersisterUtils.getTimestamp(rs2, 11);
					ps3 = conn.prepareStatement(CALCULATE_OTC_MNY_FOR_OFFER);
					PersisterUtils.setTimestamp("revenueEndDat", ps3, 1, revenueEndDat);
					PersisterUtils.setTimestamp("effectiveDtm", ps3, 2, effectiveDtm);
					PersisterUtils.setTimestamp("revenueEndDat", ps3, 3, revenueEndDat);
					PersisterUtils.setTimestamp("revenueStartDat", ps3, 4, revenueStartDat);
					// The full charge amount from column 2 is scaled by the remaining-days ratio.
					PersisterUtils.setNumber18("otcMoney", ps3, 5, PersisterUtils.getLong(rs2, 2));

					rs3 = ps3.executeQuery();
					while (rs3.next()) {
						// Negated so the created charge is a credit.
						final long otcMoney = -PersisterUtils.getLong(rs3, 1);
						final NewOTCInstanceData_3 newOTCInstanceData = new NewOTCInstanceData_3(otcDtm, otcDtm, otcId, otcMoney, PersisterUtils.getInt(rs2, 3), PersisterUtils.getInt(rs2, 4),
								PersisterUtils.getInt(rs2, 5), PersisterUtils.getInt(rs2, 6), PersisterUtils.getString(rs2, 7), Integer.MIN_VALUE, Integer.MIN_VALUE, "Create refund OTC for RTPC Products", PersisterUtils.getInt(rs2,
										8), null, null, false, Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE, Long.MIN_VALUE);
						// A "#" is appended before every creation, so each call carries an
						// external call ID different from the one before.
						if (context != null && context.getExternalAPICallId() != null) {
							context.setExternalAPICallId(context.getExternalAPICallId() + "#");
						}
						final int newOTCSeq = getOneTimeChargeService().createOTCInstance_3(context, accountPK, newOTCInstanceData).getOTCInstancePK().getOTCSeq();
						productOTCDataList.add(new ProductOTCData(productSeq, newOTCSeq));
						offerOTCCreated = true;
						realTimePeriodicChargeForRemovingService = realTimePeriodicChargeForRemovingService + otcMoney;
					}
				}

				// Keeps a row for every product found, even one with no charge to refund.
				if (!offerOTCCreated) {
					productOTCDataList.add(new ProductOTCData(productSeq, Integer.MIN_VALUE));
				}
			}

		} catch (final com.ralratra.geneva.j2ee.ParameterException e) {
			e.printStackTrace();
		} catch (final SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs1 != null)
					rs1.close();
				if (rs2 != null)
					rs2.close();
				if (rs3 != null)
					rs3.close();
				if (ps1 != null)
					ps1.close();
				if (ps2 != null)
					ps2.close();
				if (ps3 != null)
					ps3.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return productOTCDataList;
	}

	/**
	 * Charges real-time periodic charge products, but only for the product instances in the array.
	 * The result holds one entry per array element, in array order, with Integer.MIN_VALUE where
	 * no charge was created.
	 */
	private ArrayList<ProductOTCData> createOneTimeCharge(final IntegratorContext_1 context, final ProductInstancePK[] productInstancePKArray, final AccountPK accountPK, final long effectiveDtm,
			final long systemDateTime, final String pricePlanName, final int catalogueChangeSeq, final SubscriptionPK subscriptionPK, final Connection conn) throws NoSuchEntityException, RemoteException,
			ApplicationException {
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		final ArrayList<ProductOTCData> productOTCDataList = new ArrayList<ProductOTCData>();
		double realTimePeriodicChargeForAddingService = 0.0;
		final HashMap<Integer, Integer> productSeqMap = new HashMap<Integer, Integer>();
		final long otcDtm = (effectiveDtm > systemDateTime) ? systemDateTime : effectiveDtm;
		
		// The map's values equal its keys, so it works as a set. A duplicate product seq keeps one
		// map entry but two list entries.
		for (int i = 0; i < productInstancePKArray.length; i++) {
			productSeqMap.put(productInstancePKArray[i].getProductSeq(), productInstancePKArray[i].getProductSeq());
			productOTCDataList.add(new ProductOTCData(productInstancePKArray[i].getProductSeq(), Integer.MIN_VALUE));
		}
		 // The array holds the same objects as the list, so setting the seq through the array also
		 // fills the returned entries.
		 ProductOTCData[] productOTCDataArray = new ProductOTCData[productOTCDataList.size()];
		 productOTCDataArray = productOTCDataList.toArray(productOTCDataArray);
		try {
			ps1 = conn.prepareStatement(GET_RTPC_PRODUCTS);
			PersisterUtils.setTimestamp("effectiveDtm", ps1, 1, effectiveDtm);
			PersisterUtils.setTimestamp("effectiveDtm", ps1, 2, effectiveDtm);
			PersisterUtils.setVarchar40("pricePlanName", ps1, 3, pricePlanName);
			PersisterUtils.setNumber9("catalogueChangeId", ps1, 4, catalogueChangeSeq);
			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				final int productId = rs1.getInt(1);
				final int originalOTCId = rs1.getInt(2);
				final int otcId = getOTCIDForBillingOffers(originalOTCId, conn);
				final long otcMoney = rs1.getLong(3);
				ps2 = conn.prepareStatement(GET_PRODUCT_INSTANCES_FOR_OTC);
				PersisterUtils.setNumber9("productId", ps2, 1, productId);
				PersisterUtils.setNumber9("subscriptionSeq", ps2, 2, subscriptionPK.getSubscriptionSeq());
				PersisterUtils.setVarchar20("customerRef", ps2, 3, subscriptionPK.getCustomerRef());
				rs2 = ps2.executeQuery();
				while (rs2.next()) {
					final int productSeq = rs2.getInt(1);
					// only product instances passed in by the caller get a charge
					if (Integer.valueOf(productSeq).equals(productSeqMap.get(productSeq))) {
						ps3 = conn.prepareStatement(GET_SERVICE_ADDRESS_FOR_OFFER);
						PersisterUtils.setVarchar20("customerRef", ps3, 1, subscriptionPK.getCustomerRef());
						PersisterUtils.setNumber9("productSeq", ps3, 2, subscriptionPK.getSubscriptionSeq());
						PersisterUtils.setTimestamp("effectiveDtm", ps3, 3, effectiveDtm);
						PersisterUtils.setTimestamp("effectiveDtm", ps3, 4, effectiveDtm);
						rs3 = ps3.executeQuery();
						int count = 0;
						int serviceAddressSeq =0;
						// If several addresses match, the last row's seq is used.
						while (rs3.next()) {
							count++;
							serviceAddressSeq = rs3.getInt(1);
						}
						if(count < 1){
						throw new ApplicationException("No valid service address found for the product instance.");
						}else {
							final NewOTCInstanceData_3 newOTCInstanceData = new NewOTCInstanceData_3(otcDtm, otcDtm, otcId, otcMoney, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, null,
									Integer.MIN_VALUE, Integer.MIN_VALUE, "CreateOTC for RTPC Products", serviceAddressSeq, null, null, false, Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE, Long.MIN_VALUE);
							if (context != null && context.getExternalAPICallId() != null) {
								context.setExternalAPICallId(context.getExternalAPICallId() + "#");
							}
							final int newOTCSeq = getOneTimeChargeService().createOTCInstance_3(context, accountPK, newOTCInstanceData).getOTCInstancePK().getOTCSeq();
							// Every entry with this product seq is updated. If one product gets
							// several charges, the last seq wins.
							for (int i = 0; i < productOTCDataArray.length; i++) {
								if(productOTCDataArray[i].getProductSeq() == productSeq){
									productOTCDataArray[i].setOtcSeq(newOTCSeq);
								}
							}
							
							realTimePeriodicChargeForAddingService = realTimePeriodicChargeForAddingService + otcMoney;
						}
					}
				}
			}
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps1 != null)
					ps1.close();
				if (ps2 != null)
					ps2.close();
				if (rs1 != null)
					rs1.close();
				if (rs2 != null)
					rs2.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return new ArrayList<ProductOTCData>(Arrays.asList(productOTCDataArray));
	}

	/**
	 * True only if the last returned row holds an ID other than Integer.MIN_VALUE. Returns false
	 * when there are no rows.
	 */
	private boolean isCustUnderBillingOffer(final String customerRef, final Connection conn) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean custUnderBillingOffer = false;
		try {
			ps = conn.prepareStatement(GET_BILLING_OFFER_ID);
			PersisterUtils.setVarchar20("customerRef", ps, 1, customerRef);
			rs = ps.executeQuery();
			while (rs.next()) {
				custUnderBillingOffer = (rs.getInt(1) != Integer.MIN_VALUE);
			}
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return custUnderBillingOffer;
	}

	/**
	 * Maps a catalogue OTC id to its billing-offer OTC id. The same id is bound to all three
	 * positions. The last row wins, and Integer.MIN_VALUE is returned when there are no rows.
	 */
	private int getOTCIDForBillingOffers(final int otcId, final Connection conn) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		int otcIdForBillingOffers = Integer.MIN_VALUE;
		try {
			ps = conn.prepareStatement(GET_BILLING_OFFER_OTC);
			PersisterUtils.setNumber9("otcId", ps, 1, otcId);
			PersisterUtils.setNumber9("otcId", ps, 2, otcId);
			PersisterUtils.setNumber9("otcId", ps, 3, otcId);

			rs = ps.executeQuery();
			while (rs.next()) {
				otcIdForBillingOffers = rs.getInt(1);

			}
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return otcIdForBillingOffers;
	}
}
