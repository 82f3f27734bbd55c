package com.ralratra.geneva.j2ee.contract.r5_1;

/** Stand-in for the billing platform's contract data join (asks for a product instance's contract data). */
public class ContractDataJoin {
}
