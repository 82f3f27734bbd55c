/*
 * Combines the base session contract with the customer service operations.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.pla.iml.BaseSession;

public interface CustomerServiceSession
    extends BaseSession, CustomerServiceService
{


}
