/*
 * Local service contract for account attribute history, identified to the integration layer by a
 * service ID and a component ID; AccountServiceDao has methods with the same signatures.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

public interface AccountServiceLocalService extends AccountServiceService {

	public static final String IML_SERVICE_ID = "AccountService";

	public static final String IML_COMPONENT_ID = "CUSTOMECA";

	/**
	 * The date and field-array arguments follow the Long.MIN_VALUE and null conventions that the
	 * DAO checks.
	 */
	public abstract void createModifyOrDeleteAccountAttributesHistory(
			IntegratorContext_1 integratorContext, AccountPK accountPK,
			long oldEffectiveDtm, AttributeField[] oldAttributeFields,
			long newEffectiveDtm, AttributeField[] newAttributeFields)
					throws ParameterException, NoSuchEntityException,
					ApplicationException;

	public QueryAllAccountAttributeHistoryResult_1 queryAllAccountAttributeHistory(
			IntegratorContext_1 context, AccountPK accPk)
					throws ParameterException, NoSuchEntityException,
					ApplicationException;
}
