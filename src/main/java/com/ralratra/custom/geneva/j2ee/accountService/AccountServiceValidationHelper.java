/*
 * Server-side parameter checks for the two account service operations. Each validate method packs
 * its arguments into the same input wrapper the web layer uses and lets a
 * ServerValidateFieldsVisitor visit the wrapper's fields. Any ValidationException is rethrown as
 * the ParameterException it carries as its cause; on success the method returns the wrapper.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ServerValidateFieldsVisitor;
import com.ralratra.iml.commonIML.ValidationException;

public class AccountServiceValidationHelper {
     
  /*
   * Creates the wrapper object for parameter validation.
   */
  public static CreateModifyOrDeleteAccountAttributesHistoryInput getCreateModifyOrDeleteAccountAttributesHistoryInputWrapper(
    IntegratorContext_1 integratorContext,    AccountPK accountPK,
    long oldEffectiveDtmNbl,    AttributeField[] oldAttributeFields,
    long newEffectiveDtmNbl,    AttributeField[] newAttributeFields) 
  {
    // Only builds the wrapper; no checks happen here.
    return 
      new CreateModifyOrDeleteAccountAttributesHistoryInput(
      integratorContext,      accountPK,
      oldEffectiveDtmNbl,      oldAttributeFields,
      newEffectiveDtmNbl,      newAttributeFields
      );
  }
  
  /**
   * Handles validation for Parameters
   * @param integratorContext
   * @param accountPK
   * @param oldEffectiveDtmNbl
   * @param oldAttributeFields
   * @param newEffectiveDtmNbl
   * @param newAttributeFields
   * @return CreateModifyOrDeleteAccountAttributesHistoryInput
   * @throws ParameterException
   */
  public static CreateModifyOrDeleteAccountAttributesHistoryInput validateCreateModifyOrDeleteAccountAttributesHistoryInput(
    IntegratorContext_1 integratorContext,    AccountPK accountPK,
    long oldEffectiveDtmNbl,    AttributeField[] oldAttributeFields,
    long newEffectiveDtmNbl,    AttributeField[] newAttributeFields) 
    throws ParameterException
  {
    ServerValidateFieldsVisitor validationVisitor = ServerValidateFieldsVisitor.getValidator();
    
    CreateModifyOrDeleteAccountAttributesHistoryInput inputWrapper = 
      getCreateModifyOrDeleteAccountAttributesHistoryInputWrapper(
      integratorContext,      accountPK,
      oldEffectiveDtmNbl,      oldAttributeFields,
      newEffectiveDtmNbl,      newAttributeFields
    );

    try{
      // A failed field check surfaces here as ValidationException.
      inputWrapper.acceptFields(validationVisitor);
    }catch(ValidationException ex){        
      // The cause is cast to ParameterException, so a cause of any other type would surface as
      // ClassCastException and a null cause as NullPointerException.
      throw (ParameterException) ex.getCause();
    }

    // The session bean calls this only for its exception and ignores the returned wrapper.
    return inputWrapper;
  }
  /*
   * Creates the wrapper object for parameter validation.
   */
  public static QueryAllAccountAttributeHistoryInput getQueryAllAccountAttributeHistoryInputWrapper(
    IntegratorContext_1 integratorContext,    AccountPK accountPK) 
  {
    // Like the update's wrapper factory, this performs no validation.
    return 
      new QueryAllAccountAttributeHistoryInput(
      integratorContext,      accountPK
      );
  }
  
  /**
   * Handles validation for Parameters
   * @param integratorContext
   * @param accountPK
   * @return QueryAllAccountAttributeHistoryInput
   * @throws ParameterException
   */
  public static QueryAllAccountAttributeHistoryInput validateQueryAllAccountAttributeHistoryInput(
    IntegratorContext_1 integratorContext,    AccountPK accountPK) 
    throws ParameterException
  {
    ServerValidateFieldsVisitor validationVisitor = ServerValidateFieldsVisitor.getValidator();
    
    QueryAllAccountAttributeHistoryInput inputWrapper = 
      getQueryAllAccountAttributeHistoryInputWrapper(
      integratorContext,      accountPK
    );

    try{
      // Same visitor pass as the update, over the query wrapper's fields.
      inputWrapper.acceptFields(validationVisitor);
    }catch(ValidationException ex){        
      throw (ParameterException) ex.getCause();
    }

    return inputWrapper;
  }
}
