package com.ralratra.geneva.j2ee.communication.r5_1;

/** Stand-in for the billing platform's communication action type data type; only registered in the Axis bindings. */
public class CommunicationActionTypeData {
}
