package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.bill.BillPK;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport {

	/**
	 * Works out the amount owed on the given bill version and the recurring and real-time charges
	 * attributable to the added and removed services. These are returned as add recurring, add
	 * RTPC, remove recurring, remove RTPC and amount owed. SQL errors surface as
	 * ApplicationException.
	 */
	private ChargesForPayPlanChange calculateCompleteCharges(ArrayList<ProductOTCData> productOTCDataForRemoveService, ArrayList<ProductOTCData> productOTCDataForAddingService, String accountNum,
			String customerRef, int billSeq, int billVersion, int billingOfferId, int catalogueChangeId, long effectiveDtm, long nextBillDtm, long lastBillDtm, boolean taxReEngineerBoo,
			boolean prePayBoo, boolean isLinesProductForRecChrg, boolean isLinesProductForRTPC, Connection conn) throws ApplicationException, RemoteException {
		// These maps serve as sets of seq numbers. Each value equals its key, and only presence is
		// tested.
		HashMap<Integer, Integer> productSeqForAddService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> OTCSeqForAddService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> productSeqForRemoveService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> OTCSeqForRemoveService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> productInstancesAlreadyProcessed = new HashMap<Integer, Integer>();
		ArrayList<RecurringChargeAndTaxDetails> chargeDetailsListForProdsBilledUnderOffer = new ArrayList<RecurringChargeAndTaxDetails>();
		ArrayList<RecurringChargeAndTaxDetails> chargeDetailsListForProdsBilledBeforeOffer = new ArrayList<RecurringChargeAndTaxDetails>();
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		PreparedStatement ps4 = null;
		PreparedStatement ps5 = null;
		PreparedStatement ps6 = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		ResultSet rs4 = null;
		ResultSet rs5 = null;
		ResultSet rs6 = null;
		CallableStatement dbCall = null;
		double recurringChargesForAddingService = 0.0;
		double recurringChargesForRemovingService = 0.0;
		double RTPCForAddingService = 0.0;
		double RTPCForRemovingService = 0.0;
		double amountOwed = 0l;
		for (ProductOTCData productOTCData : productOTCDataForAddingService) {
			productSeqForAddService.put(productOTCData.getProductSeq(), productOTCData.getProductSeq());

			// Integer.MIN_VALUE means the entry has no OTC, so it is never added to the OTC set.
			if (productOTCData.getOtcSeq() != Integer.MIN_VALUE)
				OTCSeqForAddService.put(productOTCData.getOtcSeq(), productOTCData.getOtcSeq());

		}
		for (ProductOTCData productOTCData : productOTCDataForRemoveService) {
			productSeqForRemoveService.put(productOTCData.getProductSeq(), productOTCData.getProductSeq());

			if (productOTCData.getOtcSeq() != Integer.MIN_VALUE)
				OTCSeqForRemoveService.put(productOTCData.getOtcSeq(), productOTCData.getOtcSeq());
		}
		try {
			// Positions must match the placeholders of GET_ALL_PRODS_BILLED_UNDER_OFFER. The
			// account number is bound three times and the billing offer twice.
			ps1 = conn.prepareStatement(GET_ALL_PRODS_BILLED_UNDER_OFFER);
			PersisterUtils.setVarchar20("accountNumber", ps1, 1, accountNum);
			PersisterUtils.setNumber9("billSeq", ps1, 2, billSeq);
			PersisterUtils.setNumber9("billVersion", ps1, 3, billVersion);
			PersisterUtils.setVarchar20("customerRef", ps1, 4, customerRef);
			PersisterUtils.setVarchar20("accountNumber", ps1, 5, accountNum);
			PersisterUtils.setVarchar20("accountNumber", ps1, 6, accountNum);
			PersisterUtils.setNumber9("billingOfferId", ps1, 7, billingOfferId);
			PersisterUtils.setNumber9("billingOfferId", ps1, 8, billingOfferId);
			PersisterUtils.setNumber9("catalogueChangeId", ps1, 9, catalogueChangeId);
			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				chargeDetailsListForProdsBilledUnderOffer.add(new RecurringChargeAndTaxDetails(PersisterUtils.getBigInt(rs1, 1), PersisterUtils.getBigInt(rs1, 4), PersisterUtils.getBigInt(rs1, 5),
						PersisterUtils.getInt(rs1, 2), PersisterUtils.getInt(rs1, 8), PersisterUtils.getStringNullable(rs1, 9)));

			}
			ps2 = conn.prepareStatement(GET_ALL_PRODS_BILLED_BEFORE_OFFER);
			PersisterUtils.setTimestampNbl("nextBillDtm", ps2, 1, nextBillDtm);
			PersisterUtils.setTimestampNbl("nextBillDtm", ps2, 2, nextBillDtm);
			PersisterUtils.setVarchar20("accountNumber", ps2, 3, accountNum);
			PersisterUtils.setVarchar20("customerRef", ps2, 4, customerRef);
			PersisterUtils.setVarchar20("accountNumber", ps2, 5, accountNum);
			PersisterUtils.setNumber9("catalogueChangeId", ps2, 6, catalogueChangeId);

			rs2 = ps2.executeQuery();
			while (rs2.next()) {
				chargeDetailsListForProdsBilledBeforeOffer.add(new RecurringChargeAndTaxDetails(PersisterUtils.getBigInt(rs2, 1), PersisterUtils.getBigInt(rs2, 4), PersisterUtils.getBigInt(rs2, 5),
						PersisterUtils.getInt(rs2, 2), PersisterUtils.getInt(rs2, 8), PersisterUtils.getStringNullable(rs2, 9)));

			}

			RecurringChargeAndTaxDetails[] chargeDetailsArrayForProdsBilledUnderOffer = new RecurringChargeAndTaxDetails[chargeDetailsListForProdsBilledUnderOffer.size()];

			chargeDetailsArrayForProdsBilledUnderOffer = chargeDetailsListForProdsBilledUnderOffer.toArray(chargeDetailsArrayForProdsBilledUnderOffer);

			RecurringChargeAndTaxDetails[] chargeDetailsArrayForProdsBilledBeforeOffer = new RecurringChargeAndTaxDetails[chargeDetailsListForProdsBilledBeforeOffer.size()];

			chargeDetailsArrayForProdsBilledBeforeOffer = chargeDetailsListForProdsBilledBeforeOffer.toArray(chargeDetailsArrayForProdsBilledBeforeOffer);

			// Compares only the day of the month, using the deprecated Date.getDate in the default
			// time zone. For example, an effective date on the 15th with a next bill date on the
			// 1st adds a next-month charge. An effective date on the 1st of any month does not.
			boolean calculateNextMonthCharge = (new Date(effectiveDtm).getDate() != (new Date(nextBillDtm).getDate()));

			for (int i = 0; i < chargeDetailsArrayForProdsBilledUnderOffer.length; i++) {
				// Only the indicator "N" is tax-exclusive, and any other value is treated as
				// tax-inclusive.
				final boolean taxExclusive = chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxInclusiveIndicator().equals("N");
				if (chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq() != (productSeqForRemoveService.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq()) != null ? (productSeqForRemoveService
						.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq())) : -1)) {

					double additionalTaxAmountForNxtMnth = 0l;
					double additionalRecAmountForNxtMnth = 0l;
					boolean prodCreatedByAddService = (productSeqForAddService.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq()) != null ? (productSeqForAddService.get(chargeDetailsArrayForProdsBilledUnderOffer[i]
							.getProductSeq())) : -1)
							== chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq();
					boolean isProductActive = true;
					boolean productAlreadyProcessedForAdditionalCharges = false;
					// A product seen in an earlier row still adds its current charge again. It is
					// checked for termination and given next-month amounts only once.
					if (productInstancesAlreadyProcessed.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq()) != null) {
						productAlreadyProcessedForAdditionalCharges = true;
					} else {
						productInstancesAlreadyProcessed.put(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq(), chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq());
					}

					// Products added by this service skip the termination check. An inactive
					// product adds its prorated amount, gets no next-month charge, and still adds
					// its current charge below.
					if (!prodCreatedByAddService && !productAlreadyProcessedForAdditionalCharges) {
						ProratedAmountForTerminatedProducts proratedAmountForTerminatedProducts = this.getAmountOwedForProductsTerminatedAfterNBD(customerRef,
								chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq(), nextBillDtm, chargeDetailsArrayForProdsBilledUnderOffer[i].getFullPeriodCostMoney(),
								chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney(), chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney(), taxExclusive, conn);
						isProductActive = proratedAmountForTerminatedProducts.isProductActive();
						if (!isProductActive)
							amountOwed = amountOwed + proratedAmountForTerminatedProducts.getProratedAmountForTerminatedProducts();
					}
					if (calculateNextMonthCharge && isProductActive && !productAlreadyProcessedForAdditionalCharges) {
						if (taxExclusive && chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney() != 0.0) {

							// Scales the current tax rate onto a full period. For example, charge
							// 50, tax 5 and full period 100 give 10.
							additionalTaxAmountForNxtMnth = ((chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney()) / (chargeDetailsArrayForProdsBilledUnderOffer[i]
									.getChargeCostMoney()))
									* (chargeDetailsArrayForProdsBilledUnderOffer[i].getFullPeriodCostMoney());
						}

						additionalRecAmountForNxtMnth = (chargeDetailsArrayForProdsBilledUnderOffer[i].getFullPeriodCostMoney());
					}
					if (taxExclusive) {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth
								+ chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney() + additionalTaxAmountForNxtMnth;
						if (prodCreatedByAddService) {

							recurringChargesForAddingService = recurringChargesForAddingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth
									+ chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney() + additionalTaxAmountForNxtMnth;
						}
					} else {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth;
						if (prodCreatedByAddService) {
							recurringChargesForAddingService = recurringChargesForAddingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth;
						}
					}
				} else {
					// Products being removed add only their current charge, with no next-month or
					// termination handling. Only rows with bpcStatus 4 count toward the removing
					// total.
					if (taxExclusive) {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney();
						if (chargeDetailsArrayForProdsBilledUnderOffer[i].getBpcStatus() == 4) {
							recurringChargesForRemovingService = recurringChargesForRemovingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney()
									+ chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney();
						}
					} else {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney();
						if (chargeDetailsArrayForProdsBilledUnderOffer[i].getBpcStatus() == 4) {
							recurringChargesForRemovingService = recurringChargesForRemovingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney();
						}
					}
				}

			}
			// Every product billed before the offer is checked for termination and adds either its
			// prorated amount or its current charge. None of these count toward the add or remove
			// totals.
			for (int i = 0; i < chargeDetailsArrayForProdsBilledBeforeOffer.length; i++) {
				final boolean taxExclusive = chargeDetailsArrayForProdsBilledBeforeOffer[i].getTaxInclusiveIndicator().equals("N");
				ProratedAmountForTerminatedProducts proratedAmountForTerminatedProducts = this.getAmountOwedForProductsTerminatedAfterNBD(customerRef,
						chargeDetailsArrayForProdsBilledBeforeOffer[i].getProductSeq(), nextBillDtm, chargeDetailsArrayForProdsBilledBeforeOffer[i].getFullPeriodCostMoney(),
						chargeDetailsArrayForProdsBilledBeforeOffer[i].getChargeCostMoney(), chargeDetailsArrayForProdsBilledBeforeOffer[i].getTaxAmountMoney(), taxExclusive, conn);
				boolean isProductActive = proratedAmountForTerminatedProducts.isProductActive();
				if (!isProductActive)
					amountOwed = amountOwed + proratedAmountForTerminatedProducts.getProratedAmountForTerminatedProducts();
				else
					amountOwed = amountOwed
							+ (taxExclusive ? (chargeDetailsArrayForProdsBilledBeforeOffer[i].getChargeCostMoney() + chargeDetailsArrayForProdsBilledBeforeOffer[i].getTaxAmountMoney())
									: (chargeDetailsArrayForProdsBilledBeforeOffer[i].getChargeCostMoney()));
			}

			ps4 = conn.prepareStatement(GET_ALL_OTCS_BILLED_UNDER_OFFER);
			PersisterUtils.setVarchar20("accountNum", ps4, 1, accountNum);
			PersisterUtils.setNumber9("billSeq", ps4, 2, billSeq);
			PersisterUtils.setNumber9("billVersion", ps4, 3, billVersion);
			PersisterUtils.setVarchar20("accountNum", ps4, 4, accountNum);
			PersisterUtils.setNumber9("billingOfferId", ps4, 5, billingOfferId);
			PersisterUtils.setVarchar20("customerRef", ps4, 6, customerRef);
			rs4 = ps4.executeQuery();

			// Tax-exclusive at account level unless the account is prepaid and tax re-engineering
			// is on.
			boolean taxExclusiveBooAtAccountLevel = (prePayBoo ? (!taxReEngineerBoo) : true);
			while (rs4.next()) {
				final double taxAmountForOTC = PersisterUtils.getBigInt(rs4, 1);
				final double otcMoney = PersisterUtils.getBigInt(rs4, 2);
				final int otcSeq = PersisterUtils.getInt(rs4, 3);
				final boolean realTimeChargeBoo = ((PersisterUtils.getString(rs4, 5)).equals("T") ? true : false);
				final int productSeq = PersisterUtils.getIntNbl(rs4, 6);
				final boolean isProductSubscription = ((PersisterUtils.getString(rs4, 7)).equals("T")) ? true : false;
				final boolean otcTariffTaxExclusiveBoo = !(PersisterUtils.getString(rs4, 8)).equals("TI");
				final boolean OTCCreatedForAddService = (OTCSeqForAddService.get(otcSeq) != null) ? true : false;
				final boolean OTCCreatedForRemoveService = (OTCSeqForRemoveService.get(otcSeq) != null) ? true : false;
				// Stays tax-exclusive unless a row says "Y". With several rows the last matching
				// one wins, and values other than "N" or "Y" leave it unchanged.
				boolean taxExclusiveBooAtProductLevel = true;

				// A product-level tax indicator is looked up per row only for OTCs tied to a
				// non-subscription product.
				if (productSeq != Integer.MIN_VALUE && !isProductSubscription) {

					// release the statement of the previous row before preparing a new one
					if (rs5 != null)
						rs5.close();
					if (ps5 != null)
						ps5.close();
					ps5 = conn.prepareStatement(GET_TAX_INDICATOR_FOR_OTC_PRODUCTS);
					PersisterUtils.setNumber9("catalogueChangeId", ps5, 1, catalogueChangeId);
					PersisterUtils.setTimestampNbl("effectiveDtm", ps5, 2, effectiveDtm);
					PersisterUtils.setVarchar20("customerRef", ps5, 3, customerRef);
					PersisterUtils.setNumber9("productSeq", ps5, 4, productSeq);
					PersisterUtils.setNumber9("billingOfferId", ps5, 5, billingOfferId);
					rs5 = ps5.executeQuery();
					while (rs5.next()) {
						// Tax Exclusive
						if (PersisterUtils.getString(rs5, 1).equals("N")) {
							taxExclusiveBooAtProductLevel = true;
						} // Tax Inclusive
						else if (PersisterUtils.getString(rs5, 1).equals("Y")) {
							taxExclusiveBooAtProductLevel = false;
						}
					}

				}
				// Integer.MIN_VALUE product seq marks an account-level OTC.
				if (productSeq != Integer.MIN_VALUE) {
					// Real-time OTCs never add their charge money here. If tax-exclusive they add
					// only the tax, and nothing when prepaid. For example, with otc 20 and tax 2
					// that is 2 on a post-paid real-time charge, 0 on a prepaid one and 22 on a
					// non-real-time charge. Subscription products use the tariff indicator, other
					// products use the product-level one.
					amountOwed = amountOwed
							+ (isProductSubscription ? (!otcTariffTaxExclusiveBoo ? (realTimeChargeBoo ? 0l : otcMoney) : (realTimeChargeBoo ? (prePayBoo ? 0l : taxAmountForOTC)
									: (otcMoney + taxAmountForOTC)))
									: (taxExclusiveBooAtProductLevel ? (realTimeChargeBoo ? (prePayBoo ? 0l : taxAmountForOTC) : (otcMoney + taxAmountForOTC)) : (realTimeChargeBoo ? 0l
											: otcMoney)));
				} else {
					// Account-level OTCs created for the add or remove service go into the RTPC
					// totals. They add their full money, plus tax if tax-exclusive, to amountOwed
					// whether real-time or not. The add service takes precedence when a seq is in
					// both sets.
					if (OTCCreatedForAddService) {
						RTPCForAddingService = RTPCForAddingService + (!otcTariffTaxExclusiveBoo ? otcMoney : otcMoney + taxAmountForOTC);
					} else if (OTCCreatedForRemoveService) {
						RTPCForRemovingService = RTPCForRemovingService + (!otcTariffTaxExclusiveBoo ? otcMoney : otcMoney + taxAmountForOTC);
					}
					if (!OTCCreatedForAddService && !OTCCreatedForRemoveService)
						amountOwed = amountOwed
								+ (!otcTariffTaxExclusiveBoo ? (realTimeChargeBoo ? 0l : otcMoney)
										: (taxExclusiveBooAtAccountLevel ? (realTimeChargeBoo ? (prePayBoo ? 0l : taxAmountForOTC) : (otcMoney + taxAmountForOTC)) : (realTimeChargeBoo ? 0l
												: otcMoney)));
					else
						amountOwed = amountOwed + (!otcTariffTaxExclusiveBoo ? otcMoney : otcMoney + taxAmountForOTC);
				}
			}

			// Adds the adjustments from the latest summary of this bill.
			amountOwed = amountOwed + (double) getBillService().queryBillSummaryForLatestBillVersion_10(null, new BillPK(Integer.MIN_VALUE, accountNum, billSeq), billVersion, Integer.MIN_VALUE)
					.getBillData().getAdjustmentsMny();

			double lineTaxAmount = 0l;
			int numberOfLinesTaxed = 0;
			if (prePayBoo) {
				// Prepaid accounts add line tax only when tax-exclusive at account level and
				// either there is no last bill (Long.MIN_VALUE) or at least 30 whole days have
				// passed. Integer division truncates, so 29.9 days counts as 29 and is skipped.
				if (taxExclusiveBooAtAccountLevel && (lastBillDtm == Long.MIN_VALUE || (effectiveDtm - lastBillDtm) / 86400000L >= 30)) {
					ps6 = conn.prepareStatement(GET_LINES_TAX_AMOUNT);
					PersisterUtils.setVarchar20("accountNumber", ps6, 1, accountNum);
					PersisterUtils.setNumber9("billSeq", ps6, 2, billSeq);
					PersisterUtils.setNumber9("billVersion", ps6, 3, billVersion);
					PersisterUtils.setVarchar20("accountNumber", ps6, 4, accountNum);
					PersisterUtils.setNumber9("billSeq", ps6, 5, billSeq);
					PersisterUtils.setNumber9("billVersion", ps6, 6, billVersion);
					rs6 = ps6.executeQuery();
					// Every row adds to amountOwed, but lineTaxAmount and numberOfLinesTaxed keep
					// only the last row's values.
					while (rs6.next()) {
						amountOwed = amountOwed + PersisterUtils.getBigInt(rs6, 1);
						lineTaxAmount = PersisterUtils.getBigInt(rs6, 1);
						numberOfLinesTaxed = PersisterUtils.getInt(rs6, 2);
					}
				}
			} else {
				ps6 = conn.prepareStatement(GET_LINES_TAX_AMOUNT);
				PersisterUtils.setVarchar20("accountNumber", ps6, 1, accountNum);
				PersisterUtils.setNumber9("billSeq", ps6, 2, billSeq);
				PersisterUtils.setNumber9("billVersion", ps6, 3, billVersion);
				PersisterUtils.setVarchar20("accountNumber", ps6, 4, accountNum);
				PersisterUtils.setNumber9("billSeq", ps6, 5, billSeq);
				PersisterUtils.setNumber9("billVersion", ps6, 6, billVersion);
				rs6 = ps6.executeQuery();
				while (rs6.next()) {
					amountOwed = amountOwed + PersisterUtils.getBigInt(rs6, 1);
					lineTaxAmount = PersisterUtils.getBigInt(rs6, 1);
					numberOfLinesTaxed = PersisterUtils.getInt(rs6, 2);
				}
			}
			if (isLinesProductForRecChrg && lineTaxAmount != 0) {
				// Adds one line's share of the tax, for example 12 over 3 lines gives 4.
				recurringChargesForAddingService = recurringChargesForAddingService + (lineTaxAmount / (numberOfLinesTaxed));
			}
			if (isLinesProductForRTPC && lineTaxAmount != 0) {
				RTPCForAddingService = RTPCForAddingService + (lineTaxAmount / (numberOfLinesTaxed));
			}
			return new ChargesForPayPlanChange(recurringChargesForAddingService, RTPCForAddingService, recurringChargesForRemovingService, RTPCForRemovingService, amountOwed);

		}
		catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		finally {
			try {
				if (ps1 != null)
					ps1.close();
				if (rs1 != null)
					rs1.close();
				if (ps2 != null)
					ps2.close();
				if (rs2 != null)
					rs2.close();
				if (ps3 != null)
					ps3.close();
				if (rs3 != null)
					rs3.close();
				if (ps4 != null)
					ps4.close();
				if (rs4 != null)
					rs4.close();
				if (ps5 != null)
					ps5.close();
				if (rs5 != null)
					rs5.close();
				if (ps6 != null)
					ps6.close();
				if (rs6 != null)
					rs6.close();
				if (dbCall != null) {
					dbCall.close();

				}
			}
			catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

	}

}
