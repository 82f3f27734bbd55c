package com.ralratra.geneva.j2ee.genevaUser;

/** Stand-in for the billing platform's user primary key type; only registered in the Axis bindings. */
public class GenevaUserPK {
}
