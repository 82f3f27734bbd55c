/*
 * Client side of ProductInstanceServiceService that forwards each call over an Axis web service
 * binding. The constructor builds the binding for an endpoint URL and keeps a typed reference to
 * it. Each method packs its arguments into a generated input object, runs that object's client
 * validation and then calls the matching binding operation. The Axis wrapper exceptions
 * ParameterException_Axis, NoSuchEntityException_Axis and ApplicationException_Axis are turned
 * back into the EJB exceptions the interface declares, so callers see the same checked exceptions
 * as with a direct EJB call.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.ApplicationException_Axis;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NoSuchEntityException_Axis;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ParameterException_Axis;
import com.ralratra.intrface.iml.axis.BaseWSStub;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class ProductInstanceServiceServiceWSStub extends BaseWSStub implements ProductInstanceServiceService {

    /**
     * Typed reference to the root binding, used by both service methods; it stays null until the
     * constructor assigns it.
     */
    ProductInstanceServiceServiceAxisBinding _binding = null;

    public ProductInstanceServiceServiceWSStub(URL _endpointURL) throws AxisFault {
        // Registers the binding with BaseWSStub, then reads it back through getRootBinding and
        // casts it to the concrete binding type the service methods call. Any AxisFault raised
        // while building the binding propagates out of the constructor.
        setRootBinding(new ProductInstanceServiceServiceAxisBinding(_endpointURL));
        _binding = (ProductInstanceServiceServiceAxisBinding) getRootBinding();
    }

    /**
     * Deletes, modifies or adds a customer product instance attribute history row through the web service binding.
     * Axis faults are converted back into the matching EJB exceptions.
     * 
     * @param _integratorContext
     *            <code>IntegratorContext</code>
     * @param _productInstancePK
     *            <code>ProductInstancePK</code>
     * @param _oldEffectiveDtmNbl
     *            <code>long</code>
     * @param _oldAttributeFields
     *            <code>HistoriedProductInstanceAttrData</code>
     * @param _newEffectiveDtmNbl
     *            <code>long</code>
     * @param _newAttributeFields
     *            <code>HistoriedProductInstanceAttrData</code>
     */
    public void createModifyOrDeleteCustProdInstAttrHistory(
        IntegratorContext_1 _integratorContext,
        ProductInstancePK _productInstancePK,
        long _oldEffectiveDtmNbl,
        HistoriedProductInstanceAttrData _oldAttributeFields,
        long _newEffectiveDtmNbl,
        HistoriedProductInstanceAttrData _newAttributeFields
    ) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException {

        try {
            try {
                CreateModifyOrDeleteCustProdInstAttrHistoryInput inp =
                    new CreateModifyOrDeleteCustProdInstAttrHistoryInput(_integratorContext, _productInstancePK,
                        _oldEffectiveDtmNbl, _oldAttributeFields, _newEffectiveDtmNbl, _newAttributeFields);
                // Validation runs before the binding call, so if it throws, the binding is never
                // invoked for that request.
                inp.clientValidate();
                // Only the three _Axis types below are translated; any other exception from the
                // binding, such as a RemoteException, passes through unchanged.
                _binding.createModifyOrDeleteCustProdInstAttrHistory(inp);
            } catch (ParameterException_Axis _ex) {
                // The cast narrows the result of getReconstructedEJBException to the checked
                // exception type this method declares.
                throw (ParameterException) _ex.getReconstructedEJBException();
            } catch (NoSuchEntityException_Axis _ex) {
                throw (NoSuchEntityException) _ex.getReconstructedEJBException();
            } catch (ApplicationException_Axis _ex) {
                throw (ApplicationException) _ex.getReconstructedEJBException();
            }

        } catch (Throwable e) {
            // Rethrowing a caught Throwable compiles because Java's precise rethrow limits the
            // checked types to those the try block can throw, and the method declares all of them.
            throw e;
        }
    }

    /**
     * Queries customer product instance attribute history through the web service binding. Axis faults are
     * converted back into the matching EJB exceptions.
     * 
     * @param _integratorContext
     *            <code>IntegratorContext</code>
     * @param _productInstancePK
     *            <code>ProductInstancePK</code>
     * @param _subscriptionId
     *            <code>String</code>
     * @param _attributeValue
     *            <code>String</code>
     * @return <code>QueryAllProdInstAttrHistResult_1</code>
     */
    public QueryAllProdInstAttrHistResult_1 queryAllProductInstanceAttributeHistory(
        IntegratorContext_1 _integratorContext,
        ProductInstancePK _productInstancePK,
        String _subscriptionId,
        String _attributeValue
    ) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException {

        try {
            try {
                // Same flow as the update call: build the input, validate it locally, call the
                // binding, translate the Axis exceptions.
                QueryAllProductInstanceAttributeHistoryInput inp =
                    new QueryAllProductInstanceAttributeHistoryInput(_integratorContext, _productInstancePK,
                        _subscriptionId, _attributeValue);
                inp.clientValidate();
                // The binding returns an output wrapper, and this unwraps it to the
                // QueryAllProdInstAttrHistResult_1 that the interface returns.
                return _binding.queryAllProductInstanceAttributeHistory(inp).getQueryAllProdInstAttrHistResult();
            } catch (ParameterException_Axis _ex) {
                throw (ParameterException) _ex.getReconstructedEJBException();
            } catch (NoSuchEntityException_Axis _ex) {
                throw (NoSuchEntityException) _ex.getReconstructedEJBException();
            } catch (ApplicationException_Axis _ex) {
                throw (ApplicationException) _ex.getReconstructedEJBException();
            }

        } catch (Throwable e) {
            throw e;
        }
    }

}
