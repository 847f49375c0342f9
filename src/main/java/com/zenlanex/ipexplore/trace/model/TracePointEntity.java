/*
 * A titled group of trace server points. In TraceCheckService the title is either a response key
 * or the local default group.
 */
package com.zenlanex.ipexplore.trace.model;

import java.io.Serializable;
import java.util.List;

public class TracePointEntity implements Serializable {

    String title;

    private List<TracePointItemEntity> pointItemEntities;

    public List<TracePointItemEntity> getPointItemEntities() {
        return pointItemEntities;
    }

    public String getTitle() {
        return title;
    }

    public void setPointItemEntities(List<TracePointItemEntity> pointItemEntities) {
        this.pointItemEntities = pointItemEntities;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
