/*
 * Wraps a message text as a SettingData value; getMsg and getMessage read back the same value.
 */
package com.zenlanex.ipexplore.app.model;

/**
 * A message for the user (mostly a request's error text), carried as a SettingData value.
 */
public class ErrorStates extends SettingData {

    public ErrorStates(String msg) {
        setValue(msg);
    }

    public String getMsg() {
        return getValue();
    }

    public String getMessage() {
        return getValue();
    }
}
