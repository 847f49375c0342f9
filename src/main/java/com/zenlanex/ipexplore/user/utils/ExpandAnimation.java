/*
 * Animates a view's layout height between zero and a fixed pixel height, opening or closing it. On
 * every frame applyTransformation scales the target height by the interpolated time, writes the
 * result into the view's layout params and requests a layout. The view must therefore already have
 * layout params.
 */
package com.zenlanex.ipexplore.user.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zenlanex.netrequest.utils.UiUtil;

public class ExpandAnimation extends Animation {
    /**
     * 用来控制伸缩高度
     */
    private int targetHeight;

    /**
     * 判断伸缩的标志
     */
    private boolean expand;

    /**
     * 需要伸缩的对象
     */
    private View targetView;


    public ExpandAnimation(View targetView, int targetHeight, boolean expand) {
        this.targetView = targetView;
        this.targetHeight = targetHeight;
        this.expand = expand;

    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int val;
        if (expand) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);
            }
            // The height grows linearly: with targetHeight 300 and interpolatedTime 0.5 it is 150.
            val = (int) (targetHeight * interpolatedTime);
            com.elvishew.xlog.XLog.d("xxx" + val + ".>>" + interpolatedTime);
        } else {
            //拿到UI高度，进行判断隐藏
            val = (int) (targetHeight * (1 - interpolatedTime));
            // A collapse hides the view once the height falls below 10dp. At density 1 with
            // targetHeight 300, that happens by interpolatedTime 0.98, where the height is 6.
            if (val <  UiUtil.dpToPxInt(10)) {
                targetView.setVisibility(View.GONE);
            }
        }
        //刷新视图和属性
        targetView.getLayoutParams().height = val;
        targetView.requestLayout();
    }


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
