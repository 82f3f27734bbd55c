/*
 * EJB home interface whose create method returns a new SubscriptionServiceSession and can fail
 * with RemoteException or CreateException.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.pla.iml.BaseSessionHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface SubscriptionServiceSessionHome extends BaseSessionHome
{
	com.ralratra.custom.geneva.j2ee.subscriptionService.SubscriptionServiceSession create() throws RemoteException, CreateException;
}
