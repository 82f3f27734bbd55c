package com.ralratra.intrface.iml.axis;

import com.ralratra.base.BaseException_Axis;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.axis.MessageContext;
import org.apache.axis.providers.java.RPCProvider;

/**
 * Stand-in for the billing platform's Axis provider of its web services: Axis's RPC provider,
 * except that a checked exception of the platform thrown by the service reaches the client as
 * its SOAP fault form, the class of the same name with the "_Axis" suffix (of the nearest
 * superclass that has one), carrying the exception's message as the fault string.
 */
public class IMLRPCProvider extends RPCProvider {

    protected Object invokeMethod(MessageContext msgContext, Method method, Object obj, Object[] argValues)
        throws Exception {
        try {
            return super.invokeMethod(msgContext, method, obj, argValues);
        } catch (InvocationTargetException e) {
            Throwable thrown = e.getTargetException();
            for (Class type = thrown.getClass(); type != null && type != Exception.class; type = type.getSuperclass()) {
                try {
                    BaseException_Axis fault = (BaseException_Axis) Class.forName(type.getName() + "_Axis")
                        .getDeclaredConstructor().newInstance();
                    fault.setFaultString(thrown.getMessage());
                    throw fault;
                } catch (ClassNotFoundException notMapped) {
                    // try the superclass
                }
            }
            throw e;
        }
    }
}
