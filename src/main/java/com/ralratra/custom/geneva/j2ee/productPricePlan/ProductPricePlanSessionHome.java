/*
 * Home interface of the product price plan session bean; create returns a new
 * ProductPricePlanSession or fails with CreateException or RemoteException.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.pla.iml.BaseSessionHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface ProductPricePlanSessionHome extends BaseSessionHome {
	/**
	 * Creates an instance of the ProductPricePlanSession bean.
	 */
	ProductPricePlanSession create() throws RemoteException, CreateException;
}
