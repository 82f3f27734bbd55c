package com.ralratra.platform;

import javax.ejb.SessionContext;

/** Stand-in for the billing platform's holder of the running session bean's container-managed transaction context. */
public class EJBCmtTransactionContext {

    private static final ThreadLocal<SessionContext> EJB_CONTEXT = new ThreadLocal<SessionContext>();

    public static void setEJBContext(SessionContext context) {
        EJB_CONTEXT.set(context);
    }
}
