/*
 * EJB home whose create method returns a ProductInstanceServiceSession or fails with
 * CreateException or RemoteException.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.pla.iml.BaseSessionHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface ProductInstanceServiceSessionHome extends BaseSessionHome {

    ProductInstanceServiceSession create() throws RemoteException, CreateException;

}
