package com.ralratra.pla.iml;

import javax.ejb.EJBObject;

/** Stand-in for the billing platform's base remote interface of a session bean. */
public interface BaseSession extends EJBObject {
}
