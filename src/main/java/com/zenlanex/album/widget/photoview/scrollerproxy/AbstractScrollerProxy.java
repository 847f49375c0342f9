/*
 * Abstracts a scroller that animates a fling between bounds; PhotoViewAttacher starts one and
 * polls it each frame.
 */
package com.zenlanex.album.widget.photoview.scrollerproxy;

/**
 * Common face of the fling scrollers, so the photo view can drive either one.
 */
public abstract class AbstractScrollerProxy {

    /**
     * PhotoViewAttacher treats false as the end of the fling and reads getCurrX and getCurrY after
     * true.
     */
    public abstract boolean computeScrollOffset ();

    /**
     * PhotoViewAttacher passes 0 for both overscroll amounts.
     */
    public abstract void fling (int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished (boolean finished);

    public abstract int getCurrX ();

    public abstract int getCurrY ();

    public abstract boolean isFinished ();
}
