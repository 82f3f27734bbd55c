/*
 * Home interface through which clients create account service session beans.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.pla.iml.BaseSessionHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface AccountServiceSessionHome extends BaseSessionHome {

	AccountServiceSession create() throws RemoteException, CreateException;
}
