/*
 * Implements the local account service by passing each call, with its arguments unchanged, to an
 * injected AccountServiceDao and returning or throwing whatever the DAO returns or throws. The DAO
 * reference is the only state, so it must be set through setAccountServiceDao before either
 * service method runs.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

/**
 * Local account service implementation that delegates to the AccountServiceDao.
 */

public class AccountServicePojo implements AccountServiceLocalService {
	
	/**
	 * Holds the DAO that every service method uses; it stays null until the setter is called, and
	 * a call made before then throws NullPointerException.
	 */
	private AccountServiceDao accountServiceDao;
	
	public AccountServiceDao getAccountServiceDao() {
		return accountServiceDao;
	}

	public void setAccountServiceDao(AccountServiceDao accountServiceDao) {
		this.accountServiceDao = accountServiceDao;
	}

	/**
	 * Returns the DAO's history result object as is, so its contents depend entirely on the DAO.
	 */
	public QueryAllAccountAttributeHistoryResult_1 queryAllAccountAttributeHistory(IntegratorContext_1 context, AccountPK accPk) throws ParameterException, NoSuchEntityException, ApplicationException{
		return accountServiceDao.queryAllAccountAttributeHistory(context,accPk);
	}
	
	/**
	 * Forwards the old and new effective times and attribute arrays in the same order the DAO
	 * declares them; any validation of the two value sets is left to the DAO.
	 */
	public void createModifyOrDeleteAccountAttributesHistory(IntegratorContext_1 integratorContext, AccountPK accountPK, long oldEffectiveDtm, AttributeField[] oldAttributeFields, long newEffectiveDtm, AttributeField[] newAttributeFields) throws ParameterException, NoSuchEntityException, ApplicationException{
		 accountServiceDao.createModifyOrDeleteAccountAttributesHistory(integratorContext,accountPK,oldEffectiveDtm,oldAttributeFields,newEffectiveDtm,newAttributeFields);
	}
	
	
	
    
}
