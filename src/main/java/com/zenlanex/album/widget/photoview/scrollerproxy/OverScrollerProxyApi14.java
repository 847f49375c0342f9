/*
 * Variant of OverScrollerProxy marked for API 14 that overrides computeScrollOffset. Its body
 * forwards to the inherited OverScroller exactly as the parent does, so the behaviour is the same.
 */
package com.zenlanex.album.widget.photoview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class OverScrollerProxyApi14 extends OverScrollerProxy {

//---------------------------------------------------------------------------------------------------------------
    
    public OverScrollerProxyApi14 (Context context) {
        super( context );
    }

//---------------------------------------------------------------------------------------------------------------

    @Override
    public boolean computeScrollOffset () {
        return scroller.computeScrollOffset();
    }
}
