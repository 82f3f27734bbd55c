package com.ralratra.geneva.j2ee.customer;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.geneva.j2ee.customer.r5_3.QueryCustomerResult;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/** Stand-in for the billing platform's customer service (bean ECA_Customer): a customer is a CUSTOMER row. */
public class CustomerService extends JdbcDaoSupport {

    public QueryCustomerResult queryCustomer_6(IntegratorContext_1 integratorContext, CustomerDataJoin customerDataJoin,
            CustomerPK customerPK, long effectiveDtm, int hintNbl) throws ApplicationException {
        if (getJdbcTemplate().queryForObject("select count(*) from customer where customer_ref = ?", Integer.class,
            customerPK.getCustomerRef()) == 0) {
            throw new NoSuchEntityException("Customer " + customerPK.getCustomerRef() + " does not exist");
        }
        QueryCustomerResult result = new QueryCustomerResult();
        result.setCustomerPK(customerPK);
        return result;
    }

    /**
     * Checks that the calling user may see the customer. The stand-in platform keeps no users or
     * roles, so every caller may see every customer.
     */
    public void userCustomerAuthorisationCheck_5_1(CustomerPK customerPK) throws ApplicationException {
    }
}
