package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractData;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractsResult;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatusPair_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatus_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport {

	/**
	 * Returns the effective date of each 'TX' status row for the customer's product.
	 */
	private String GET_OFFER_CUST_PRODUCT_STATUS = "select effective_dtm from offercustproductstatus where customer_Ref= ?  and product_seq = ? and product_status='TX' ";

	private String GET_TARIFF_ID_FOR_LINE_PRODUCT = "select tariff_id from PVTariff6 where tariff_name like '%E911'";

	// Returns the E911 tariff id if the customer's product instance is on that tariff.
	private String CHK_IF_LINES_PRODUCT = "select tariff_id from PVTariff6 where tariff_name like '%E911' and tariff_id = (select tariff_id from \t\t\t\t\t\t\t   custproducttariffdetails where customer_ref = ? and product_seq = ? and rownum =1 )";



	/**
	 * Any 'TX' status row marks the product as no longer active. The prorated amount is only
	 * computed for rows whose effective date is after the next bill date. When several rows
	 * qualify, the last one's amount is returned.
	 */
	private ProratedAmountForTerminatedProducts getAmountOwedForProductsTerminatedAfterNBD(String customerRef,
			int productSeq, long nextBillDtm, double fullPeriodCostMoney, double chargeCostMoney, double taxAmountMoney,
			boolean taxExclusive, Connection conn) throws ApplicationException {

		PreparedStatement ps = null;
		CallableStatement dbCall = null;
		ResultSet rs = null;
		double amountOwed = 0;
		// Stays true only when the status query returns no rows.
		boolean productActive = true;
		ProratedAmountForTerminatedProducts products = null;

		try {

			ps = conn.prepareStatement(GET_OFFER_CUST_PRODUCT_STATUS);
			PersisterUtils.setVarchar20("customerRef", ps, 1, customerRef);
			PersisterUtils.setNumber9("productSeq", ps, 2, productSeq);
			rs = ps.executeQuery();

			while (rs.next()) {
				productActive = false;
				long prodEffDtm = PersisterUtils.getTimestamp(rs, 1);

				/* Effective date is after Next Bill Date */
				if (prodEffDtm > nextBillDtm) {

					dbCall = conn
							.prepareCall("{ call rb_custom.cspCustBillingOffer.calculateAmnForTerminatedProd(?,?,?,?,?,?,?)}");

					PersisterUtils.setTimestampNbl("effectiveDtm", dbCall, 1, prodEffDtm);

					PersisterUtils.setTimestampNbl("nextBillDtm", dbCall, 2, nextBillDtm);

					PersisterUtils.setNumber20Nbl("fullPeriodCostMny", dbCall, 3, fullPeriodCostMoney);

					PersisterUtils.setNumber20Nbl("chargeCostMny", dbCall, 4, chargeCostMoney);

					PersisterUtils.setNumber20Nbl("taxOnChargeCost", dbCall, 5, taxAmountMoney);

					PersisterUtils.registerOutBigInt(dbCall, 6);

					PersisterUtils.registerOutBigInt(dbCall, 7);

					dbCall.execute();

					// When tax is exclusive, out parameter 7 is added on top of out parameter 6.
					// Otherwise only parameter 6 is returned.
					if (taxExclusive) {
						amountOwed = dbCall.getDouble(6) + dbCall.getDouble(7);
					} else {
						amountOwed = dbCall.getDouble(6);
					}
				}

			}

			// With no qualifying row, amountOwed stays 0.
			products = new ProratedAmountForTerminatedProducts(productActive, amountOwed);

		} catch (SQLException e) {
			// SQL failures are rethrown as ApplicationException carrying only the message text.
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			// A failure while closing also becomes an ApplicationException.
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
				if (dbCall != null)
					dbCall.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return products;

	}

	/*
	 * This method gets the event source type associated with the product
	 */
	private String getEventSrcTypeForProd(int billingTariffId, int productId, Connection conn)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		String eventSrcTypeResult = null;
		String eventSrcType = null;

		try {
			ps = conn.prepareStatement(GET_EVENTSOURCE_TYPE);
			PersisterUtils.setNumber9("billingTariffId", ps, 1, billingTariffId);
			PersisterUtils.setNumber9("productId", ps, 2, productId);
			rs = ps.executeQuery();
			while (rs.next()) {
				// If several rows match, the last one wins. With no rows the result is null.
				eventSrcType = PersisterUtils.getString(rs, 1);

			}
			eventSrcTypeResult = eventSrcType;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return eventSrcTypeResult;
	}

	/*
	 * This method returns the derived start date for a Line product: if the tariff is a Line (E911) tariff the date
	 * comes from getEffectiveStartDatForLineProduct, otherwise the transfer or restore date is returned.
	 */
	private long getDerivedStartDatForLineProduct(int tariffId, int productId, long transferOrRestoreDtm,
			String callFrom, long derivedEffectiveDateForRestore, long derivedEffectiveDateForTransfer,
			int catalogueChangeId, Connection conn) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// A tariff that is not an E911 tariff keeps the transfer or restore date unchanged.
		long derivedProductStartDat = transferOrRestoreDtm;
		boolean productIsLinesProduct = false;
		boolean startDateSetFromOTC = false;
		long startDatResult = 0;
		try {
			// This query lists every E911 tariff. The loop stops at the first one equal to
			// tariffId.
			ps = conn.prepareStatement(GET_TARIFF_ID_FOR_LINE_PRODUCT);
			rs = ps.executeQuery();
			while (rs.next()) {
				int billingTariffId = PersisterUtils.getInt(rs, 1);
				productIsLinesProduct = billingTariffId == tariffId ? true : false;
				if (productIsLinesProduct) {
					break;
				}
			}
			if (productIsLinesProduct) {
				derivedProductStartDat = getEffectiveStartDatForLineProduct(tariffId, productId, transferOrRestoreDtm,
						callFrom, derivedEffectiveDateForRestore, derivedEffectiveDateForTransfer, catalogueChangeId,
						conn);
			}
			startDatResult = derivedProductStartDat;

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return startDatResult;
	}

	/** This method checks if the Product Instance is LinesTax Product Instance... 
	 * @param customerRef
	 * @param productSeq
	 * @param connection
	 * @return lineProductTariffId
	 * @throws ApplicationException
	 */
	private int checkIfProductInstanceIsLinesTaxProduct(String customerRef, int productSeq, Connection connection)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		int lineProductTariffIdResult = 0;
		// Integer.MIN_VALUE is returned when no row matches, so callers must test for it rather
		// than for 0.
		int lineProductTariffId = Integer.MIN_VALUE;

		try {
			ps = connection.prepareStatement(CHK_IF_LINES_PRODUCT);
			PersisterUtils.setVarchar20("customerRef", ps, 1, customerRef);
			PersisterUtils.setNumber9("productSeq", ps, 2, productSeq);
			rs = ps.executeQuery();

			while (rs.next()) {
				// If several rows come back, the last one read wins.
				lineProductTariffId = PersisterUtils.getNumber9(rs, 1);
			}

			lineProductTariffIdResult = lineProductTariffId;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return lineProductTariffIdResult;
	}

	/*
	 * This method looks up the 30 day OTC event discount for the tariff and returns the start date for the line
	 * product: 30 days after the transfer or restore date if the discount exists, otherwise the derived restore or
	 * transfer date
	 */
	private long getEffectiveStartDatForLineProduct(int tariffId, int productId, long transferOrRestoreDtm,
			String callFrom, long derivedEffectiveDateForRestore, long derivedEffectiveDateForTransfer,
			int catalogueChangeId, Connection conn) throws ApplicationException {

		PreparedStatement ps1 = null;
		ResultSet rs1 = null;
		long derivedProductStartDat = transferOrRestoreDtm;
		// Integer.MIN_VALUE means no 30 day discount row was found.
		int eventDiscountId = Integer.MIN_VALUE;

		try {
			ps1 = conn.prepareStatement(GET_30_DAY_RTPC_OTC_EVENT_DISCOUNT);
			PersisterUtils.setNumber9("tariffId", ps1, 1, tariffId);
			PersisterUtils.setNumber9("productId", ps1, 2, productId);
			PersisterUtils.setNumber9("catalogueChangeId", ps1, 3, catalogueChangeId);
			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				eventDiscountId = PersisterUtils.getInt(rs1, 1);
			}
			// if the 30 day discount exists then 30 days are added to the
			// truncated transfer or restore date
			if (eventDiscountId != Integer.MIN_VALUE) {
				// The L suffix keeps this in long arithmetic: 86,400,000 ms per day times 30 is
				// 2,592,000,000, which is above Integer.MAX_VALUE (2,147,483,647) and would
				// overflow as int.
				derivedProductStartDat = PersisterUtils.truncate(transferOrRestoreDtm) + (86400000L * 30L);
			} else { // otherwise the derived restore or transfer date is used
				// Any callFrom other than "RESTORE", including null, takes the transfer date.
				derivedProductStartDat = "RESTORE".equals(callFrom) ? derivedEffectiveDateForRestore
						: derivedEffectiveDateForTransfer;
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps1 != null)
					ps1.close();
				if (rs1 != null)
					rs1.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return derivedProductStartDat;
	}

	private void modifyCustomerContractWrapper(ProductInstancePK productInstancePK, long terminationDtm,
			boolean earlyTerminationSurchargeBoo, Connection conn,
			boolean callForReactivation, IntegratorContext_1 integratorContext)
			throws ApplicationException, SQLException, RemoteException {

		java.sql.CallableStatement dbCall = null;
		try {
			// Only the first contract returned, read as of the database system date, is modified.
			ContractsResult contractResult = getContractService().readContractsBrokenByProduct_5_1(1,
					productInstancePK, getSystemDate(conn));

			// On reactivation the given date is already the contract end and is used as is.
			// Otherwise the contract ends the day before the termination day, e.g. a termination
			// on the 15th at 10:30 gives an end date of the 14th.
			long newEndDate = callForReactivation ? terminationDtm
					: PersisterUtils.subtractOneDay(PersisterUtils.truncate(terminationDtm));

			// Only a product that has a contract is modified
			if (contractResult.getDataSet() != null && contractResult.getDataSet().length > 0) {
				ContractData contractData = contractResult.getDataSet()[0];
				String earlyTermSurchargeBoo = earlyTerminationSurchargeBoo ? "T" : "F";

				String contractTermUnits = ConvertContractTermUnits(contractData.getContractTermUnits());

				dbCall = conn
						.prepareCall("{ call geneva_admin.gnvContract.modifyForCustomer1NC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

				// Pre-increment makes the first bind index 1. The 27 binds, 15 new values then 12
				// old values, must stay in the procedure's parameter order.
				int index = 0;
				PersisterUtils.setVarchar20("customerRef", dbCall, ++index,
						contractData.getCustomerRef());

				PersisterUtils.setNumber9("contractSeq", dbCall, ++index,
						contractData.getContractSeq());

				PersisterUtils.setVarchar1("earlyTermSurchargeBoo", dbCall, ++index,
						earlyTermSurchargeBoo);
				// The start date is left unchanged: the same value is bound as both new and old
				// start.
				PersisterUtils.setDate("newStartDate", dbCall, ++index,
						contractData.getStartDat());
				PersisterUtils.setDate("newEndDate", dbCall, ++index, newEndDate);
				PersisterUtils.setNumber9("newContractTerm", dbCall, ++index,
						contractData.getContractTerm());

				PersisterUtils.setVarchar1("newContractTermUnit", dbCall, ++index,
						contractTermUnits);

				PersisterUtils.setNumber9("newContractTypeId", dbCall, ++index,
						contractData.getContractTypeId());
				PersisterUtils.setVarchar40("newContractRef", dbCall, ++index,
						contractData.getContractRef());
				PersisterUtils.setVarchar40Nullable("newContractName", dbCall,
						++index, contractData.getContractName());
				PersisterUtils.setVarchar40Nullable("newCustomerOrderRef",
						dbCall, ++index, contractData.getCustomerOrderRef());
				PersisterUtils.setVarchar40Nullable("newSupplierOrderRef",
						dbCall, ++index, contractData.getSupplierOrderRef());
				PersisterUtils.setVarchar40Nullable("newSalesPerson", dbCall,
						++index, contractData.getSalesPerson());
				PersisterUtils.setVarchar255Nullable("newContractNotesTxt",
						dbCall, ++index, contractData.getContractNotesTxt());
				PersisterUtils.setVarchar255Nullable("newEarlyTermReasonTxt",
						dbCall, ++index, "Contracted service terminated.");
				PersisterUtils.setDate("oldStartDate", dbCall, ++index,
						contractData.getStartDat());
				PersisterUtils.setDate("oldEndDate", dbCall, ++index,
						contractData.getEndDat());
				PersisterUtils.setNumber9("oldContractTerm", dbCall, ++index,
						contractData.getContractTerm());

				// Old and new term units are bound from the same converted value.
				PersisterUtils.setVarchar1("oldContractTermUnit", dbCall,
						++index, contractTermUnits);

				PersisterUtils.setNumber9("oldContractTypeId", dbCall, ++index,
						contractData.getContractTypeId());
				PersisterUtils.setVarchar40("oldContractRef", dbCall, ++index,
						contractData.getContractRef());
				PersisterUtils.setVarchar40Nullable("oldContractName", dbCall,
						++index, contractData.getContractName());
				PersisterUtils.setVarchar40Nullable("oldCustomerOrderRef",
						dbCall, ++index, contractData.getCustomerOrderRef());
				PersisterUtils.setVarchar40Nullable("oldSupplierOrderRef",
						dbCall, ++index, contractData.getSupplierOrderRef());
				PersisterUtils.setVarchar40Nullable("oldSalesPerson", dbCall,
						++index, contractData.getSalesPerson());
				PersisterUtils.setVarchar255Nullable("oldContractNotesTxt",
						dbCall, ++index, contractData.getContractNotesTxt());
				PersisterUtils.setVarchar255Nullable("oldEarlyTermReasonTxt",
						dbCall, ++index, contractData.getEarlyTermReasonTxt());

				dbCall.execute();

				createLoggingInformation(integratorContext, "ModifyForCustomer",
						contractResult.getDataSet()[0].getContractPK(), conn);
			}

			/**
			 * On reactivation the product is terminated from the day after
			 * the contract end date
			 */
			if (contractResult.getDataSet() != null && contractResult.getDataSet().length > 0 && callForReactivation) {

				ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus = new ModifyHistoriedProductInstanceStatus_6();

				// The terminated status starts the day after the contract end date computed above.
				newModifyHistoriedProductInstanceStatus.setStartDtm(PersisterUtils.addOneDay(newEndDate));

				newModifyHistoriedProductInstanceStatus.setProductStatus(3); // term
				newModifyHistoriedProductInstanceStatus
						.setStatusReasonTxt("Terminate product on contract end date.");
				newModifyHistoriedProductInstanceStatus.setEndDtmNbl(Long.MIN_VALUE);

				ModifyHistoriedProductInstanceStatusPair_6 pairToInsert = new ModifyHistoriedProductInstanceStatusPair_6(
						null, newModifyHistoriedProductInstanceStatus, false, true);

				getProductInstanceService().modifyHistoriedProductInstanceStatus_7(null,
						productInstancePK, new ModifyHistoriedProductInstanceStatusPair_6[] { pairToInsert },
						false);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbCall != null)
					dbCall.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}

	private ProductInstancePK[] getContractedProductInstances(SubscriptionPK subscriptionPK, long terminationDtm,
			Connection connection) throws ApplicationException, SQLException {
		// The statement is prepared before the try, so a failure here reaches the caller as
		// SQLException, not ApplicationException.
		PreparedStatement ps = connection.prepareStatement(GET_CONTRACTED_PRODUCTS_FOR_SUBS);
		ResultSet rs = null;
		ArrayList<ProductInstancePK> productInstancePKList = new ArrayList<ProductInstancePK>();
		ProductInstancePK[] pks;
		try {

			PersisterUtils.setVarchar20("customerRef", ps, 1, subscriptionPK.getCustomerRef());
			PersisterUtils.setNumber9("productSeq", ps, 2, subscriptionPK.getSubscriptionSeq());
			PersisterUtils.setTimestamp("effectiveDtm", ps, 3, terminationDtm);

			rs = ps.executeQuery();

			while (rs.next()) {
				// Only the product sequence comes from the row. The customer ref is taken from the
				// subscription.
				ProductInstancePK productInstancePK = new ProductInstancePK(Integer.MIN_VALUE,
						subscriptionPK.getCustomerRef(), PersisterUtils.getInt(rs, 1));

				PersisterUtils.getInt(rs, 1);

				productInstancePKList.add(productInstancePK);

			}
			// With no rows an empty array is returned, never null.
			ProductInstancePK[] productInstancePKArray = new ProductInstancePK[productInstancePKList.size()];
			pks = productInstancePKList.toArray(productInstancePKArray);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return pks;
	}

	/**
	 * For each product with a contract as of terminationDtm, ends the contract on its natural end
	 * date and terminates the product the next day, by calling the wrapper with reactivation true.
	 * An empty array does nothing.
	 */
	private void setContractedProductsData(ProductInstancePK[] productInstancePKArray,
			boolean earlyTerminationSurchargeBoo, long terminationDtm,
			Connection connection, IntegratorContext_1 integratorContext)
			throws ApplicationException, SQLException, RemoteException, ParameterException {

		try {
			for (int i = 0; i < productInstancePKArray.length; i++) {

				// Read the product contract details
				ContractsResult contractResult = getContractService().readContractsBrokenByProduct_5_1(1,
						productInstancePKArray[i], terminationDtm);

				/*
				 * Get the natural contract end date for the purpose of ending the product on the natural end date.
				 * Pass this end date to the modifyCustomerContractWrapper
				 */
				if (contractResult.getDataSet() != null && contractResult.getDataSet().length > 0) {

					// The natural end is derived from the contract start date, its term and its
					// converted term unit.
					long contractNaturalEndDat = calculateNaturalEndDate(connection,
							new Date(contractResult.getDataSet()[0].getStartDat()),
							contractResult.getDataSet()[0].getContractTerm(),
							ConvertContractTermUnits(contractResult.getDataSet()[0].getContractTermUnits()));

					// Passing true keeps this natural end date as the contract end instead of
					// moving it back one day.
					modifyCustomerContractWrapper(productInstancePKArray[i], contractNaturalEndDat,
							earlyTerminationSurchargeBoo, connection, true, integratorContext);
				}

			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}

	}
}
