/*
 * Declares the two account attribute history operations as a remote service contract extending
 * BaseService, adding RemoteException to each signature alongside the parameter, missing-entity
 * and application exceptions.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.pla.iml.BaseService;

import java.rmi.RemoteException;

/**
 * External interface for the service.
 */
public interface AccountServiceService extends BaseService
{
	/**
	 * Interface fields are implicitly public static final; these two values equal _serviceId and
	 * _componentId in the Axis binding and the service and component parts of its namespaces.
	 */
	static String IML_SERVICE_ID = "AccountService";
	static String IML_COMPONENT_ID = "CUSTOMECA";
	
	/**
	 * The old and new effective times and attribute arrays are passed side by side so a single
	 * call can describe a change from one set of values to another.
	 */
	public void createModifyOrDeleteAccountAttributesHistory(IntegratorContext_1 integratorContext, AccountPK accountPK, long oldEffectiveDtm, AttributeField[] oldAttributeFields, long newEffectiveDtm, AttributeField[] newAttributeFields) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException;
	
	public QueryAllAccountAttributeHistoryResult_1 queryAllAccountAttributeHistory(IntegratorContext_1 context, AccountPK accPk) throws RemoteException, ParameterException, NoSuchEntityException, ApplicationException;

}
