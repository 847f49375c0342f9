/*
 * Turns raw touch events into drag and fling callbacks on an OnGestureListener. A VelocityTracker
 * starts on ACTION_DOWN. Movement is reported through onDrag only once the finger has travelled at
 * least the touch slop. On ACTION_UP the tracked velocity becomes an onFling if it reaches the
 * minimum fling speed. lastTouchX and lastTouchY are shared with subclasses, which override
 * getEventX and getEventY to pick the pointer that is read. A listener must be set before the
 * first drag, because it is called without a null check.
 */
package com.zenlanex.album.widget.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements GestureDetector2 {


//---------------------------------------------------------------------------------------------------------------
    
    protected OnGestureListener listener;
    /**
     * Set once movement passes the slop and cleared on every ACTION_DOWN, so each new gesture must
     * cross the slop again.
     */
    private boolean dragging;
    private final float touchSlop;
    private final float minFlingVelocity;
    private VelocityTracker velocityTracker;

    float lastTouchX;
    float lastTouchY;
    
//---------------------------------------------------------------------------------------------------------------

    public BaseGestureDetector (Context context) {
        // Both thresholds come from ViewConfiguration and are already scaled to the screen
        // density.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }
    
//---------------------------------------------------------------------------------------------------------------

    @Override
    public boolean isDragging () {
        return dragging;
    }

    @Override
    public boolean isScaling () {
        // This detector has no scale handling, so it always reports false.
        return false;
    }

    @Override
    public void setOnGestureListener (OnGestureListener listener) {
        this.listener = listener;
    }
    
    /**
     * Hook for subclasses; this version reads the event's primary pointer.
     */
    float getEventX (MotionEvent event) {
        return event.getX();
    }
    
    float getEventY (MotionEvent event) {
        return event.getY();
    }
    
//---------------------------------------------------------------------------------------------------------------
    
    @Override
    public boolean onTouchEvent (MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement( ev );
                }
                
                lastTouchX = getEventX( ev );
                lastTouchY = getEventY( ev );
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getEventX( ev );
                final float y = getEventY( ev );
                
                // The delta is measured from the last reported point, not the previous event.
                // Until dragging starts, lastTouchX/Y stay at the down position: with a slop of 8,
                // a move of (6, 8) from the start gives distance 10, and the first onDrag receives
                // the whole (6, 8).
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt( ( dx * dx ) + ( dy * dy ) ) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag( dx, dy );

                    // Only reported movement advances the reference point, so the drag deltas add
                    // up to the finger's real travel.
                    lastTouchX = x;
                    lastTouchY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement( ev );
                    }
                }
                break;
            }

            // A cancelled gesture releases the tracker without any fling.
            case MotionEvent.ACTION_CANCEL: {
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getEventX( ev );
                        lastTouchY = getEventY( ev );
    
                        // Compute velocity in pixels per second
                        velocityTracker.addMovement( ev );
                        // A unit of 1000 gives velocity in pixels per second.
                        velocityTracker.computeCurrentVelocity( 1000 );
    
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
    
                        // If the velocity reaches minVelocity, perform
                        // a fling
                        if ((Math.max( Math.abs( vX ), Math.abs( vY ) ) >= minFlingVelocity)) {
                            // Velocities are negated before they are passed on; for example vX =
                            // -1200 and vY = 300 with a threshold of 50 yields onFling(x, y, 1200,
                            // -300).
                            listener.onFling( lastTouchX, lastTouchY, -vX, -vY );
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
