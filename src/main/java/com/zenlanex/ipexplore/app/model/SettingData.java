/*
 * Plain holder for a key, value and label. BaseViewModel.saveKeyValue builds an ErrorStates
 * instance of it, sets its value, wraps it in a KeyValueHolder and posts it through settingEvent.
 */
package com.zenlanex.ipexplore.app.model;

public class SettingData {

    private String key;
    private String value;
    private String label;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
