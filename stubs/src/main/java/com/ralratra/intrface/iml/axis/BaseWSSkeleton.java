package com.ralratra.intrface.iml.axis;

/** Stand-in for the billing platform's base of the server-side web service classes that Axis calls. */
public class BaseWSSkeleton {
}
