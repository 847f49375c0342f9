/*
 * One hop of a trace route: its step number and the list of IP entries seen at that hop.
 */
package com.zenlanex.ipexplore.trace.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TraceEntity implements Serializable {

    private int step;

    private List<TraceIPEntity> entities;

    public int getStep() {
        return step;
    }

    /**
     * Creates the list on the first add, so a new entity's list stays null until then.
     */
    public void addIP(TraceIPEntity ipEntity) {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        entities.add(ipEntity);
    }

    public List<TraceIPEntity> getEntities() {
        return entities;
    }

     public void setStep(int step) {
        this.step = step;
    }

    /**
     * Returns null when the list is null or empty.
     */
    public TraceIPEntity getLast() {
        if (entities != null && entities.size() > 0) {
            return entities.get(entities.size() - 1);
        }
        return null;
    }

    /**
     * Replaces the last entry only. When the list is null or empty it does nothing and never
     * appends.
     */
    public void setLast(TraceIPEntity ipEntity) {
        if (entities != null && entities.size() > 0) {
            entities.set(entities.size() - 1, ipEntity);
        }
    }

    public void setEntities(List<TraceIPEntity> entities) {
        this.entities = entities;
    }
}
