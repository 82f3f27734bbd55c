/*
 * Remote session contract: the base session plus every ProductPricePlanService operation.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.pla.iml.BaseSession;

public interface ProductPricePlanSession extends BaseSession, ProductPricePlanService {

}
