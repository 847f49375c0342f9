/*
 * Bean for one row of the layer dialog, filled through setters.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * One entry of the layer dialog: a map style (type is the style id) or a heat layer (type "1" or
 * "2").
 */
public class LayerItem {
    /**
     * A String, so it is compared as text.
     */
    private String type;
    private String title;
    /**
     * An int that stays 0 until set.
     */
    private int icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
