package com.ralratra.geneva.j2ee.genevaUser.r5_1;

/** Stand-in for the billing platform's user data type; only registered in the Axis bindings. */
public class GenevaUserData {
}
