/*
 * Reads and writes the attribute history of one account through the JDBC data source that
 * JdbcDaoSupport supplies. queryAllAccountAttributeHistory first checks that the account exists,
 * then loads its history rows, newest first. createModifyOrDeleteAccountAttributesHistory opens a
 * connection, validates the combination of effective dates and field arrays against the database
 * system date, and picks one of create, modify or delete. It then passes its connection to the
 * matching helper, which encodes the fields as comma-separated strings and calls a stored
 * procedure. The helpers close only their own statements; the dispatcher closes the connection.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.custom.geneva.j2ee.subscriptionService.SubscriptionServiceDao;
import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import com.ralratra.platform.ThreadLocalSecurityContext;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class AccountServiceDao extends JdbcDaoSupport {

	private static TraceLog traceLog = new TraceLog(
			AccountServiceDao.class
			);

	/**
	 * The column order must match the 1-based column reads in queryAllAccountAttributeHistory; the
	 * descending sort makes the returned array newest first.
	 */
	private static final String QUERY_AAHISTORY = "select "
			+ "EFFECTIVE_DTM,"
			+ "ACCOUNT_TYPE,"
			+ "ACCOUNT_STANDING,"
			+ "DO_BUSINESS_AS,"
			+ "PRIMARY_SUBSCRIPTION_ID,"
			+ "REFUND_DEPOSIT_BY_CHECK_FLAG,"
			+ "HELD_BILL_REASON,"
			+ "SEPARATE_PAGE_FLAG,"
			+ "ALL_CALL_DETAIL_FLAG,"
			+ "LATE_FEE_EXEMPT_INDICATOR,"
			+ "BILL_SHOCK_MSGS_TO_SUBS_LEVEL,"
			+ "ERATE_TYPE,"
			+ "DOMAIN_ID "
			+ "from RB_CUSTOM.ACCOUNTATTRIBUTESHISTORY "
			+ "where account_num=? order by EFFECTIVE_DTM desc ";

	/**
	 * Existence probe: any returned row means the account number is present.
	 */
	private static final String QUERY_ACCEXISTS = "select "
			+ "1 "
			+ "from account "
			+ "where account_num=?";

	/**
	 * Seven placeholders: user name twice, account number, effective date, index list, value list,
	 * then an out string.
	 */
	private static final String CREATE_ACCOUNT_ATTRIBUTE_HISTORY = "{call rb_custom.cspaccountattributehistory.createAccountAttributeHistory(?,?,?,?,?,?,?)}";

	/**
	 * Ten placeholders: user name twice, account number, old date, new date, old and new index
	 * lists, old and new value lists, then an out string.
	 */
	private static final String MODIFY_ACCOUNT_ATTRIBUTE_HISTORY = "{call rb_custom.cspaccountattributehistory.updateAccountAttributeHistory(?,?,?,?,?,?,?,?,?,?)}";

	private static final String DELETE_ACCOUNT_ATTRIBUTE_HISTORY = "{call rb_custom.cspaccountattributehistory.deleteAccountAttributeHistory(?,?,?,?,?)}";

	/**
	 * Takes no effective date and targets every history row of the account; its fourth placeholder
	 * is an out string.
	 */
	private static final String DELETE_ALL_ACCOUNT_ATTRIBUTE_HISTORY = "{call rb_custom.cspaccountattributehistory.deleteAllAccountAttrHistory(?,?,?,?)}";

	private static final String version = "AccountServiceDao.java-2";

	/**
	 * Returns every history row for the account, or an empty array when the account exists but has
	 * no history; an unknown account raises NoSuchEntityException.
	 */
	public QueryAllAccountAttributeHistoryResult_1 queryAllAccountAttributeHistory(
			IntegratorContext_1 context, AccountPK accPk)
					throws ParameterException, NoSuchEntityException,
					ApplicationException {
		Connection con = null;
		CallableStatement callStat = null;
		ResultSet rs = null;
		ArrayList<AccountAttributeHistoryData> historyArrList = new ArrayList<AccountAttributeHistoryData>();
		int parameterIndex =1;

		AccountAttributeHistoryData aaHistoryResult = null;
		try {
			con = this.getDataSource().getConnection();

			callStat = con.prepareCall(QUERY_ACCEXISTS);

			parameterIndex = 1;
			PersisterUtils.setVarchar20("accountNum", callStat, parameterIndex++, accPk.getAccountNum());

			rs = callStat.executeQuery();

			// Only the absence of a row matters here: no row means the account number is not in
			// the account table.
			if(rs.next()){
				
			}else{
				throw new NoSuchEntityException("AccountNumber :"+accPk.getAccountNum()+" does not Exist");
			}
			
			
			callStat = con.prepareCall(QUERY_AAHISTORY);

			parameterIndex = 1;
			PersisterUtils.setVarchar20("accountNum", callStat, parameterIndex++, accPk.getAccountNum());

			rs = callStat.executeQuery();

			while (rs.next()) {
				aaHistoryResult = new AccountAttributeHistoryData();
				// The index is reset for each row so that column 1 is always EFFECTIVE_DTM and
				// column 13 is always DOMAIN_ID.
				parameterIndex = 1;
				// The account number is not selected, so it is copied from the key into every row.
				aaHistoryResult.setAccountNum(accPk.getAccountNum());
				aaHistoryResult.setEffectiveDtm(PersisterUtils
						.getTimestamp(rs, parameterIndex++));
				aaHistoryResult.setAccountType(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setAccountStanding(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setDoBusinessAs(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setPrimarySubscriptionId(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setRefundDepositByCheckFlag(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setHeldBillReason(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setSeparatePageFlag(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setAllCallDetailFlag(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setLateFeeExemptIndicator(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setBillShockMsgsToSubsLevel(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setErateType(PersisterUtils
						.getStringNullable(rs, parameterIndex++));
				aaHistoryResult.setDomainId(PersisterUtils
						.getNumber9(rs, parameterIndex++));

				historyArrList.add(aaHistoryResult);
				
			}
			

		} catch (NoSuchEntityException e) {
			throw e;
		} catch (ApplicationException e) {
			// Checked domain exceptions pass through unchanged so callers can tell them apart;
			// anything else, including SQLException, becomes an ApplicationException carrying only
			// the message.
			throw e;
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				// A failure while closing is printed and not rethrown, so it cannot hide the
				// result or the exception already in flight.
				if (callStat != null)
					callStat.close();
				if (con != null)
					con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		

		// With no rows this yields a zero-length array, not null.
		AccountAttributeHistoryData[] aaHistoryResultArray = new AccountAttributeHistoryData[historyArrList
				.size()];

		aaHistoryResultArray = historyArrList
				.toArray(aaHistoryResultArray);

		return new QueryAllAccountAttributeHistoryResult_1(
				aaHistoryResultArray);

	}

	/**
	 * Long.MIN_VALUE means "no date" and a null array means "no fields". A new date with new
	 * fields and no old date creates a row. Both dates with both arrays modify a row. No new date
	 * and no new fields deletes: one row when the old date is given, all rows otherwise. Any other
	 * combination that passes validation, for example both dates with null oldAttributeFields,
	 * makes no database change.
	 */
	public void createModifyOrDeleteAccountAttributesHistory(
			IntegratorContext_1 integratorContext, AccountPK accountPK,
			long oldEffectiveDtm, AttributeField[] oldAttributeFields,
			long newEffectiveDtm, AttributeField[] newAttributeFields)
					throws ParameterException, NoSuchEntityException,
					ApplicationException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine(
					"Entered createModifyOrDeleteAccountAttributesHistory method");
		}

		Connection conn = null;
		boolean isCreateBoo = false;
		boolean isModifyBoo = false;
		boolean isDeleteBoo = false;
		try {
			conn = getDataSource().getConnection();
			// The new date and the new fields must both be present or both absent, and old fields
			// require an old date.
			if (accountPK == null) {
				throw new NullParameterException(
						"AccountPK has been supplied a null value.");
			} else if ((newEffectiveDtm != Long.MIN_VALUE
					&& newAttributeFields == null)
					|| (newEffectiveDtm == Long.MIN_VALUE
							&& newAttributeFields != null)) {
				throw new ParameterException("Invalid new attribute combination.");
			} else if (oldAttributeFields != null
					&& oldEffectiveDtm == Long.MIN_VALUE) {
				throw new ParameterException("Invalid old attribute combination.");
			}

			// The system date is read through the same connection so the check uses the database
			// clock.
			long systemDtm = SubscriptionServiceDao.getSystemDate(conn);

			// A new date equal to the system date is accepted; one earlier than it is rejected
			// before any change is made.
			if (newEffectiveDtm != Long.MIN_VALUE
					&& newEffectiveDtm < systemDtm) {

				throw new ApplicationException(
						"NewEffectiveDtm must be greater than or equal to system date.");
			} else if (newEffectiveDtm == Long.MIN_VALUE
					&& newAttributeFields == null
					&& oldEffectiveDtm != Long.MIN_VALUE
					&& oldAttributeFields != null) {

				// A delete is identified by the old date alone, so also supplying old fields is
				// rejected.
				throw new ApplicationException(
						"OldAttributeFields should be null in case of delete operation.");

			} else if (oldEffectiveDtm == Long.MIN_VALUE
					&& newEffectiveDtm != Long.MIN_VALUE) {

				if(newAttributeFields == null)
					throw new NullParameterException(
							"New Attribute Fields has been supplied null value.");
				// Create applies when there is no old date and a new date is given.
				isCreateBoo = true;

			} else if (oldEffectiveDtm != Long.MIN_VALUE
					&& newEffectiveDtm != Long.MIN_VALUE
					&& oldAttributeFields != null && newAttributeFields != null) {

				isModifyBoo = true;

			} else if (accountPK.getAccountNum() != null
					&& newEffectiveDtm == Long.MIN_VALUE) {

				// Delete applies when no new date is given; oldEffectiveDtm may still be
				// Long.MIN_VALUE, which the delete helper turns into a delete of all history.
				isDeleteBoo = true;
			}

			if (isCreateBoo) {
				createAccountAttrHistory(integratorContext, accountPK,
						newEffectiveDtm, newAttributeFields, conn);
			} else if (isModifyBoo) {
				modifyAccountAttrHistory(integratorContext, accountPK,
						oldEffectiveDtm, oldAttributeFields, newEffectiveDtm,
						newAttributeFields, conn);
			} else if (isDeleteBoo) {
				deleteAccountAttrHistory(integratorContext, accountPK,
						oldEffectiveDtm, conn);
			}
		}

		catch (ParameterException e) {

			throw e;
		} catch (NoSuchEntityException e) {

			throw e;
		} catch (NullParameterException e) {

			throw e;
		} catch (ApplicationException e) {

			// These are rethrown as they are; only other exceptions are wrapped below.
			throw e;
		} catch(SQLException e){
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		} finally {
			// An exception from close is rethrown as ApplicationException and replaces any
			// exception already propagating from the try block.
			try {
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Builds two strings. The index list is the count followed by each field index. The value list
	 * is the count followed by each value's length and the value. For index 5 with "AB" and index
	 * 7 with "X", the index list is "2,5,7" and the value list is "2,2,AB,1,X".
	 */
	public void createAccountAttrHistory(IntegratorContext_1 integratorContext,
			AccountPK accountPK, long newEffectiveDtm,
			AttributeField[] newAttributeFields, Connection conn)
					throws ParameterException, NoSuchEntityException,
					ApplicationException {
		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered createAccountAttrHistory private method");
		}

		CallableStatement dbcall = null;
		// The user name is read outside the try, so an exception here reaches the caller
		// unwrapped; the same name fills both user parameters.
		ThreadLocalSecurityContext securityContext = new ThreadLocalSecurityContext();
		String userName = securityContext.getUserPrincipal().getName();
		try {
			Integer noOfAttribute = newAttributeFields.length;
			String attrIndexArray = null;
			String attrValueArray = null;

			// Both lists start with the field count; values are sent as "length,value" pairs
			attrIndexArray = noOfAttribute.toString();
			attrValueArray = noOfAttribute.toString();

			for(int j =0;j<noOfAttribute.intValue();j++) {

				// Integer.MIN_VALUE marks an unset index, length or type and is checked first;
				// indexes 1, 2 and 3 are refused.
				if(newAttributeFields[j].getFieldIndex() == Integer.MIN_VALUE ||
						newAttributeFields[j].getFieldLength() == Integer.MIN_VALUE ||
						newAttributeFields[j].getFieldType() == Integer.MIN_VALUE)
					throw new NullParameterException(
							"Mandatory Values Field Index/Length/Type not provided in NewAttributeFields values. ");
				else if(newAttributeFields[j].getFieldIndex() == 1 ||
						newAttributeFields[j].getFieldIndex() == 2 ||
						newAttributeFields[j].getFieldIndex() == 3)
					throw new ApplicationException("Invalid Index passed.");
				else 
					attrIndexArray += ","+ newAttributeFields[j].getFieldIndex();

				attrValueArray += "," + newAttributeFields[j].getFieldValueString().length() +"," + newAttributeFields[j].getFieldValueString();
			}

			// The statement is prepared only after every field passes the checks, so invalid input
			// makes no database call.
			dbcall = conn.prepareCall(CREATE_ACCOUNT_ATTRIBUTE_HISTORY);

			PersisterUtils.setVarchar30("genevaUser", dbcall, 1, userName);
			PersisterUtils.setVarchar30("j2eeUserName", dbcall, 2, userName);
			PersisterUtils.setVarchar20("accountNum", dbcall, 3, accountPK.getAccountNum());
			PersisterUtils.setTimestamp("effectiveDtm", dbcall, 4, newEffectiveDtm);

			PersisterUtils.setVarchar255Nullable("attrIndexArray", dbcall, 5, attrIndexArray);
			PersisterUtils.setVarcharUnboundedNullable("attrValueArray", dbcall, 6, attrValueArray);

			PersisterUtils.registerOutString(dbcall, 7);
			dbcall.execute();

		} catch (NullParameterException e) {

			// Only NullParameterException keeps its type; the ApplicationException for a refused
			// index is caught below and replaced by a new one with the same message.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbcall != null)
					dbcall.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * The old date picks the row to change and the new date is its replacement; both arrays are
	 * encoded the same way as in createAccountAttrHistory.
	 */
	public void modifyAccountAttrHistory(
			IntegratorContext_1 integratorContext, AccountPK accountPK,
			long oldEffectiveDtm, AttributeField[] oldAttributeFields,
			long newEffectiveDtm, AttributeField[] newAttributeFields,
			Connection conn)
					throws ParameterException, NoSuchEntityException,
					ApplicationException {
		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered updateAccountAttrHistory private method");
		}

		CallableStatement dbcall = null;
		ThreadLocalSecurityContext securityContext = new ThreadLocalSecurityContext();
		String userName = securityContext.getUserPrincipal().getName();
		try {

			Integer noOfAttributeOld = oldAttributeFields.length;
			Integer noOfAttributeNew = newAttributeFields.length;

			// equals compares the boxed counts by value; arrays of different lengths are refused
			// before any encoding.
			if(!noOfAttributeOld.equals(noOfAttributeNew)) {

				throw new ApplicationException("Both oldAttributeFields and the newAttributeFields must have the same size.");
			}
			String attrIndexArrayOld = null;
			String attrIndexArrayNew = null;
			String attrValueArrayOld = null;
			String attrValueArrayNew = null;

			
			attrIndexArrayOld = noOfAttributeOld.toString();
			attrIndexArrayNew = noOfAttributeNew.toString();
			attrValueArrayOld = noOfAttributeOld.toString();
			attrValueArrayNew = noOfAttributeNew.toString();

			for(int j =0;j<noOfAttributeOld.intValue();j++) {
				// Unlike the create path, the refused-index test runs before the unset test, so
				// index 1 with an unset length reports an invalid index.
				if(oldAttributeFields[j].getFieldIndex() == 1 ||
						oldAttributeFields[j].getFieldIndex() == 2 ||
						oldAttributeFields[j].getFieldIndex() == 3) 
					throw new ApplicationException("Invalid Index passed in oldAttributeFields.");
				else if(oldAttributeFields[j].getFieldIndex() == Integer.MIN_VALUE ||
						oldAttributeFields[j].getFieldLength() == Integer.MIN_VALUE ||
						oldAttributeFields[j].getFieldType() == Integer.MIN_VALUE)
					throw new NullParameterException(
							"Mandatory Values Field Index/Length/Type not provided in OlAttributeField values. ");
				else 
					attrIndexArrayOld += ","+ oldAttributeFields[j].getFieldIndex();	
				

					attrValueArrayOld += "," + oldAttributeFields[j].getFieldValueString().length() +"," + oldAttributeFields[j].getFieldValueString();

			}

			for(int i =0;i<noOfAttributeNew.intValue();i++) {

				if(newAttributeFields[i].getFieldIndex() == 1 ||
						newAttributeFields[i].getFieldIndex() == 2 ||
						newAttributeFields[i].getFieldIndex() == 3)
					throw new ApplicationException("Invalid Index passed in newAttributeFields.");
				else if(newAttributeFields[i].getFieldIndex() == Integer.MIN_VALUE ||
						newAttributeFields[i].getFieldLength() == Integer.MIN_VALUE ||
						newAttributeFields[i].getFieldType() == Integer.MIN_VALUE)
					throw new NullParameterException(
							"Mandatory Values Field Index/Length/Type not provided in NewAttributeFields values. ");
				else 
					attrIndexArrayNew += ","+ newAttributeFields[i].getFieldIndex();					

							attrValueArrayNew += "," + newAttributeFields[i].getFieldValueString().length() +"," + newAttributeFields[i].getFieldValueString();

			}

			dbcall = conn.prepareCall(MODIFY_ACCOUNT_ATTRIBUTE_HISTORY);

			PersisterUtils.setVarchar30("genevaUser", dbcall, 1, userName);
			PersisterUtils.setVarchar30("j2eeUserName", dbcall, 2, userName);
			PersisterUtils.setVarchar20("accountNum", dbcall, 3, accountPK.getAccountNum());
			// Position 4 takes the old date and position 5 the new date, although both are
			// labelled effectiveDtm.
			PersisterUtils.setTimestamp("effectiveDtm", dbcall, 4, oldEffectiveDtm);
			PersisterUtils.setTimestamp("effectiveDtm", dbcall, 5, newEffectiveDtm);

			PersisterUtils.setVarchar255Nullable("attrIndexArrayOld", dbcall, 6, attrIndexArrayOld);
			PersisterUtils.setVarchar255Nullable("attrIndexArrayNew", dbcall, 7, attrIndexArrayNew);

			PersisterUtils.setVarcharUnboundedNullable("attrValueArrayOld", dbcall, 8, attrValueArrayOld);
			PersisterUtils.setVarcharUnboundedNullable("attrValueArrayNew", dbcall, 9, attrValueArrayNew);



			PersisterUtils.registerOutString(dbcall, 10);
			dbcall.execute();

		} catch (NullParameterException e) {

			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbcall != null)
					dbcall.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Chooses between deleting one history row by its date and deleting all rows of the account.
	 * Only the delete-all path reads its out parameter, and there a non-null value counts as
	 * failure.
	 */
	public void deleteAccountAttrHistory(
			IntegratorContext_1 integratorContext, AccountPK accountPK,
			long oldEffectiveDtm, Connection conn)
					throws ParameterException, NoSuchEntityException,
					ApplicationException {
		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered deleteAccountAttrHistory private method");
		}

		CallableStatement dbcall = null;
		ThreadLocalSecurityContext securityContext = new ThreadLocalSecurityContext();
		String userName = securityContext.getUserPrincipal().getName();
		try {
			// When called from the dispatcher, accountPK is never null, so this branch runs when
			// oldEffectiveDtm is Long.MIN_VALUE.
			if (accountPK == null || oldEffectiveDtm == Long.MIN_VALUE) {

				dbcall = conn.prepareCall(DELETE_ALL_ACCOUNT_ATTRIBUTE_HISTORY);

				PersisterUtils.setVarchar30("genevaUser", dbcall, 1, userName);
				PersisterUtils.setVarchar30("j2eeUserName", dbcall, 2, userName);
				PersisterUtils.setVarchar20("accountNum", dbcall, 3, accountPK.getAccountNum());

				PersisterUtils.registerOutString(dbcall, 4);
				dbcall.execute();
				if(dbcall.getString(4) != null) {

					// Thrown inside the try, this is caught by the ApplicationException clause and
					// rethrown unchanged.
					throw new ApplicationException("Deletion of account attribute history is failed.");
				}

			} else {

				dbcall = conn.prepareCall(DELETE_ACCOUNT_ATTRIBUTE_HISTORY);

				PersisterUtils.setVarchar30("genevaUser", dbcall, 1, userName);
				PersisterUtils.setVarchar30("j2eeUserName", dbcall, 2, userName);
				PersisterUtils.setVarchar20("accountNum", dbcall, 3, accountPK.getAccountNum());
				PersisterUtils.setTimestamp("effectiveDtm", dbcall, 4, oldEffectiveDtm);

				PersisterUtils.registerOutString(dbcall, 5);
				dbcall.execute();
			}

		} catch (NoSuchEntityException e) {

			throw e;
		} catch (ApplicationException e) {

			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} 
	}

}
