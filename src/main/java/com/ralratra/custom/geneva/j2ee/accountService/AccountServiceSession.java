/*
 * Remote session-bean interface joining the base session contract with the account service
 * operations.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.pla.iml.BaseSession;

public interface AccountServiceSession extends BaseSession, AccountServiceService {

}
