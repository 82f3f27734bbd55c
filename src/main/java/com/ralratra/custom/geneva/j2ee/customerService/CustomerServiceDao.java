package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.custom.geneva.j2ee.subscriptionService.SubscriptionServiceDao;
import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.custom.geneva.j2ee.util.ServiceLocator;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.CustomerService;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.geneva.j2ee.customer.r5_3.QueryCustomerResult;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class CustomerServiceDao extends JdbcDaoSupport{
	
	static private TraceLog traceLog = new TraceLog(CustomerServiceDao.class);	
	private String GET_CUSTOMER_PK_FROM_SSN = "select customer_ref from customerattributes where CUSTOMER_IDENTIFIER = ? ";
	/**
	 * Only contact details valid on gnvgen.systemdate match; a null end date is treated as
	 * open-ended.
	 */
	private String GET_CUSTOMER_PK_FROM_EMAILID = "select unique customer_ref from pvcontactdetails cd where cd.email_address = ? and cd.start_dat <= trunc(gnvgen.systemdate) and nvl(cd.end_dat,to_date('12/31/4000','mm/dd/yyyy')) >= trunc(gnvgen.systemdate)";
	private String GET_CUSTOMER_PK_FROM_ADDRLINE1 = "select unique customer_ref from pvaddress5 pva where pva.address_1 = ?";
	/**
	 * Compares "first_name last_name" with LIKE after upper-casing both sides, so the match
	 * ignores case; the exact-match query below does not.
	 */
	private String GET_CUSTOMER_PK_FROM_CUSTNAME = "select unique customer_ref from pvcontact6 pvc6  where upper(concat((concat(pvc6.first_name,' ')),pvc6.last_name)) like upper(?)";
	private String GET_CUSTOMER_PK_FROM_CUSTNAME_EXACT_MATCH = "select unique customer_ref from pvcontact6 pvc6  where concat((concat(pvc6.first_name,' ')), pvc6.last_name) = ? ";

	public SearchCustomerByCriteriaResult searchCustomerByCriteria(IntegratorContext_1 integratorContext, CustomerDataJoin customerDataJoin,
			Boolean exactMatchRequired, int maxRows, String SSNNbl, String EmailNbl, String customerNameNbl, String addressLineNbl, CustomerPK lastCustomerPKNbl)
	   throws  ParameterException,NoSuchEntityException, ApplicationException {


		if(traceLog.isFineEnabled())
		{
		    traceLog.traceFine("Entered searchCustomerByCriteria() method of CustomerServiceDao.");
		}

		// For example, maxRows 0 or -1 is rejected before any connection is opened.
		if (maxRows <= 0)
			throw new ApplicationException("Max Rows must be provided a value which is greater than or equal to 1.");
		if(SSNNbl == null && EmailNbl == null && customerNameNbl == null && addressLineNbl == null )
			throw new InvalidParameterCombination("At least one of the following parameters must be provided a not null value: SSNNbl , EmailNbl,customerNameNbl, addressLineNbl");
		// Any two non-null criteria make one of these clauses true; an empty string still counts
		// as provided.
		if((SSNNbl!= null && (EmailNbl != null || customerNameNbl!= null || addressLineNbl != null)) ||
				(EmailNbl != null && (SSNNbl!= null || customerNameNbl!= null || addressLineNbl != null)) || 
				(customerNameNbl != null && (SSNNbl!= null || EmailNbl != null || addressLineNbl != null)) ||
				(addressLineNbl != null && (SSNNbl!= null || EmailNbl != null || customerNameNbl != null)) )
			throw new InvalidParameterCombination("Only one of the following parameters must be provided a not null value: SSNNbl , EmailNbl,customerNameNbl, addressLineNbl");
		// The null check comes before the unboxing comparison, so a null exactMatchRequired is
		// allowed and means a non-exact search.
		if((SSNNbl != null || EmailNbl != null || addressLineNbl != null) && exactMatchRequired != null && exactMatchRequired == true )
			throw new ApplicationException("ExactMatchRequired parameter can be true only if search criteria is by customerNameNbl.");

		ResultSet rs = null;

		PreparedStatement ps = null;
		Connection conn = null;
		ArrayList<CustomerResult> customerResultList = new ArrayList<CustomerResult>();
		int recordsRetrieved = 0;
		try {
			conn = getDataSource().getConnection();

			String pagingClause = null;
			// With paging, the clause adds a second parameter, bound at the lastCustomerPKNbl
			// step, and keeps the ascending order that makes "greater than the last key" a valid
			// next page.
			if(lastCustomerPKNbl != null)
				pagingClause = " and customer_ref > ?  order by customer_ref asc";

			if (SSNNbl != null) {
				// The ordering is added even without paging, so each page follows the same
				// customer_ref sequence.
				ps = conn.prepareStatement(GET_CUSTOMER_PK_FROM_SSN + (pagingClause == null ? " order by customer_ref asc" : pagingClause));
				PersisterUtils.setVarchar40("CUSTOMER_IDENTIFIER", ps, 1, SSNNbl);
			} else if (EmailNbl != null) {
				ps = conn.prepareStatement(GET_CUSTOMER_PK_FROM_EMAILID + (pagingClause == null ? " order by customer_ref asc" : pagingClause));
				PersisterUtils.setVarchar80("EmailId", ps, 1, EmailNbl);
			} else if (addressLineNbl != null) {
				ps = conn.prepareStatement(GET_CUSTOMER_PK_FROM_ADDRLINE1 + (pagingClause == null ? " order by customer_ref asc" : pagingClause));
				PersisterUtils.setVarchar240("addressLineNbl", ps, 1, addressLineNbl);
			} else if (customerNameNbl != null) {
				if(exactMatchRequired != null && exactMatchRequired == true) {
					ps = conn.prepareStatement(GET_CUSTOMER_PK_FROM_CUSTNAME_EXACT_MATCH + (pagingClause == null ? " order by customer_ref asc" : pagingClause));
					PersisterUtils.setVarchar255("customerNameNbl",ps, 1, customerNameNbl);
				} else {
					// prefix match on "first_name last_name"
					ps = conn.prepareStatement(GET_CUSTOMER_PK_FROM_CUSTNAME + (pagingClause == null ? " order by customer_ref asc" : pagingClause));
					// Appending "%" turns the LIKE into a prefix match: "john" becomes "john%" and
					// matches "John Smith".
					PersisterUtils.setVarchar255("customerNameNbl", ps, 1, customerNameNbl + "%");
				}
			}

			if(lastCustomerPKNbl != null) {
				// The caller must pass the authorisation check on the paging key before its
				// customer_ref is bound as parameter 2.
				getCustomerService().userCustomerAuthorisationCheck_5_1(lastCustomerPKNbl);
				PersisterUtils.setVarchar20("customerRef", ps, 2, lastCustomerPKNbl.getCustomerRef());
			}
			rs = ps.executeQuery();
			// All rows are read even after maxRows: with maxRows 2 and 5 rows, 2 customers are
			// loaded, recordsRetrieved ends at 5, and true is passed to the result.
			while (rs.next()) {
				recordsRetrieved++;
							
				if (recordsRetrieved <= maxRows) {
					// Each kept row causes a full customer query built from its customer_ref, with
					// the system date read anew on the same connection.
					QueryCustomerResult queryCustomerResult = getCustomerService().queryCustomer_6(integratorContext, customerDataJoin,
													new CustomerPK(Integer.MIN_VALUE, rs.getString(1)),
													SubscriptionServiceDao.getSystemDate(conn),
													Integer.MIN_VALUE);
					CustomerResult customerResult = new CustomerResult(queryCustomerResult) ;
					customerResultList.add(customerResult);
				}
			}

		} catch (NoSuchEntityException e) {
			// NoSuchEntityException and ApplicationException reach the caller unchanged; any other
			// failure, SQL errors included, becomes an ApplicationException that keeps only the
			// message.
			throw e;
		} catch (ApplicationException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}

		finally {
			// The result set and statement are closed first; a failure to close the connection
			// replaces any exception already thrown.
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}

		}
		// The list is copied into an array of exact size for the result, which is empty when no
		// row was kept.
		CustomerResult customerResultArray [] = new CustomerResult[customerResultList.size()];
		customerResultArray = customerResultList.toArray(customerResultArray);

		return new SearchCustomerByCriteriaResult(customerResultArray,recordsRetrieved > maxRows);

	}

	CustomerService customerService = null;
	
	/**
	 * Looks up the "ECA_Customer" bean on first use and caches it; a lookup failure becomes an
	 * ApplicationException carrying only the message.
	 */
	public CustomerService getCustomerService() throws ApplicationException{
	    if (customerService != null) {
	        return customerService;
	    }
	    try {
	        customerService = (CustomerService) ServiceLocator.getInstance().getBean("ECA_Customer");
	    } catch (Exception e) {
	        throw new ApplicationException(e.getMessage());
	    }
	    return customerService;
	}
	
	/**
	 * An injected service takes the place of the lookup, since getCustomerService returns any
	 * non-null field at once.
	 */
	public void setCustomerService(CustomerService customerService) {
	this.customerService = customerService;
	}
	
	
}
