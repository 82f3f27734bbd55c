/*
 * Client-side proxy that sends account service calls to a remote endpoint through an Axis binding
 * created in the constructor. Each method packs its arguments into the request wrapper, runs
 * clientValidate on it and sends it. Axis fault wrappers are turned back into the checked
 * exceptions the interface declares, using the exception each wrapper reconstructs.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.ApplicationException_Axis;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NoSuchEntityException_Axis;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ParameterException_Axis;
import com.ralratra.intrface.iml.axis.BaseWSStub;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class AccountServiceServiceWSStub extends BaseWSStub implements AccountServiceService {

	/**
	 * Typed view of the root binding, set once in the constructor; every call goes through it.
	 */
	AccountServiceServiceAxisBinding _binding = null;
	
    public AccountServiceServiceWSStub(URL _endpointURL) throws AxisFault{
        setRootBinding(new AccountServiceServiceAxisBinding(_endpointURL));
        // Read back through the base class and cast to the concrete binding type.
        _binding = (AccountServiceServiceAxisBinding)getRootBinding();                 
        
    }
    
    
    public void createModifyOrDeleteAccountAttributesHistory(IntegratorContext_1 _integratorContext, AccountPK _accountPK, long _oldEffectiveDtmNbl, AttributeField[] _oldAttributeFields, long _newEffectiveDtmNbl, AttributeField[] _newAttributeFields)
        throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException{
        try{    
            try{
                CreateModifyOrDeleteAccountAttributesHistoryInput inp = new CreateModifyOrDeleteAccountAttributesHistoryInput(_integratorContext,_accountPK,_oldEffectiveDtmNbl,_oldAttributeFields,_newEffectiveDtmNbl,_newAttributeFields);
                // Any exception thrown here stops the call before the binding sends anything.
                inp.clientValidate();
                _binding.createModifyOrDeleteAccountAttributesHistory(inp);
            }catch (ParameterException_Axis _ex){
	            // The reconstructed exception is cast to the declared type.
	            throw (ParameterException)_ex.getReconstructedEJBException();
	        }catch (NoSuchEntityException_Axis _ex){
	            // Same reconstruction as above, for a missing entity.
	            throw (NoSuchEntityException)_ex.getReconstructedEJBException();
	        }catch (ApplicationException_Axis _ex){
	            throw (ApplicationException)_ex.getReconstructedEJBException();
	        }
        }catch(Throwable e){
            // Rethrown unchanged; Java's precise rethrow rule accepts this because only the
            // declared checked exceptions and unchecked ones can reach here.
            throw e;
        }}
    
    
    public QueryAllAccountAttributeHistoryResult_1 queryAllAccountAttributeHistory(IntegratorContext_1 _integratorContext, AccountPK _accountPK)
        throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException{
        try{    
            try{
                QueryAllAccountAttributeHistoryInput inp = new QueryAllAccountAttributeHistoryInput(_integratorContext,_accountPK);
                inp.clientValidate();
                // The response wrapper is unwrapped so callers get the result object itself.
                return _binding.queryAllAccountAttributeHistory(inp).getQueryAllAccountAttributeHistoryResult();
            }catch (ParameterException_Axis _ex){
	            throw (ParameterException)_ex.getReconstructedEJBException();
	        }catch (NoSuchEntityException_Axis _ex){
	            throw (NoSuchEntityException)_ex.getReconstructedEJBException();
	        }catch (ApplicationException_Axis _ex){
	            throw (ApplicationException)_ex.getReconstructedEJBException();
	        }
        }catch(Throwable e){
            throw e;
        }}
    
  

}
