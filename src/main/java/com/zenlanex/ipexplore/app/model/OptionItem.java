/*
 * Holds a text label and a checked flag; BaseViewModel posts it through optionEvent, and saveFlag
 * leaves the text unset.
 */
package com.zenlanex.ipexplore.app.model;

public class OptionItem {

    String text;
    boolean checked;

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }
}
