package com.ralratra.geneva.j2ee.subscription;

/**
 * Stand-in for the billing platform's subscription primary key: the customer and the
 * subscription's sequence number within it. Equal when both are equal.
 */
public class SubscriptionPK {

    private String customerRef;
    private int subscriptionSeq;

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public SubscriptionPK(int hintNbl, String customerRef, int subscriptionSeq) {
        this.customerRef = customerRef;
        this.subscriptionSeq = subscriptionSeq;
    }

    public String getCustomerRef() {
        return customerRef;
    }

    public int getSubscriptionSeq() {
        return subscriptionSeq;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SubscriptionPK)) {
            return false;
        }
        SubscriptionPK that = (SubscriptionPK) obj;
        return subscriptionSeq == that.subscriptionSeq && java.util.Objects.equals(customerRef, that.customerRef);
    }

    public int hashCode() {
        return java.util.Objects.hash(customerRef, subscriptionSeq);
    }
}
