/*
 * Extends the single-pointer detector so a drag can continue across several fingers. Before each
 * event reaches BaseGestureDetector, onTouchEvent updates the active pointer id. It then turns
 * that id into the index that the getEventX and getEventY overrides read. When the active finger
 * lifts, another finger takes over, and the shared last-touch position moves to it so the next
 * drag delta does not jump.
 */
package com.zenlanex.album.widget.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import com.zenlanex.album.widget.photoview.MotionEventUtils;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MultiPointerGestureDetector extends BaseGestureDetector {

//---------------------------------------------------------------------------------------------------------------

    private static final int INVALID_POINTER_ID = -1;

    /**
     * A pointer id stays fixed for a finger across events, while its index can change, so the id
     * is stored and the index recomputed on every event.
     */
    private int activePointerId = INVALID_POINTER_ID;
    private int activePointerIndex = 0;

//---------------------------------------------------------------------------------------------------------------

    public MultiPointerGestureDetector (final Context context) {
        super( context );
    }
    
//---------------------------------------------------------------------------------------------------------------
    
    @Override
    float getEventX (MotionEvent event) {
        // findPointerIndex returns -1 when the id is absent, and getX(-1) can throw; the primary
        // pointer is read instead.
        try {
            return event.getX( activePointerIndex );
        } catch (Exception e) {
            return event.getX();
        }
    }
    
    @Override
    float getEventY (MotionEvent event) {
        try {
            return event.getY( activePointerIndex );
        } catch (Exception e) {
            return event.getY();
        }
    }
    
//---------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent (final MotionEvent ev) {

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId( 0 );
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventUtils.getPointerIndex( ev.getAction() );
                final int pointerId = ev.getPointerId( pointerIndex );
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Only the first two indexes are considered: if index 0 lifts, index 1 takes
                    // over, otherwise index 0 does.
                    activePointerId = ev.getPointerId( newPointerIndex );
                    lastTouchX = ev.getX( newPointerIndex );
                    lastTouchY = ev.getY( newPointerIndex );
                }
                break;
        }
        
        // After UP or CANCEL the id is invalid, so the index of pointer id 0 is looked up instead.
        activePointerIndex = ev.findPointerIndex( activePointerId != INVALID_POINTER_ID ? activePointerId : 0 );
        
        try {
            // An IllegalArgumentException from the base handling is absorbed, and the event still
            // counts as consumed.
            return super.onTouchEvent( ev );
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
