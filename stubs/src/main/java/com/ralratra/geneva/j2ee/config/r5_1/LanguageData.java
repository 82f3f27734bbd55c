package com.ralratra.geneva.j2ee.config.r5_1;

/** Stand-in for the billing platform's language data type; only registered in the Axis bindings. */
public class LanguageData {
}
