package com.ralratra.pla.iml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the billing platform's base of its session beans: keeps the session context,
 * calls onEjbCreate() when the container creates the bean, and gives the bean the Spring context
 * of the platform's pf-core-spring.xml and the bean's own package's ejb-service-spring.xml.
 */
public abstract class BaseSessionImpl implements SessionBean {

    private static final Map<String, BeanFactory> BEAN_FACTORIES = new ConcurrentHashMap<String, BeanFactory>();

    private SessionContext sessionContext;

    public abstract void onEjbCreate();

    public void ejbCreate() {
        onEjbCreate();
    }

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public BeanFactory getBeanFactory() {
        return BEAN_FACTORIES.computeIfAbsent(getClass().getPackage().getName().replace('.', '/'),
            path -> new ClassPathXmlApplicationContext("pf-core-spring.xml", path + "/ejb-service-spring.xml"));
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
