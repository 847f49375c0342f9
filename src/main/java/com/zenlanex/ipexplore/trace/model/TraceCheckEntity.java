/*
 * Serializable result of a trace check: a select flag, a set of targets and an error string. The
 * two factories build either an error result with an empty target set or a success result whose
 * error is the empty string.
 */
package com.zenlanex.ipexplore.trace.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TraceCheckEntity implements Serializable {

    private boolean isOpenSelect;
    private Set<String> target;
    private String error;

    public String getError() {
        return error;
    }

    public Set<String> getTarget() {
        return target;
    }

    public boolean isOpenSelect() {
        return isOpenSelect;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOpenSelect(boolean openSelect) {
        isOpenSelect = openSelect;
    }

    public void setTarget(Set<String> target) {
        this.target = target;
    }


    /**
     * The error field ends up holding the argument. The target is a fresh empty HashSet, so
     * callers can iterate it without a null check.
     */
    public static TraceCheckEntity buildError(boolean isOpenSelect, String error) {
        TraceCheckEntity traceCheckEntity = new TraceCheckEntity();
        traceCheckEntity.setError("");
        traceCheckEntity.setError(error);
        traceCheckEntity.setTarget(new HashSet<>());
        traceCheckEntity.setOpenSelect(isOpenSelect);
        return traceCheckEntity;
    }

    /**
     * Keeps the caller's set instance itself, so later changes to that set show through this
     * entity.
     */
    public static TraceCheckEntity buildResult(boolean isOpenSelect, Set<String> target) {
        TraceCheckEntity traceCheckEntity = new TraceCheckEntity();
        traceCheckEntity.setError("");
        traceCheckEntity.setTarget(target);
        traceCheckEntity.setOpenSelect(isOpenSelect);
        return traceCheckEntity;
    }
}
