package com.ralratra.geneva.j2ee.genevaUser;

/** Stand-in for the billing platform's SOAP fault for a user who lacks a role; only registered in the Axis bindings. */
public class UserDoesNotHaveRoleException_Axis extends com.ralratra.base.BaseException_Axis {
}
