package com.ralratra.geneva.j2ee.communication.r5_1;

/** Stand-in for the billing platform's communication type data join type; only registered in the Axis bindings. */
public class CommunicationTypeDataJoin {
}
