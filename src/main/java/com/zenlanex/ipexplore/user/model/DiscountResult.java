/*
 * Wraps a list of DiscountItemEntity objects together with a total count.
 */
package com.zenlanex.ipexplore.user.model;

import java.util.List;

public class DiscountResult {
    /**
     * Starts at -1 so an unset total can be told apart from a real count of zero.
     */
    private int total = -1;
    private List<DiscountItemEntity> entities;

    public List<DiscountItemEntity> getEntities() {
        return entities;
    }

    public int getTotal() {
        return total;
    }

    public void setEntities(List<DiscountItemEntity> entities) {
        this.entities = entities;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
