/*
 * Adapts the plain android.widget.Scroller to the AbstractScrollerProxy interface by forwarding
 * each call to one Scroller built in the constructor. Callers start a fling, then poll
 * computeScrollOffset and read the current position until isFinished.
 */
package com.zenlanex.album.widget.photoview.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

public class ScrollerProxy extends AbstractScrollerProxy {

//---------------------------------------------------------------------------------------------------------------
    
    private final Scroller scroller;

//---------------------------------------------------------------------------------------------------------------
    
    public ScrollerProxy (Context context) {
        scroller = new Scroller( context );
    }
    
//---------------------------------------------------------------------------------------------------------------
    
    @Override
    public boolean computeScrollOffset () {
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling (int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Scroller.fling takes no overscroll arguments, so overX and overY are dropped and the
        // fling stops at the min and max bounds.
        scroller.fling( startX, startY, velocityX, velocityY, minX, maxX, minY, maxY );
    }

    @Override
    public void forceFinished (boolean finished) {
        scroller.forceFinished( finished );
    }

    @Override
    public int getCurrX () {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY () {
        return scroller.getCurrY();
    }
    
    @Override
    public boolean isFinished () {
        return scroller.isFinished();
    }
}
