package com.ralratra.logging;

import java.util.logging.Logger;

import javax.ejb.SessionContext;

/** Stand-in for the billing platform's trace of a session bean call on its thread: who called which operation, and for how long. */
public class EJBThreadTrace {

    private static final Logger LOG = Logger.getLogger(EJBThreadTrace.class.getName());

    private final String call;
    private long start;

    public EJBThreadTrace(SessionContext context, String service, String beanClass, String operation) {
        call = service + "." + operation + " (" + beanClass + ") for " + context.getCallerPrincipal().getName();
    }

    public void begin() {
        start = System.currentTimeMillis();
        LOG.fine("begin " + call);
    }

    public void end() {
        LOG.fine("end " + call + " after " + (System.currentTimeMillis() - start) + " ms");
    }
}
