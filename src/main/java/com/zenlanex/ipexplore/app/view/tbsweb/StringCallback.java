/*
 * Callback interface with one method that passes a single string result back to its caller.
 */
package com.zenlanex.ipexplore.app.view.tbsweb;

public interface StringCallback {
    void onResult(String value);
}
