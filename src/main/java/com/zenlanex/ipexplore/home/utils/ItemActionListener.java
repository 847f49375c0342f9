/*
 * Callback interface to start, stop, reset, enable, and remove list items by position.
 */
package com.zenlanex.ipexplore.home.utils;

public interface ItemActionListener {
    void onStart();
    void onStop();
    void onReset();
    void setEnabled(boolean b);
    void remove(int position);
}
