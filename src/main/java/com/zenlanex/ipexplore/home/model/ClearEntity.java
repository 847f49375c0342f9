/*
 * Serializable pair of an index and a clear flag. Both are set in the constructor, but as public
 * fields they can still be reassigned.
 */
package com.zenlanex.ipexplore.home.model;

import java.io.Serializable;

public class ClearEntity implements Serializable {

    public ClearEntity(int index, boolean clear) {
        this.index = index;
        this.clear = clear;
    }

    public int index;
    public boolean clear;

}
