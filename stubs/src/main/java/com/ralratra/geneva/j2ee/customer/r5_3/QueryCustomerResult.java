package com.ralratra.geneva.j2ee.customer.r5_3;

import com.ralratra.geneva.j2ee.customer.CustomerPK;

/**
 * Stand-in for the billing platform's result of queryCustomer_6: the queried customer's data,
 * here its key. It travels in the project's SOAP messages and EJB calls, so it is a serializable
 * bean: no-arg constructor and a getter/setter pair.
 */
public class QueryCustomerResult implements java.io.Serializable {

    private CustomerPK customerPK;

    public CustomerPK getCustomerPK() {
        return customerPK;
    }

    public void setCustomerPK(CustomerPK customerPK) {
        this.customerPK = customerPK;
    }
}
