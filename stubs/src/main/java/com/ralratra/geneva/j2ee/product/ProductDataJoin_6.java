package com.ralratra.geneva.j2ee.product;

/** Stand-in for the billing platform's join that asks a query to include the product's data. */
public class ProductDataJoin_6 {
}
