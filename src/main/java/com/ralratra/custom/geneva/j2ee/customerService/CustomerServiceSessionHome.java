/*
 * Home interface for the customer service session bean; create() returns a new session and can
 * fail with a remote or create error.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.pla.iml.BaseSessionHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface CustomerServiceSessionHome
    extends BaseSessionHome
{


    public CustomerServiceSession create()
        throws RemoteException, CreateException;

}
