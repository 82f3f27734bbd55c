/*
 * A plain in-process implementation of the local service that passes each search, with all its
 * arguments unchanged, to an injected CustomerServiceDao.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

public class CustomerServicePojo implements CustomerServiceLocalService {
	private CustomerServiceDao customerServiceDao;

	/**
	 * @return Returns the customerServiceDao.
	 */
	public CustomerServiceDao getCustomerServiceDao() {
		return customerServiceDao;
	}
	/**
	 * @param customerServiceDao The customerServiceDao to set.
	 */
	public void setCustomerServiceDao(CustomerServiceDao customerServiceDao) {
		// The DAO has to be set before any search is made.
		this.customerServiceDao = customerServiceDao;
	}
	
	public SearchCustomerByCriteriaResult searchCustomerByCriteria(
			IntegratorContext_1 integratorContext, 
			CustomerDataJoin customerDataJoin, 
			Boolean exactMatchRequired, 
			int maxRows, 
			String SSNNbl, 
			String EmailNbl,
			String customerNameNbl, 
			String addressLineNbl, 
			CustomerPK lastCustomerPKNbl)
			throws ParameterException, NoSuchEntityException, ApplicationException {
		// No checks here; argument validation, paging and exception mapping all happen in the DAO,
		// and a missing DAO gives a NullPointerException.
		return this.customerServiceDao.searchCustomerByCriteria(integratorContext, customerDataJoin, exactMatchRequired, maxRows, SSNNbl, EmailNbl, customerNameNbl, addressLineNbl, lastCustomerPKNbl);
	}

}
