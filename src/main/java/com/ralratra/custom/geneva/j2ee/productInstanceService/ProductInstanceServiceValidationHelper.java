/*
 * Server-side validation helpers for the two service operations. For each operation, one method
 * packs the raw arguments into the generated input wrapper, and a second builds that wrapper and
 * walks its fields with the shared server validation visitor. A ValidationException raised during
 * the walk is unwrapped to its ParameterException cause. On success the validated wrapper is
 * returned, so a caller can reuse it instead of building another.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ServerValidateFieldsVisitor;
import com.ralratra.iml.commonIML.ValidationException;

public class ProductInstanceServiceValidationHelper {

    /**
     * A pure factory method that only constructs the wrapper and performs no checks.
     */
    public static CreateModifyOrDeleteCustProdInstAttrHistoryInput getCreateModifyOrDeleteCustProdInstAttrHistoryInputWrapper(
        IntegratorContext_1 integratorContext,
        ProductInstancePK productInstancePK, long oldEffectiveDtmNbl,
        HistoriedProductInstanceAttrData oldAttributeFields,
        long newEffectiveDtmNbl,
        HistoriedProductInstanceAttrData newAttributeFields) {
        return new CreateModifyOrDeleteCustProdInstAttrHistoryInput(
                    integratorContext, productInstancePK, oldEffectiveDtmNbl, oldAttributeFields, newEffectiveDtmNbl,
                    newAttributeFields);
    }

    public static CreateModifyOrDeleteCustProdInstAttrHistoryInput validateCreateModifyOrDeleteCustProdInstAttrHistoryInput(
        IntegratorContext_1 integratorContext,
        ProductInstancePK productInstancePK, long oldEffectiveDtmNbl,
        HistoriedProductInstanceAttrData oldAttributeFields,
        long newEffectiveDtmNbl,
        HistoriedProductInstanceAttrData newAttributeFields)
        throws ParameterException {
        // A validator instance is obtained for each validation call.
        ServerValidateFieldsVisitor validationVisitor = ServerValidateFieldsVisitor.getValidator();
        CreateModifyOrDeleteCustProdInstAttrHistoryInput inputWrapper = getCreateModifyOrDeleteCustProdInstAttrHistoryInputWrapper(
            integratorContext, productInstancePK, oldEffectiveDtmNbl, oldAttributeFields, newEffectiveDtmNbl,
            newAttributeFields);

        try {
            // The visitor visits each field of the wrapper and signals the first failure by
            // throwing ValidationException.
            inputWrapper.acceptFields(validationVisitor);
        } catch (ValidationException ex) {
            // The cause is cast to ParameterException so that callers see the checked exception
            // declared in the signature rather than the visitor's exception type.
            throw (ParameterException) ex.getCause();
        }

        // Reached only when every field passes, so the returned wrapper holds arguments that have
        // already been checked.
        return inputWrapper;
    }

    public static QueryAllProductInstanceAttributeHistoryInput getQueryAllProductInstanceAttributeHistoryInputWrapper(
        IntegratorContext_1 integratorContext,
        ProductInstancePK productInstancePK, String subscriptionId,
        String attributeValue) {
        return new QueryAllProductInstanceAttributeHistoryInput(
                    integratorContext, productInstancePK, subscriptionId, attributeValue);
    }

    public static QueryAllProductInstanceAttributeHistoryInput validateQueryAllProductInstanceAttributeHistoryInput(
        IntegratorContext_1 integratorContext,
        ProductInstancePK productInstancePK, String subscriptionId,
        String attributeValue) throws ParameterException {
        ServerValidateFieldsVisitor validationVisitor = ServerValidateFieldsVisitor.getValidator();
        QueryAllProductInstanceAttributeHistoryInput inputWrapper = getQueryAllProductInstanceAttributeHistoryInputWrapper(
            integratorContext, productInstancePK, subscriptionId, attributeValue);

        try {
            // Same visitor walk and exception unwrapping as the update validation, applied to the
            // query's four arguments.
            inputWrapper.acceptFields(validationVisitor);
        } catch (ValidationException ex) {
            throw (ParameterException) ex.getCause();
        }

        return inputWrapper;
    }
}
