/*
 * Mutable pair with public fields; callers read and change x and y directly.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * Where the floating network chip sits on the home screen, in pixels.
 */
public class FloatPosition {
    public float x;
    public float y;

    public FloatPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
