package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * JDBC lookups of subscription products and their addresses by subscription id. Each method closes
 * the result set and statement it opens, but never the connection, which stays with the caller.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

	private static  TraceLog traceLog = new TraceLog(
			SubscriptionServiceDao.class);

	/**
	 * Returns the addresses linked to the subscription's product whose validity reaches the given
	 * date. It returns an empty array when none match, and any failure is rethrown as
	 * ApplicationException carrying only the message.
	 */
	private NewProductInstanceAddressData[] getSubscriptionServiceAddress(
			SubscriptionPK subscriptionPK, Connection connection,
			long ActivationDate) throws java.sql.SQLException,
			ApplicationException {
		ArrayList addressList = new ArrayList();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = connection
					.prepareStatement("select cpa.address_seq, cpa.start_dat, cpa.end_dat, cpa.ust_usedfortaxpurposes_boo from PVADDRESS5 addr, PVCUSTPRODUCTADDRESS2 cpa where cpa.customer_ref = ? "
							+ "  and addr.customer_ref = cpa.customer_ref  "
							+ " and cpa.product_seq = ?  "
							+ " and addr.address_seq = cpa.address_seq "
							+ " and cpa.start_dat <= nvl(?, cpa.start_dat)  "
							+ " and nvl(cpa.end_dat, nvl(?, cpa.start_dat)) >= nvl(?, cpa.start_dat)");

			PersisterUtils.setVarchar40("CustomerRef", stmt, 1, subscriptionPK
					.getCustomerRef());
			PersisterUtils.setNumber9("productSeq", stmt, 2, subscriptionPK
					.getSubscriptionSeq());
			// Bind 3 is the upper limit for start_dat, so any address that started before this
			// far-future date qualifies.
			PersisterUtils.setDate("ActivationDate", stmt, 3, new Date(4000, 1,
					1).getTime());
			// Binds 4 and 5 get the same date, so a row with a null end_dat compares
			// ActivationDate >= ActivationDate and always passes.
			PersisterUtils.setDate("EndDate", stmt, 4, ActivationDate);
			PersisterUtils.setDate("EndDate", stmt, 5, ActivationDate);
			rs = stmt.executeQuery();

			while (rs.next()) {
				NewProductInstanceAddressData addressdata = new NewProductInstanceAddressData();
				addressdata.setAddressPK(new AddressPK(Integer.MIN_VALUE,
						subscriptionPK.getCustomerRef(), rs.getInt(1)));
				addressdata.setStartDat(rs.getDate(2).getTime());
				// A null end date becomes Long.MIN_VALUE, meaning the address is open-ended.
				addressdata
						.setEndDatNbl(rs.getDate(3) == null ? Long.MIN_VALUE
								: rs.getDate(3).getTime());
				// The flag has three states: a null column stays null, "T" gives true and any
				// other value gives false.
				Boolean USTforTaxPurposeBoo = null;
				if (rs.getString(4) != null) {
					USTforTaxPurposeBoo = new Boolean(rs.getString(4).equals(
							"T"));
				}
				
				addressdata.setUSTUsedForTaxPurposesBoo(USTforTaxPurposeBoo);
				addressList.add(addressdata);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			// The result set is closed before its statement. An exception thrown here replaces any
			// exception already leaving the try block.
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		NewProductInstanceAddressData[] addressDataArray = new NewProductInstanceAddressData[addressList
				.size()];
		return (NewProductInstanceAddressData[]) addressList
				.toArray(addressDataArray);
	}

	/**
	 * A null SubscriptionId returns null without querying. Otherwise exactly one row must match:
	 * none throws NoSuchEntityException and a second throws ApplicationException.
	 */
	public static SubscriptionPK getSubscriptionInstance(
			String SubscriptionId, long ActivationDate, Connection connection, boolean invokedBySetExpiration)
			throws NullParameterException, NoSuchEntityException,
			ApplicationException, ParameterException, SQLException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered getSubscriptionInstance private method");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SubscriptionPK subscriptionPK = null;
		try {

			if (SubscriptionId != null) {
				stmt = invokedBySetExpiration ? (connection
						.prepareStatement(GET_SUBSCRIPTION_PK_FOR_SET_EXPIRATION)) : connection
						.prepareStatement(GET_SUBSCRIPTION_PK);
				PersisterUtils.setVarchar40("subscriptionId", stmt, 1,
						SubscriptionId);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 2,
						ActivationDate);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 3,
						ActivationDate);
				// Only the set-expiration statement is given a fourth timestamp.
				if(invokedBySetExpiration){
					PersisterUtils.setTimestamp("ActivationDate", stmt, 4,ActivationDate);
				}
				rs = stmt.executeQuery();
				if (rs.next()) {
					subscriptionPK = new SubscriptionPK(Integer.MIN_VALUE, rs
							.getString(1), rs.getInt(2));
				} else {
					throw new NoSuchEntityException(
							"No Subscription product exists with provided subscription id");
				}
				if (rs.next()) {
					throw new ApplicationException(
							"More than one subscription exists with same subscription id");
				}
			}
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		
		return subscriptionPK;
	}

	/**
	 * Only the first matching row is read. A null end date there means the subscription is still
	 * active, so it is rejected.
	 */
	private SubscriptionPK getSubscriptionInstance1(String SubscriptionId, long restoreDate , Connection connection)
			throws NullParameterException, NoSuchEntityException,
			ApplicationException, ParameterException, SQLException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered getSubscriptionInstance private method");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SubscriptionPK subscriptionPK = null;
		try {

			if (SubscriptionId != null) {
				stmt = connection.prepareStatement(GET_SUBSCRIPTION_PK_1); 
				PersisterUtils.setVarchar40("subscriptionId", stmt, 1, SubscriptionId);
				rs = stmt.executeQuery();
				if (rs.next()) {
					subscriptionPK = new SubscriptionPK(Integer.MIN_VALUE, rs.getString(1), rs.getInt(2));
					Date endDate = rs.getDate(3);
					if(endDate == null){
						throw new ApplicationException("There is already an active subscription with the given subscription id");
					}
				} else {
					throw new NoSuchEntityException("No Subscription product exists with provided subscription id");
				}
			}
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return subscriptionPK;
	}

	/**
	 * Returns every matching product, or null for a null SubscriptionId. A given id with no rows
	 * throws instead of returning an empty array.
	 */
	private SubscriptionPK[] getSubscriptionInstanceAll(String SubscriptionId,
			long ActivationDate, Connection connection, boolean invokedBySetExpiration)
			throws NullParameterException, NoSuchEntityException,
			ApplicationException, ParameterException, SQLException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered getSubscriptionInstance private method");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SubscriptionPK subscriptionPK = null;
		SubscriptionPK[] subscriptionPKArray = null;
		ArrayList subscriptionPKList = new ArrayList();
		try {

			if (SubscriptionId != null) {
				// A row matches when it covers the date, or when it starts on or after the date
				// and is open-ended or ends at or after 01/01/4000. For a date of 10 Mar, an
				// open-ended row from 1 Jan or from 1 Apr matches, and a row from 1 Jan to 1 Feb
				// does not.
				stmt = connection
						.prepareStatement("select cpatd.customer_ref, cpatd.product_seq, cpatd.start_dat "
								+ "from custhasproduct chp, "
								+ "custproductattrdetails cpatd "
								+ "where chp.customer_ref = cpatd.customer_ref "
								+ "and chp.product_seq = cpatd.product_seq "
								+ "and chp.subscription_boo = 'T' "
								+ "and chp.product_id = cpatd.product_id "
								+ "and cpatd.product_attribute_subid = "
								+ "(select distinct product_attribute_subid "
								+ "from productattribute  "
								+ "where attribute_bill_name = 'SUB_ID' "
								+ "and product_id = chp.product_id and rownum = 1) "
								+ "and cpatd.attribute_value = ? "
								+ "and ((cpatd.start_dat <= trunc(?) and (cpatd.end_dat is null or cpatd.end_dat >= trunc(?)))"
								+ " or (cpatd.start_dat >= trunc(?) and (cpatd.end_dat is null or cpatd.end_dat >= trunc(to_date('01/01/4000', 'dd/mm/yyyy'))))"
								+ ")");
				PersisterUtils.setVarchar40("subscriptionId", stmt, 1,
						SubscriptionId);
				// All three placeholders take the same date, and trunc drops its time of day.
				PersisterUtils.setTimestamp("ActivationDate", stmt, 2,
						ActivationDate);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 3,
						ActivationDate);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 4,ActivationDate);
				
				rs = stmt.executeQuery();
				int subidExists = 0;
				while (rs.next()) {
					subidExists++;
					subscriptionPK = new SubscriptionPK(Integer.MIN_VALUE, rs
							.getString(1), rs.getInt(2));
					subscriptionPKList.add(subscriptionPK);
				}
				if (subscriptionPKList.size() != 0) {
					subscriptionPKArray = new SubscriptionPK[subscriptionPKList
							.size()];
					subscriptionPKArray = (SubscriptionPK[]) subscriptionPKList
							.toArray(subscriptionPKArray);
				}
				if (subidExists == 0) {
					throw new NoSuchEntityException(
							"No Subscription product exists with provided subscription id");
				}
			}
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return subscriptionPKArray;
	}

}
