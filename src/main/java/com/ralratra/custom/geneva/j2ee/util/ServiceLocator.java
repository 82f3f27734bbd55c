package com.ralratra.custom.geneva.j2ee.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Hands out the platform's Spring beans (the "ECA_..." services) from the platform's
 * pf-core-spring.xml, which is loaded once, on the first lookup.
 */
public final class ServiceLocator
{
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ApplicationContext context;

    private ServiceLocator()
    {}

    public static ServiceLocator getInstance()
    {
        return INSTANCE;
    }

    public Object getBean(String name)
    {
        return getContext().getBean(name);
    }

    /**
     * Synchronized so that concurrent first lookups build only one context. Every lookup takes the
     * lock, and a load that throws leaves context null, so the next lookup tries again.
     */
    private synchronized ApplicationContext getContext()
    {
        if (context == null)
        {
            context = new ClassPathXmlApplicationContext("pf-core-spring.xml");
        }
        return context;
    }
}
