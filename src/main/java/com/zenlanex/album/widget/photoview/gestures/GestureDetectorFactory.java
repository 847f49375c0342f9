/*
 * Builds a DefaultGestureDetector for the given context and attaches the listener before returning
 * it, so callers get a detector with its callbacks already set.
 */
package com.zenlanex.album.widget.photoview.gestures;

import android.content.Context;

public final class GestureDetectorFactory {

    public static GestureDetector2 create (Context context, OnGestureListener listener) {
        
        GestureDetector2 detector = new DefaultGestureDetector( context );
                
        detector.setOnGestureListener( listener );
        return detector;
    }
}
