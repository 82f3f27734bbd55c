package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.custom.geneva.j2ee.util.ServiceLocator;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountService;
import com.ralratra.geneva.j2ee.address.AddressService;
import com.ralratra.geneva.j2ee.bill.BillService;
import com.ralratra.geneva.j2ee.billingOffer.BillingOfferService;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffService;
import com.ralratra.geneva.j2ee.contact.ContactService;
import com.ralratra.geneva.j2ee.contract.ContractPK;
import com.ralratra.geneva.j2ee.contract.ContractService;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractsResult;
import com.ralratra.geneva.j2ee.customer.CustomerService;
import com.ralratra.geneva.j2ee.eventSource.EventSourceService;
import com.ralratra.geneva.j2ee.oneTimeCharge.OneTimeChargeService;
import com.ralratra.geneva.j2ee.onlineQuery.OnlineQueryService;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceService;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateService;
import com.ralratra.geneva.j2ee.product.ProductService;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.geneva.j2ee.subscription.SubscriptionService;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.platform.ThreadLocalSecurityContext;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Data access for subscription work. The private helpers run on a Connection supplied by the
 * caller, so their statements share that caller's connection and transaction. Each ECA service
 * reference is looked up lazily from ServiceLocator unless a setter has injected one first.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport{
	
    /**
     * Terminates the contract that each given product instance breaks as of terminationDtm, and
     * writes one audit row per terminated contract. A product instance with no such contract is
     * skipped without error. Only the first contract returned is terminated.
     */
    private void terminateContract(ProductInstancePK[] productInstancePKArray, boolean earlyTerminationSurchargeBoo, 
    		long terminationDtm, Connection connection, IntegratorContext_1 integratorContext ) 
	throws ApplicationException, java.sql.SQLException, RemoteException, ParameterException {

		CallableStatement dbCall = null;
		// The procedure takes the surcharge flag as a one-character "T" or "F" string.
		String earlyTermSurchargeBoo = earlyTerminationSurchargeBoo == true ? "T" : "F";
		String sql = "{ call geneva_admin.gnvContract.terminateContract2NC(?,?,?,?,?,?)}";
		
		try {
			// One CallableStatement is prepared once and reused for every product instance. All
			// six parameters are set again before each execute, so nothing carries over between
			// iterations.
			dbCall = connection.prepareCall(sql);
			for(int i=0; i < productInstancePKArray.length;i++){
				
				ProductInstancePK productInstancePK = productInstancePKArray[i];
				ContractsResult contractResult = getContractService().readContractsBrokenByProduct_5_1(1, productInstancePK, terminationDtm);
				
				// A null or empty data set means there is nothing to terminate for this product
				// instance.
				if(null!=contractResult.getDataSet() && contractResult.getDataSet().length >= 1 ){
		
					// Binding is positional, so the order of these six calls must match the
					// procedure's parameter order.
					int index =0;
					index++;
					PersisterUtils.setVarchar20("customerRef", dbCall, index, contractResult.getDataSet()[0].getCustomerRef());
					index++;
					PersisterUtils.setNumber9("contractSeq", dbCall, index, contractResult.getDataSet()[0].getContractSeq());
					index++;
					// The same instant is bound twice: once as a date for the contract and once as
					// a timestamp for the product.
					PersisterUtils.setDate("contractTermDat", dbCall, index, terminationDtm);
					index++;
					PersisterUtils.setTimestamp("productTermDtm", dbCall, index, terminationDtm);
					index++;
					PersisterUtils.setVarchar1("earlyTermSurchargeBoo", dbCall, index, earlyTermSurchargeBoo);
					index++;
					PersisterUtils.setVarchar255Nullable("earlyTermReasonTxt", dbCall, index, "Contracted service terminated.");
							

					dbCall.execute();
					// The audit row is written right after each termination, on the same
					// connection.
					createLoggingInformation(integratorContext,"terminateContract",contractResult.getDataSet()[0].getContractPK(),connection);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// Only the message is kept in the ApplicationException; the stack trace goes to
			// standard error.
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbCall != null) {
					dbCall.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}
    
    /**
     * Appends one audit-trail row for a contract operation. The SQL has 21 placeholders, and the
     * 21 index increments below must stay in step with them and with the procedure's parameter
     * order.
     */
    private void createLoggingInformation(IntegratorContext_1 integratorContext,String methodName, ContractPK contractPK, Connection conn) throws ApplicationException,
	java.sql.SQLException {

		CallableStatement dbCall = null;
		int index = 0;
		
		String sql = "{ call rb_custom.cspotchargeforDANO.appendECAAuditTrailXtra2(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		try {
			
			dbCall = conn.prepareCall(sql);			
			
			index++;
			PersisterUtils.setTimestamp("createdDtm", dbCall, index, getSystemDate(conn));
		
			index++;
			// A null integratorContext, or a null field in it, binds SQL NULL. The same applies to
			// each external-context parameter below.
			PersisterUtils.setVarchar150Nullable("requestId", dbCall, index, integratorContext==null || integratorContext.getRequestId()==null?null:integratorContext.getRequestId());
			
			index++;
			PersisterUtils.setVarchar40("ecaServiceName", dbCall, index, "Contract");
			
			index++;
			PersisterUtils.setVarchar40("ecaMethodName", dbCall, index, methodName);
			
			index++;
			PersisterUtils.setVarchar150Nullable("externameAPICallId", dbCall, index, integratorContext==null || integratorContext.getExternalAPICallId()==null?null:integratorContext.getExternalAPICallId());
			
			index++;
			PersisterUtils.setVarchar150Nullable("externalBusinessTxId", dbCall, index, integratorContext==null || integratorContext.getExternalBusinessTransactionId()==null?null:integratorContext.getExternalBusinessTransactionId());
			
			index++;
			PersisterUtils.setVarchar150Nullable("externalUserName", dbCall, index, integratorContext==null || integratorContext.getExternalUserName()==null?null:integratorContext.getExternalUserName());
			
			index++;
			PersisterUtils.setVarchar150Nullable("externalTimestamp", dbCall, index, integratorContext==null || integratorContext.getExternalTimestamp()==null?null:integratorContext.getExternalTimestamp());
			
			ThreadLocalSecurityContext t = new ThreadLocalSecurityContext();
			// The J2EE user comes from the thread's security context. The Geneva user is fixed to
			// "rb_custom".
			String userName = t.getUserPrincipal().getName();	
			index++;
			PersisterUtils.setVarchar30Nullable("genevaUser", dbCall, index, "rb_custom");
			
			index++;
			PersisterUtils.setVarchar30Nullable("j2eeUserName", dbCall, index, userName);
			
			index++;
			PersisterUtils.setVarchar20("customerRef", dbCall, index, contractPK.getCustomerRef());
			
			index++;
			PersisterUtils.setVarchar20Nullable("accountNum", dbCall, index, null);
			
			index++;
			PersisterUtils.setVarchar40("serviceName", dbCall, index, "Contract");
			
			index++;
			PersisterUtils.setVarchar40("methodName", dbCall, index, methodName);
			
			index++;
			PersisterUtils.setVarchar30Nullable("changeType", dbCall, index, null);
			
			index++;
			PersisterUtils.setVarchar30Nullable("pkNames", dbCall, index,null);
			
			index++;
			// The key is rendered as "customerRef,contractSeq". For example, customer "C1" with
			// sequence 3 gives "C1,3". The same string is bound for the old and new data values.
			PersisterUtils.setVarchar100Nullable("pkValues", dbCall, index, contractPK.getCustomerRef()+","+contractPK.getContractSeq());
			
			index++;
			PersisterUtils.setVarchar30Nullable("dataNames", dbCall, index, null);
			
			index++;
			PersisterUtils.setVarchar100Nullable("oldDataValues", dbCall, index, contractPK.getCustomerRef()+","+contractPK.getContractSeq());
			
			index++;
			PersisterUtils.setVarchar100Nullable("newDataValues", dbCall, index, contractPK.getCustomerRef()+","+contractPK.getContractSeq());
			
			index++;
			// Marks this audit row as coming from the contract path.
			PersisterUtils.setVarchar1("callFromContract", dbCall, index, "T");
			
			dbCall.execute();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbCall != null) {
					dbCall.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}

    /**
     * The lazy getters below all follow one pattern. If the field is null, they fetch the bean by
     * its "ECA_..." name and cache it. Any lookup failure is rethrown as ApplicationException
     * carrying only the message. A non-null value set through a setter is never replaced.
     */
    ProductInstanceService productInstanceService = null;
	public ProductInstanceService getProductInstanceService() throws ApplicationException {
		if (productInstanceService != null)
			return productInstanceService;

		try {
			productInstanceService = (ProductInstanceService) ServiceLocator.getInstance().getBean("ECA_ProductInstance");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return productInstanceService;
	}

	public void setProductInstanceService(ProductInstanceService productInstanceService)  {
		this.productInstanceService = productInstanceService;
	}
	
	ContactService contactService = null;
	public ContactService getContactService() throws ApplicationException {
		if (contactService != null)
			return contactService;

		try {
			contactService = (ContactService) ServiceLocator.getInstance().getBean("ECA_Contact");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return contactService;
	}
	
	public void setContactService(ContactService contactService)  {
		this.contactService = contactService;
	}

	AddressService addressService = null;
	public AddressService getAddressService() throws ApplicationException {
		if (addressService != null)
			return addressService;

		try {
			addressService = (AddressService) ServiceLocator.getInstance().getBean("ECA_Address");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return addressService;
	}

	public void setAddressService(AddressService addressService)  {
		this.addressService = addressService;
	}

	BillingTariffService billingTariffService = null;

	public void setBillingTariffService(BillingTariffService billingTariffService) {
		this.billingTariffService = billingTariffService;
	}

	public BillingTariffService getBillingTariffService() throws ApplicationException {
		if (billingTariffService != null)
			return billingTariffService;

		try {
			billingTariffService = (BillingTariffService) ServiceLocator.getInstance().getBean("ECA_BillingTariff");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return billingTariffService;
	}
	
	SubscriptionService subscriptionService = null;
	public SubscriptionService getSubscriptionService() throws ApplicationException {
		if (subscriptionService != null)
			return subscriptionService;

		try {
			subscriptionService = (SubscriptionService) ServiceLocator.getInstance().getBean("ECA_Subscription");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return subscriptionService;
	}


	/**
	 * Only rows with status 'TX' are read. Their effective_dtm is taken as the subscription's
	 * termination time.
	 */
	private String GET_SUBSCRIPTION_TERM_DATE = "select effective_dtm from custproductstatus where customer_ref = ? and product_seq = ? and product_status = 'TX' " ;

	/**
	 * Returns the termination time in epoch milliseconds, or Long.MIN_VALUE when no 'TX' row
	 * exists. Callers must treat that value as "not terminated".
	 */
	private long getSubscriptionTermDate(String customerRef, int subscriptionSeq,Connection conn ) 
			 throws NullParameterException,NoSuchEntityException, ApplicationException, ParameterException, java.sql.SQLException 
	{

		long subscriptionTermDate = Long.MIN_VALUE;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = conn.prepareStatement(GET_SUBSCRIPTION_TERM_DATE);
			PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
			PersisterUtils.setNumber9("subscriptionSeq", stmt, 2, subscriptionSeq);

			 rs = stmt.executeQuery();
			 // If several rows match, the last one read wins.
			 for (; rs.next(); ) {
				Timestamp subscriptionTermDate1 = rs.getTimestamp(1);
				 subscriptionTermDate = subscriptionTermDate1.getTime();
			}
		}
		finally {
			// Closes the result set before its statement. A close failure is rethrown as
			// ApplicationException. An SQLException from the query itself propagates unwrapped.
			try {
				if (rs != null) rs.close();
				if( stmt !=null) stmt.close();
			}
			catch (Exception innerEx) {
				throw new ApplicationException(innerEx.getMessage());
			}
		}
		
		return subscriptionTermDate;
	}

	public void setSubscriptionService(SubscriptionService subscriptionService)  {
		this.subscriptionService = subscriptionService;
	}
	
	ContractService contractService = null;
	public ContractService getContractService() throws ApplicationException {
		if (contractService != null)
			return contractService;

		try {
			contractService = (ContractService) ServiceLocator.getInstance().getBean("ECA_Contract");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return contractService;
	}
	
	public void setContractService(ContractService contractService)  {
		this.contractService = contractService;
	}
	
	AccountService accountService = null;
	public AccountService getAccountService() throws ApplicationException {
		if (accountService != null)
			return accountService;

		try {
			accountService = (AccountService) ServiceLocator.getInstance().getBean("ECA_Account");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return accountService;
	}
	
	
	/**
	 * Returns one account number linked to the customer's product sequence, or null when no row
	 * matches.
	 */
	private String getAccountNumForSubscription(String customerRef, int productSeq, Connection conn ) 
	throws NullParameterException,NoSuchEntityException, ApplicationException, ParameterException, java.sql.SQLException 
	{

		String accountNumber = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try 
		{
			stmt = conn.prepareStatement("select account_num from custproductdetails where customer_ref = ? and product_seq = ? and rownum = 1 order by account_num desc");
			PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
			PersisterUtils.setNumber9("productSeq", stmt, 2, productSeq);

			rs = stmt.executeQuery();
			// At most one row can come back because of the rownum = 1 filter, so the loop assigns
			// at most once.
			for (; rs.next(); ) 
			{
				accountNumber = rs.getString(1);
			}

		} 
		finally 
		{
			try {
				if (rs != null) rs.close();
				if( stmt !=null) stmt.close();
			}
			catch (Exception innerEx) {
				throw new ApplicationException(innerEx.getMessage());
			}
		}

		return accountNumber;

	}
	
	
	public void setAccountService(AccountService accountService)  {
		this.accountService = accountService;
	}
	
	CustomerService customerService = null;
	public CustomerService getCustomerService() throws ApplicationException {
		if (customerService != null)
			return customerService;

		try {
			customerService = (CustomerService) ServiceLocator.getInstance().getBean("ECA_Customer");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return customerService;
	}
	
	public void setCustomerService(CustomerService customerService)  {
		this.customerService = customerService;
	}
	
	EventSourceService eventSourceService = null;
	public EventSourceService getEventSourceService() throws ApplicationException {
		if (eventSourceService != null)
			return eventSourceService;

		try {
			eventSourceService = (EventSourceService) ServiceLocator.getInstance().getBean("ECA_EventSource");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return eventSourceService;
	}
	
	public void setEventSourceService(EventSourceService eventSourceService)  {
		this.eventSourceService = eventSourceService;
	}
	
	OverridePriceService overridePriceService = null;
	public OverridePriceService getOverridePriceService() throws ApplicationException {
		if (overridePriceService != null)
			return overridePriceService;

		try {
			overridePriceService = (OverridePriceService) ServiceLocator.getInstance().getBean("ECA_OverridePrice");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return overridePriceService;
	}
	
	public void setOverridePriceService(OverridePriceService overridePriceService)  {
		this.overridePriceService = overridePriceService;
	}
	
	OverrideRateService overrideRateService = null;
	public OverrideRateService getOverrideRateService() throws ApplicationException {
		if (overrideRateService != null)
			return overrideRateService;

		try {
			overrideRateService = (OverrideRateService) ServiceLocator.getInstance().getBean("ECA_OverrideRate");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return overrideRateService;
	}
	
	public void setOverrideRateService(OverrideRateService overrideRateService)  {
		this.overrideRateService = overrideRateService;
	}
	
	ProductService productService = null;
	public ProductService getProductService() throws ApplicationException {
		if (productService != null)
			return productService;

		try {
			productService = (ProductService) ServiceLocator.getInstance().getBean("ECA_Product");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return productService;
	}
	
	public void setProductService(ProductService productService)  {
		this.productService = productService;
	}
	
	BillingOfferService billingOfferService = null;
	public BillingOfferService getBillingOfferService() throws ApplicationException {
		if (billingOfferService != null)
			return billingOfferService;

		try {
			billingOfferService = (BillingOfferService) ServiceLocator.getInstance().getBean("ECA_BillingOffer");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return billingOfferService;
	}
	
	public void setBillingOfferService(BillingOfferService billingOfferService)  {
		this.billingOfferService = billingOfferService;
	}
	
	OnlineQueryService onlineQueryService = null;
	public OnlineQueryService getOnlineQueryService() throws ApplicationException {
		if (onlineQueryService != null)
			return onlineQueryService;

		try {
			onlineQueryService = (OnlineQueryService) ServiceLocator.getInstance().getBean("ECA_OnlineQuery");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return onlineQueryService;
	}
	
	public void setOnlineQueryService(OnlineQueryService onlineQueryService)  {
		this.onlineQueryService = onlineQueryService;
	}
	
	BillService billService = null;
	public BillService getBillService() throws ApplicationException {
		if (billService != null)
			return billService;

		try {
			billService = (BillService) ServiceLocator.getInstance().getBean("ECA_Bill");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return billService;
	}
	
	public void setBillService(BillService billService)  {
		this.billService = billService;
	}
	
	OneTimeChargeService oneTimeChargeService = null;
	public OneTimeChargeService getOneTimeChargeService() throws ApplicationException {
		if (oneTimeChargeService != null)
			return oneTimeChargeService;

		try {
			oneTimeChargeService = (OneTimeChargeService) ServiceLocator.getInstance().getBean("ECA_OneTimeCharge");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return oneTimeChargeService;
	}
	
	public void setOneTimeChargeService(OneTimeChargeService oneTimeChargeService)  {
		this.oneTimeChargeService = oneTimeChargeService;
	}
}
