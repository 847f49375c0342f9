/*
 * Defines the two list kinds, each with a fixed title. CollectionAdapter picks its row layout from
 * which one is set.
 */
package com.zenlanex.ipexplore.user.model;

/**
 * Which IP list UserHistoryActivity shows, with the title of its screen.
 */
public enum HisListType {
    HISTORY("历史记录"),
    COLLETION("我的收藏");

    private final String title;

    HisListType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
