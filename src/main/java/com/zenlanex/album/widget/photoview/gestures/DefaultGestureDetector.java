/*
 * Passes each touch event to a platform ScaleGestureDetector and then to the inherited drag
 * handling. Pinch steps become onScale calls on the shared listener, with the focus point.
 * isScaling tells drag consumers whether a pinch is active so they can ignore movement during it.
 */
package com.zenlanex.album.widget.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch zoom to the multi-pointer drag detector: scale steps go to onScale, and drags are
 * still reported while no pinch is going on.
 */
public class DefaultGestureDetector extends MultiPointerGestureDetector {

//---------------------------------------------------------------------------------------------------------------

    private final ScaleGestureDetector scaleDetector;

//---------------------------------------------------------------------------------------------------------------

    public DefaultGestureDetector (Context context) {
        super( context );
        scaleDetector = new ScaleGestureDetector( context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale (ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A factor that is not a finite number would break the image matrix.
                if (Float.isNaN( scaleFactor ) || Float.isInfinite( scaleFactor )) {
                    // Returning false tells the detector not to consume this step, so its next
                    // factor is measured from the old span and covers the skipped one.
                    return false;
                }
                listener.onScale( scaleFactor, detector.getFocusX(), detector.getFocusY() );
                return true;
            }
        } );
    }

//---------------------------------------------------------------------------------------------------------------

    @Override
    public boolean isScaling () {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent (MotionEvent ev) {
        // The scale detector runs first, so isScaling already reflects this event when the
        // inherited handling reports a drag.
        scaleDetector.onTouchEvent( ev );
        return super.onTouchEvent( ev );
    }
}
