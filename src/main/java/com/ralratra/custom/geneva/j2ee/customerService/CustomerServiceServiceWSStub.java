/*
 * Client-side web-service stub for the customer search call. It packs the call's arguments into
 * one input structure, checks that structure locally, sends it through an Axis binding and returns
 * the unwrapped result. Fault wrappers that come back over the wire are turned into the checked
 * exceptions declared by CustomerServiceService, so a caller handles the same exceptions as with a
 * local call.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.ApplicationException_Axis;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NoSuchEntityException_Axis;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ParameterException_Axis;
import com.ralratra.intrface.iml.axis.BaseWSStub;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class CustomerServiceServiceWSStub
    extends BaseWSStub
    implements CustomerServiceService
{
    /**
     * Set once in the constructor and used by every call; it is the same object the base class
     * holds as its root binding.
     */
    CustomerServiceServiceAxisBinding _binding = null;

    public CustomerServiceServiceWSStub(URL _endpointURL)
        throws AxisFault
    {
        setRootBinding(new CustomerServiceServiceAxisBinding(_endpointURL));
        // The cast is needed because the base class stores the binding under a more general type.
        _binding = ((CustomerServiceServiceAxisBinding)getRootBinding());
    }

    public SearchCustomerByCriteriaResult searchCustomerByCriteria(IntegratorContext_1 _integratorContext, CustomerDataJoin _customerDataJoin, Boolean _exactMatchRequired, int _maxRows, String _ssnNbl, String _emailNbl, String _customerNameNbl, String _addressLineNbl, CustomerPK _lastCustomerPKNbl)
        throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException
    {
        try {
            try {
                SearchCustomerByCriteriaInput inp = new SearchCustomerByCriteriaInput (_integratorContext, _customerDataJoin, _exactMatchRequired, _maxRows, _ssnNbl, _emailNbl, _customerNameNbl, _addressLineNbl, _lastCustomerPKNbl);
                // Runs the client-side check before any network traffic; for this input it fails
                // when the customer data join is null.
                inp.clientValidate(); 
                return _binding.searchCustomerByCriteria(inp).getSearchCustomerByCriteriaResult();
            }catch (ParameterException_Axis _ex) {
                // Each Axis fault wrapper carries the server-side exception, and unwrapping it
                // restores the declared exception type for the caller.
                throw ((ParameterException)_ex.getReconstructedEJBException()); 
            }catch (NoSuchEntityException_Axis _ex) {
                throw ((NoSuchEntityException)_ex.getReconstructedEJBException()); 
            }catch (ApplicationException_Axis _ex) {
                throw ((ApplicationException)_ex.getReconstructedEJBException()); 
            }
            
        } catch (Throwable e) {
            throw e;
        } 
    }

}
