package com.zenlanex.album;

/**
 * Receives the outcome of an album screen.
 */
public interface Action<T> {

    void onAction(T result);
}
