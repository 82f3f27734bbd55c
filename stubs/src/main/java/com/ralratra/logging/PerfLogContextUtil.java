package com.ralratra.logging;

import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.util.ArrayDeque;
import java.util.Deque;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the billing platform's performance-log context: a per-thread stack of what the
 * running call is (business id, caller, external call id) that the performance log adds to its
 * lines.
 */
public class PerfLogContextUtil {

    private static final ThreadLocal<Deque<String>> CONTEXT = ThreadLocal.withInitial(ArrayDeque::new);

    /** Starts the thread's context with the business id when none is set yet. */
    public static void updateContextIfNotSet(IntegratorContext_1 context, ClassPathXmlApplicationContext appCtx,
                                             String businessId) {
        if (CONTEXT.get().isEmpty()) {
            push(context, businessId);
        }
    }

    public static void push(IntegratorContext_1 context, ClassPathXmlApplicationContext appCtx) {
        push(context, appCtx.getDisplayName());
    }

    public static void push(IntegratorContext_1 context, String callerName, BeanFactory beanFactory) {
        push(context, callerName);
    }

    public static void pop(IntegratorContext_1 context) {
        CONTEXT.get().poll();
    }

    static String current() {
        return CONTEXT.get().isEmpty() ? "" : " [" + CONTEXT.get().peek() + "]";
    }

    private static void push(IntegratorContext_1 context, String name) {
        CONTEXT.get().push(context == null || context.getExternalAPICallId() == null
            ? name : name + " " + context.getExternalAPICallId());
    }
}
