/*
 * Adapts android.widget.OverScroller to the AbstractScrollerProxy interface, so fling animations
 * are driven the same way whatever scroller class sits underneath. Every method forwards to one
 * OverScroller that is created in the constructor. The field is protected so the API 14 subclass
 * can reach the same instance. Callers start a fling, then poll computeScrollOffset and read
 * getCurrX and getCurrY until isFinished.
 */
package com.zenlanex.album.widget.photoview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerProxy extends AbstractScrollerProxy {

//---------------------------------------------------------------------------------------------------------------
    
    protected final OverScroller scroller;
    
//---------------------------------------------------------------------------------------------------------------

    public OverScrollerProxy (Context context) {
        scroller = new OverScroller( context );
    }
    
//---------------------------------------------------------------------------------------------------------------
    
    @Override
    public boolean computeScrollOffset () {
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling (int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY are passed on as the distance the fling may travel beyond its min and
        // max bounds.
        scroller.fling( startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY );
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
