/*
 * Remote session interface joining the BaseSession contract to the ProductInstanceServiceService
 * operations.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.pla.iml.BaseSession;

public interface ProductInstanceServiceSession
    extends BaseSession, ProductInstanceServiceService {

}
