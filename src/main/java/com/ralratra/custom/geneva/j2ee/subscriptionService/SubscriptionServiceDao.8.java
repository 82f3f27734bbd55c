package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_20;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.account.r5_1.AccountSummaryJoin;
import com.ralratra.geneva.j2ee.account.r5_1.QueryAllAccountsForCustomerResult;
import com.ralratra.geneva.j2ee.billingTariff.r5_1.BillingTariffDataJoin;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.geneva.j2ee.product.ProductSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.FindProductInstancesResult_8;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceSummaryJoin_8;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatusJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceTariffDataJoin;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Each public method takes its own connection from the data source and closes it in finally.
 * Service calls and direct JDBC lookups are mixed within the same method.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

	private static TraceLog traceLog = new TraceLog(SubscriptionServiceDao.class);

	/**
	 * Stays null until assigned, and getAllPricePlansForSubscription calls it for any non-null
	 * subscriptionId.
	 */
	ProductInstanceService productInstanceService = null;

	
	/**
	 * Method that queries all price plans for subscription.
	 * 
	 * @throws ParameterException,
	 *             ApplicationException.
	 */
	public QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(IntegratorContext_1 integratorContext, String subscriptionId)

	throws ApplicationException, ParameterException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered getAlPricePlansForSubscription() method of SubscriptionPriceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		FindProductInstancesResult_8 findProductInstancesResult_8 = null;

		Connection conn = null;
		SubscriptionPK subscriptionPK = null;
		ProductInstancePK productInstancePK = null;
		// The system date is read through the database connection, and all date checks below
		// compare against it.
		long SYSTEM_DATE = Long.MIN_VALUE;

		boolean createResult = true;

		// ArrayList
		ArrayList<QueryPricePlansBySubscriptionResult> queryPricePlansBySubscriptionResultList = new ArrayList<QueryPricePlansBySubscriptionResult>();

		// Declare the output object
		QueryPricePlansBySubscriptionResult[] queryPricePlansBySubscriptionResult = null;

		try {

			// Gets the connection.
			conn = getDataSource().getConnection();

			// Gets the system date
			SYSTEM_DATE = this.getSystemDate(conn);

			// A null subscriptionId returns an empty array without querying anything.
			if (subscriptionId != null) {

				subscriptionPK = getSubscriptionInstance(subscriptionId, SYSTEM_DATE, conn, false);

				findProductInstancesResult_8 = productInstanceService.querySubscriptionProductInstances_7(integratorContext, null,
						new ProductInstanceSummaryJoin_8(null, new HistoriedProductInstanceStatusJoin(), new HistoriedProductInstanceTariffDataJoin(
								new BillingTariffDataJoin(), null), null, null, new ProductSummaryJoin_6(), null, null), 1000, subscriptionPK, false,
						SYSTEM_DATE, null, null, Integer.MIN_VALUE);

				if (findProductInstancesResult_8.getSummarySet() != null) {

					for (int i = 0; i < findProductInstancesResult_8.getSummarySet().length; i++) {

						long endDate = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getHistoriedProductInstanceTariffData()
								.getEndDatNbl();
						// Long.MIN_VALUE is the open-ended end date. It is swapped for a
						// far-future value only for the comparison, so open-ended tariffs always
						// stay in. The result still carries the raw endDate, including
						// Long.MIN_VALUE.
						long datToCmp = (endDate == Long.MIN_VALUE) ? 999999999999999999L : endDate;

						// Keeps only instances whose status is not 3 and whose tariff ends on or
						// after the system date.
						if (((findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getHistoriedProductInstanceStatus()
								.getProductStatus() != 3 && datToCmp >= SYSTEM_DATE)) {

							productInstancePK = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getProductInstancePK();
							String customerRef = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getProductInstancePK()
									.getCustomerRef();
							int productSeq = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getProductInstancePK().getProductSeq();

							String pricePlanName = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary()
									.getHistoriedProductInstanceTariffData().getBillingTariffData().getTariffName();

							int productFamilyId = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary()
									.getHistoriedProductInstanceTariffData().getBillingTariffData().getProductFamilyId();

							// Get the product family name
							String productFamilyName = getProductFamilyName(productFamilyId, conn);

							// Only the first character of the family name is returned. An empty or
							// null name ends the call with an ApplicationException through the
							// generic catch.
							String familyIndicator = productFamilyName.substring(0, 1);

							// Boxed here and unboxed when the result is built, so a null start
							// date also ends in an ApplicationException.
							Long startDate = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getHistoriedProductInstanceTariffData()
									.getStartDat();

							// Check whether this product is a parent product
							boolean isParentProductBoo = this.isParentProduct(customerRef, productSeq, conn);
							// Parent products always produce a result. A child product is left out
							// only when its price plan equals its parent's.
							if (!isParentProductBoo) {

								// A child product whose price plan is the
								// same as its parent's is left out
								boolean childPPSameAsParentPPBoo = this.childPPSameAsParentPP(customerRef, productSeq, pricePlanName, conn);
								if (childPPSameAsParentPPBoo) {
									createResult = false;
								} else {
									createResult = true;
								}
							} else {
								createResult = true;
							}

							if (createResult) {

								// Adding a new bean to arraylist.
								queryPricePlansBySubscriptionResultList.add(new QueryPricePlansBySubscriptionResult(productInstancePK, pricePlanName, familyIndicator,
										startDate.longValue(), endDate));
							}
						}
					}
				}
			}

		} catch (NoSuchEntityException e) {
			throw e;

		} catch (ApplicationException e) {
			throw e;

		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		} finally {
			// Releases the connection.
			try {
				if (conn != null) {
					conn.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// An ApplicationException thrown from this finally block replaces any exception
				// already leaving the try block.
				throw new ApplicationException(e.getMessage());
			}
		}

		// toArray fills the pre-sized array, so an empty list yields a zero-length array, never
		// null.
		queryPricePlansBySubscriptionResult = new QueryPricePlansBySubscriptionResult[queryPricePlansBySubscriptionResultList.size()];

		queryPricePlansBySubscriptionResult = queryPricePlansBySubscriptionResultList.toArray(queryPricePlansBySubscriptionResult);

		return queryPricePlansBySubscriptionResult;

	}
	

	/**
	 * Validates the target customer and account, the source and target differences, and the dates
	 * and status history, all before any change is made. Afterwards it expires the source products
	 * and creates the subscription and products under the target.
	 */
	public void transferSubscription(IntegratorContext_1 integratorContext, String subscriptionId, String targetCustomerRef, String targetAccountNumber,
			long transferDtm)

	throws ApplicationException, ParameterException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered transferSubscription() method of SubscriptionServiceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		CreateProductInstanceData[] createProductInstanceDataArray = null;
		CreateSubscriptionData createSubscriptionDataBean = null;
		Connection connection = null;
		SubscriptionPK subscriptionPK = null;
		// Passed to the bean builders and to createSubscriptionAndProduct to select transfer
		// handling. Restore passes "RESTORE".
		String callFrom = "TRANSFER";

		try {

			connection = getDataSource().getConnection();

			// The source subscription is looked up as of the transfer date, not the system date.
			subscriptionPK = getSubscriptionInstance(subscriptionId, transferDtm, connection, false);

			// The below statement checks whether the targetCustomerRef is
			// valid, as otherwise the target customer query 'queryCustomer_6'
			// will throw an exception.
			getCustomerService().queryCustomer_6(null, new CustomerDataJoin(), new CustomerPK(Integer.MIN_VALUE, targetCustomerRef), transferDtm,
					Integer.MIN_VALUE);

			// The below statement checks whether the targetAccountNumber is
			// valid, as otherwise the target account query 'queryAccount_19'
			// will throw an exception.
			// It is also used to fetch the customerPK of the TARGET account.
			CustomerPK targetAccCustomerPK = getAccountService().queryAccount_19(null, new AccountDataJoin_20(), new AccountPK(Integer.MIN_VALUE, targetAccountNumber),
					transferDtm, Integer.MIN_VALUE).getAccountData().getCustomerPK();

			// The target account must belong to the target customer given by the caller.
			if (!targetAccCustomerPK.getCustomerRef().equals(targetCustomerRef))
				throw new ApplicationException("Target account does not belongs to the specified target customer.");

			// Target customer reference and source customer reference must be
			// different to transfer a subscription. Transfer within same
			// customers is not supported.
			if (targetCustomerRef.equals(subscriptionPK.getCustomerRef()))
				throw new ApplicationException("Source and target customer reference must be different.");

			// The target account must not be one of the source customer's
			// accounts:
			QueryAllAccountsForCustomerResult queryAllAccountsForCustomer = getAccountService().queryAllAccountsForCustomer_5_1(null, new AccountSummaryJoin(), 1000,
					new CustomerPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef()), null, false, null, transferDtm, Integer.MIN_VALUE);
			// Rejects a target account that is any of the source customer's accounts at the
			// transfer date.
			for (int i = 0; i < queryAllAccountsForCustomer.getAccountSummaryArray().length; i++) {
				if (targetAccountNumber.equals(queryAllAccountsForCustomer.getAccountSummaryArray()[i].getAccountNum()))
					throw new ApplicationException("Source and target account number must be different.");
			}

			// Transfer date must not be in past.
			if (PersisterUtils.truncate(transferDtm) < PersisterUtils.truncate(this.getSystemDate(connection)))
				throw new ApplicationException("The transferDtm provided must be in future.");

			// A subscription cannot be transferred on the day of its creation.
			HistoriedSubscriptionStatus[] historiedSubscriptionStatus = getSubscriptionService().querySubscriptionStatus_5_3(subscriptionPK, Long.MIN_VALUE,
					Long.MIN_VALUE);
			// Treats the first status record as the creation record and compares at day
			// granularity. An empty history ends the call with an ApplicationException through the
			// generic catch.
			if (PersisterUtils.truncate((historiedSubscriptionStatus[0]).getStartDtm()) == PersisterUtils.truncate(transferDtm))
				throw new ApplicationException("Subscription cannot be transfered on the day it was created.");

			// If the subscription being transferred is terminated at any point
			// in its lifetime, it is not eligible for transfer. Hence the below
			// validation:
			for (int i = 0; i < historiedSubscriptionStatus.length; i++) {
				// Any status of 3 anywhere in the history rejects the transfer, not just the
				// current one.
				if ((historiedSubscriptionStatus[i]).getSubscriptionStatus() == 3) // Terminated
					throw new ApplicationException("Subscription has a termination status in its lifetime, hence is not eligible for transfer.");
			}

			// Creates DataBeans for ProductInstance and Subscription:

			createProductInstanceDataArray = createProductInstanceDataBeanForTransferOrRestore(integratorContext, subscriptionPK, targetCustomerRef,
					targetAccountNumber, transferDtm, Long.MIN_VALUE, Long.MIN_VALUE, callFrom, connection);

			// Both data beans are built before the source products are expired. A failure while
			// building them therefore leaves the source subscription's products unchanged.
			createSubscriptionDataBean = createSubscriptionDataBean(integratorContext, subscriptionPK, transferDtm, targetAccountNumber, targetCustomerRef,
					Long.MIN_VALUE, Long.MIN_VALUE, callFrom, connection);

			// Expires the source products one second before the start of the
			// transfer day.
			this.setExpirationDateOnProductsUnderSubscriptionInternal(integratorContext, subscriptionId, PersisterUtils.truncate(transferDtm) - 1000L,
					transferDtm, true);

			// Creates the Subscription and Product Instance:

			createSubscriptionAndProduct(integratorContext, createSubscriptionDataBean, createProductInstanceDataArray, callFrom, subscriptionPK, connection);

		} catch (NoSuchEntityException e) {
			// Rethrows a new exception of the same type carrying only the message. The original
			// stack trace is not attached.
			throw new NoSuchEntityException(e.getMessage());

		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());

		}

		catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {
					// Unlike getAllPricePlansForSubscription, a failure to close is only printed
					// and does not change the outcome.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Recreates a terminated subscription and its products under the same customer and account.
	 * Only a termination already in the past, and a restore day after the termination day, are
	 * allowed.
	 */
	public void restoreSubscription(IntegratorContext_1 integratorContext, String subscriptionId, long restoreDate)

	throws ApplicationException, ParameterException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered restoreSubscription() method of SubscriptionServiceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		CreateProductInstanceData[] createProductInstanceDataArray = null;
		CreateSubscriptionData createSubscriptionDataBean = null;
		Connection conn = null;
		SubscriptionPK subscriptionPK = null;
		long SYSTEM_DATE = Long.MIN_VALUE;
		long subscriptionTermDate = Long.MIN_VALUE;
		String callFrom = "RESTORE";

		try {

			// Gets the connection.
			conn = getDataSource().getConnection();

			// Gets the system date
			SYSTEM_DATE = this.getSystemDate(conn);

			// A null subscriptionId returns without error and without changes.
			if (subscriptionId != null) {

				// The subscription is resolved as of the restore date, through
				// getSubscriptionInstance1 rather than getSubscriptionInstance.
				subscriptionPK = getSubscriptionInstance1(subscriptionId, restoreDate, conn);

				String customerRef = subscriptionPK.getCustomerRef();
				int subscriptionSeq = subscriptionPK.getSubscriptionSeq();

				String accountNumber = getAccountNumForSubscription(customerRef, subscriptionSeq, conn);

				// Getting the subscription terminated date.
				subscriptionTermDate = getSubscriptionTermDate(customerRef, subscriptionSeq, conn);

				// Subtracting one second before truncating moves a timestamp at exactly midnight
				// into the previous day. For example, a termination at 00:00:00 on day D truncates
				// to D-1, and a restore at 00:00:00 on D+1 truncates to D. Since D > D-1, the
				// restore in that example passes the check below.
				long truncatedTermDate = PersisterUtils.truncate(subscriptionTermDate - 1000);
				long truncatedRestoreDate = PersisterUtils.truncate(restoreDate - 1000);

				// Null parameter check not required for restore date. Only
				// subscriptionId is validated for null.

				// 1. A subscription terminated in the future cannot be
				// restored yet.
				if (SYSTEM_DATE < subscriptionTermDate)
					throw new ApplicationException("Subscription Terminated in future cannot be restored.");

				// 2. If a restore date is provided then it should be after the
				// termination date.
				if (truncatedRestoreDate <= truncatedTermDate)
					throw new ApplicationException("Restore date must be after termination date.");

				// Creates DataBeans for ProductInstance and Subscription:

				createProductInstanceDataArray = createProductInstanceDataBeanForTransferOrRestore(integratorContext, subscriptionPK, customerRef, accountNumber, restoreDate,
						subscriptionTermDate, truncatedTermDate, callFrom, conn);

				createSubscriptionDataBean = createSubscriptionDataBean(integratorContext, subscriptionPK, restoreDate, accountNumber, customerRef, subscriptionTermDate,
						truncatedTermDate, callFrom, conn);

				// Creates the Subscription and Product Instance:
				createSubscriptionAndProduct(integratorContext, createSubscriptionDataBean, createProductInstanceDataArray, callFrom, subscriptionPK, conn);
			}

		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	// Prorates real-time periodic charges for each given price plan.

	public void prorateRealTimePeriodicCharge(IntegratorContext_1 integratorContext, String subscriptionId, String[] pricePlanNameArray, long prorationStartDate)

	throws ApplicationException, ParameterException, NoSuchEntityException {

		try {
			// A null array reaches the generic catch and is rethrown as an ApplicationException.
			// An empty array is rejected explicitly.
			if (pricePlanNameArray.length < 1)
				throw new ApplicationException("At least one price plan name must be specified.");
			// Price plans are prorated one at a time, each on its own connection. A failure stops
			// the loop, and plans already processed are not undone here.
			for (int i = 0; i < pricePlanNameArray.length; i++) {
				if (pricePlanNameArray[i] == null)
					throw new NullParameterException("Null array element for price plan name array.");
				prorateRealTimePeriodicChargeInternal(integratorContext, subscriptionId, pricePlanNameArray[i], prorationStartDate);
			}
		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
	}

	/**
	 * Prorates one price plan. It opens and closes its own connection and does nothing when the
	 * price plan has no id or no matching products.
	 */
	public void prorateRealTimePeriodicChargeInternal(IntegratorContext_1 integratorContext, String subscriptionId, String pricePlanName, long prorationStartDate)

	throws ApplicationException, ParameterException, NoSuchEntityException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered prorateRealTimePeriodicCharge() method of SubscriptionServiceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		Connection conn = null;
		SubscriptionPK subscriptionPK = null;
		int tariffId = -1;
		ArrayList<String> stringList = new ArrayList<String>();

		try {
			// Gets the connection.
			conn = getDataSource().getConnection();

			if (subscriptionId != null) {
				subscriptionPK = getSubscriptionInstance(subscriptionId, prorationStartDate, conn, false);
				SubscriptionData_7 subscriptionData = getSubscriptionService()
						.querySubscription_9(integratorContext,
								new SubscriptionDataJoin_7(null,
										new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(), null, null, null, null, null), null),
								subscriptionPK, prorationStartDate, Integer.MIN_VALUE).getSubscriptionData();

				AccountPK accountPK = subscriptionData.getHistoriedSubscriptionData().getAccountPK();

				String accountNum = accountPK.getAccountNum();

				int invoicingCompanyId = subscriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();

				// The live catalogue is looked up for the account's invoicing company with the
				// currency fixed to USD.
				int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext, invoicingCompanyId, "USD")
						.getBillingCatalogueId();

				tariffId = getPricePlanId(pricePlanName, theliveCatalogueId, conn);

				// No charges are created when getPricePlanId returns 0 for this price plan in the
				// live catalogue.
				if (tariffId != 0) {

					stringList = getRTPCProducts(pricePlanName, theliveCatalogueId, conn);

					// Proceed with the OTC creation.
					if (stringList.size() != 0)
						createAllRealTimeOTCForProductsUnderSubs(integratorContext, subscriptionPK, accountNum, prorationStartDate, theliveCatalogueId,
								stringList.get(0), stringList.get(1), tariffId, conn);
				}
			}

		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());

		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());

		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		} finally {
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
