package com.ralratra.pla.iml;

import javax.ejb.EJBHome;

/** Stand-in for the billing platform's base home interface of a session bean. */
public interface BaseSessionHome extends EJBHome {
}
