/*
 * Holds one payment option: a numeric type, a display name and an int icon. Each stays 0 or null
 * until its setter runs, and nothing here checks the values.
 */
package com.zenlanex.ipexplore.user.model;

/**
 * A way to pay: type 1 is WeChat pay.
 */
public class PayEntity {

    private int type;
    private String name;
    private int icon;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
