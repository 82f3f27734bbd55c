/*
 * The local form of the customer service, which redeclares the search operation without
 * RemoteException so in-process callers need not handle it. Its ID constants have the same values
 * as those of CustomerServiceService.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

/**
 * Local service interface. It extends the <code>CustomerServiceService</code>
 * and redeclares the service operations without <code>RemoteException</code>
 */
public interface CustomerServiceLocalService extends CustomerServiceService
{
    /**
     * These constants hide the inherited ones of the same name, with equal values.
     */
    public final static String IML_SERVICE_ID = "CustomerService";
    public final static String IML_COMPONENT_ID = "CUSTOMECA";

    
    public SearchCustomerByCriteriaResult searchCustomerByCriteria(
            IntegratorContext_1 integratorContext, 
            CustomerDataJoin customerDataJoin, 
            Boolean exactMatchRequired, 
            int maxRows, 
            String SSNNbl, 
            String EmailNbl, 
            String customerNameNbl, 
            String addressLineNbl, 
            CustomerPK lastCustomerPKNbl
            )
            throws ParameterException, NoSuchEntityException, ApplicationException;
    

}
