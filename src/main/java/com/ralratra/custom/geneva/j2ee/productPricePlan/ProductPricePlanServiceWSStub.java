/*
 * Client-side ProductPricePlanService that forwards calls to a remote endpoint through an Axis
 * binding. Each call packs its arguments into an input structure and validates it locally before
 * anything is sent. The Axis wrapper exceptions for parameter and application errors are turned
 * back into the checked exceptions that the interface declares.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ParameterException_Axis;
import com.ralratra.intrface.iml.axis.BaseWSStub;
import com.ralratra.platform.ApplicationException;
import com.ralratra.platform.ApplicationException_Axis;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class ProductPricePlanServiceWSStub extends BaseWSStub implements ProductPricePlanService {

   ProductPricePlanServiceAxisBinding _binding = null;

   public ProductPricePlanServiceWSStub( URL _endpointURL ) throws AxisFault {
      setRootBinding( new ProductPricePlanServiceAxisBinding( _endpointURL ));
      // Keeps a typed reference to the binding just registered as root, so calls need no cast.
      _binding = (ProductPricePlanServiceAxisBinding) getRootBinding();
   }

   public ProductPricePlanData[] getAllProductPricePlans(IntegratorContext_1 _integratorContext, int _invoicingCompanyId, String _productFamily) throws RemoteException, ParameterException, ApplicationException
   {
      try {
         try {
            GetAllProductPricePlansInput inp = new GetAllProductPricePlansInput(_integratorContext,_invoicingCompanyId,_productFamily);
            // Checks required fields before the network call, so missing values fail locally
            // without a round trip.
            inp.clientValidate();
            return _binding.getAllProductPricePlans(inp).getGetAllProductPricePlansResult();
         } catch ( ParameterException_Axis _ex ) {
            // The Axis fault carries a rebuilt server exception; the cast assumes it matches the
            // wrapper's kind.
            throw (ParameterException) _ex.getReconstructedEJBException();
         } catch ( ApplicationException_Axis _ex ) {
            throw (ApplicationException) _ex.getReconstructedEJBException();
         } 
         } catch ( Throwable e ) { throw e; }
         }
        
      }
