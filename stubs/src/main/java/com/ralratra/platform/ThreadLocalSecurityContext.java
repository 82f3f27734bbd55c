package com.ralratra.platform;

import java.security.Principal;
import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the billing platform's per-thread stack of the callers that the running code acts for. */
public class ThreadLocalSecurityContext {

    private static final ThreadLocal<Deque<Principal>> PRINCIPALS = ThreadLocal.withInitial(ArrayDeque::new);

    public static void push(Principal principal) {
        PRINCIPALS.get().push(principal);
    }

    public static void pop() {
        PRINCIPALS.get().pop();
    }

    /** The caller pushed last on this thread. */
    public Principal getUserPrincipal() {
        return PRINCIPALS.get().peek();
    }
}
