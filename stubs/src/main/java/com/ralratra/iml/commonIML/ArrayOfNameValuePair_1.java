package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's array of name/value pairs; only registered in the bindings. */
public class ArrayOfNameValuePair_1 {
}
