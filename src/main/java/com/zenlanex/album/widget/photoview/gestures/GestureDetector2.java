/*
 * Contract for touch detectors: feed events in, query drag and scale state, and attach the
 * listener that receives the results.
 */
package com.zenlanex.album.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector2 {

    boolean onTouchEvent (MotionEvent ev);
    
    boolean isScaling ();

    boolean isDragging ();
    
    void setOnGestureListener (OnGestureListener listener);
}
