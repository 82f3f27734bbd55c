package com.ralratra.geneva.j2ee.customer.r5_3;

/**
 * Stand-in for the billing platform's customer data join (which parts of a customer to read). It
 * travels in the project's SOAP messages and EJB calls: a serializable bean holding nothing.
 */
public class CustomerDataJoin implements java.io.Serializable {
}
