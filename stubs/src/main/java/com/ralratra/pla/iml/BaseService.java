package com.ralratra.pla.iml;

/** Stand-in for the billing platform's base interface of a service. */
public interface BaseService {
}
