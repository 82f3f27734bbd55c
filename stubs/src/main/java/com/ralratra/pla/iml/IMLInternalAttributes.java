package com.ralratra.pla.iml;

/** Stand-in for the billing platform's annotation of a data structure's internal attributes. */
public @interface IMLInternalAttributes {

    String[] value();
}
