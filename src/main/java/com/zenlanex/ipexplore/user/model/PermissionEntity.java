/*
 * An immutable pair fixed by the constructor: an int icon and a description string, with getters
 * and no setters.
 */
package com.zenlanex.ipexplore.user.model;

/**
 * One feature a package group grants: its icon and its description.
 */
public class PermissionEntity {

    private int icon;
    private String desc;

    public PermissionEntity(int icon, String desc) {
        this.icon = icon;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }
}
