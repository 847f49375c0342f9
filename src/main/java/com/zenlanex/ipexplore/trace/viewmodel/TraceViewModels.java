/*
 * Declares an empty final class with no members in the trace view-model package.
 */
package com.zenlanex.ipexplore.trace.viewmodel;

public final class TraceViewModels {
}
