/*
 * Remote session contract that joins the base session interface with every subscription service
 * operation.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.pla.iml.BaseSession;

public interface SubscriptionServiceSession extends BaseSession, com.ralratra.custom.geneva.j2ee.subscriptionService.SubscriptionServiceService
{
}
