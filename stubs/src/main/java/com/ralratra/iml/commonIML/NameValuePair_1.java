package com.ralratra.iml.commonIML;

/** Stand-in for the billing platform's name/value pair type; only registered in the bindings. */
public class NameValuePair_1 {
}
