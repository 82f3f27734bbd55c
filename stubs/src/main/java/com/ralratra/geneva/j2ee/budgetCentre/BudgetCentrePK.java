package com.ralratra.geneva.j2ee.budgetCentre;

/** Stand-in for the billing platform's budget centre primary key; the project only passes it on. */
public class BudgetCentrePK {
}
