package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.pla.iml.BaseService;

import java.rmi.RemoteException;

/**
 * Service interface. It extends the <code>BaseService</code>
 * and adds the service operations.
 */
public interface CustomerServiceService extends BaseService
{
    /**
     * Component and service ids used to identify this service; CustomerResult uses the same
     * values.
     */
    public final static String IML_SERVICE_ID = "CustomerService";
    public final static String IML_COMPONENT_ID = "CUSTOMECA";

    
    /**
     * Searches for customers by exactly one criterion. <br>The search criteria supported are: <br><ul><li>Customer identifier</li><li>Email address</li><li>Customer name</li><li>Customer address line 1 </li></ul><p>The criteria can only be matched against one of these fields.  <p>At most <code>maxRows</code> customers are returned; the result indicates whether more customers exist.  <br> To fetch the next page, the last CustomerPK received should be passed in as the value of the parameter lastCustomerPKNbl; only customers with a greater customer reference are then returned. </p>
     * @param exactMatchRequired may be true only for the customer name search criterion.
     * @param maxRows maximum number of customers returned; must be at least 1.
     * 
     */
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
            throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException;
    

}
