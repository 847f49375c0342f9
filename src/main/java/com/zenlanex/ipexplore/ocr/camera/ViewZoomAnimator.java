/*
 * Loops a pulse on a view: it grows from normal size to scale, then shrinks back, and repeats.
 * playZoomSequence builds the grow set and the shrink animation and links them through end
 * listeners, each starting the other on view. It does not start either one, so the caller must
 * first call it and then start getAnimationSet() on the view. Setting view to null stops the loop
 * at the next phase end.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class ViewZoomAnimator {

    /**
     * Target of every animation start; null ends the loop.
     */
    public View view;

    public int heightPx;
    public int widthPx;
    /**
     * Peak scale factor; it is read when playZoomSequence builds the animations, so later changes
     * need another call.
     */
    public float scale;
    public float extraScale;

    private AnimationSet animationSet;
    /**
     * Counts the starts of the shrink phase, which is one per completed grow phase.
     */
    private int startCount = 0;


    /**
     * Null until playZoomSequence has run.
     */
    public AnimationSet getAnimationSet() {
        return animationSet;
    }

    public void playZoomSequence() {
        //scaleFactor 放大
        Animation scaleFactorAnim = new ScaleAnimation(
                1f,
                scale,
                1f,
                scale,
                0.5f,
                0.5f);
        // Each phase lasts 1000 ms, so one grow-and-shrink cycle takes two seconds.
        scaleFactorAnim.setDuration(1000);

        //scaleToOriginAnim 还原
        Animation scaleToOriginAnim = new ScaleAnimation(
                scale,
                1f,
                scale,
                1f,
                0.5f,
                0.5f);
        scaleToOriginAnim.setDuration(1000);


        //alpha 渐隐
        Animation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);

        // The end of the shrink phase starts the set again, which closes the loop.
        scaleToOriginAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                startCount++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view != null) {
                    // Clearing first drops the fill-after state held by the finished animation
                    // before the next one starts.
                    view.clearAnimation();
                    view.startAnimation(animationSet);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //组合动画
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleFactorAnim);
        // Holds the view at its enlarged size until the shrink phase takes over.
        animationSet.setFillAfter(true);

        // The end of the grow phase starts the shrink phase.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view != null) {
                    view.clearAnimation();
                    view.startAnimation(scaleToOriginAnim);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
