/*
 * Static helper for reading packed MotionEvent action values.
 */
package com.zenlanex.album.widget.photoview;

import android.view.MotionEvent;

public final class MotionEventUtils {

    private MotionEventUtils () {
    }

    /**
     * The index of the pointer an ACTION_POINTER_DOWN/UP action is about.
     */
    public static int getPointerIndex (int action) {
        // Example: pointer 1 going down gives action 0x0105, and (0x0105 & 0xff00) >> 8 is 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
