/*
 * Empty model class with no fields or methods.
 */
package com.zenlanex.ipexplore.trace.model;

public class TraceResultEntity {
}
