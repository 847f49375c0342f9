/*
 * Draws a loading indicator of four small balls stacked at the centre of a FrameLayout, each
 * moving back and forth along a diagonal. Construction adds the balls and posts startAnimations,
 * which reads the view's size and builds two TranslateAnimations per ball. Each animation's end
 * listener starts its partner, so every ball keeps alternating between its two legs. Balls 1 and 4
 * share one diagonal and start in opposite directions, as do balls 2 and 3 on the other diagonal,
 * so each pair crosses at the centre.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;

public class BallLoadingView extends FrameLayout {

    private View ball1;
    private View ball4;
    private View ball2;
    private View ball3;

    /**
     * Duration in milliseconds of each one-way leg; a full back-and-forth cycle takes two legs.
     */
    private int animDuration = 500;

    private TranslateAnimation ball1OutwardAnim;
    private TranslateAnimation ball1ReturnAnim;
    private TranslateAnimation ball4ReturnAnim;
    private TranslateAnimation ball4OutwardAnim;
    private TranslateAnimation ball2ReturnAnim;
    private TranslateAnimation ball2OutwardAnim;
    private TranslateAnimation ball3OutwardAnim;
    private TranslateAnimation ball3ReturnAnim;

    /**
     * Builds ball 1's leg from the lower right to the upper left of centre. The four-float
     * TranslateAnimation constructor takes pixel offsets from the ball's laid-out position, so
     * with w 100 and h 50 the ball goes from (+50, +25) to (-50, -25). When the leg ends, the
     * listener starts ball1ReturnAnim, which must already be built by then.
     */
    private void buildBall1OutwardAnim(int w, int h) {
        ball1OutwardAnim = new TranslateAnimation(w / 2, -w / 2, h / 2, -h / 2);
        ball1OutwardAnim.setDuration(animDuration);
        ball1OutwardAnim.setFillAfter(true);
        ball1OutwardAnim.setRepeatMode(Animation.REVERSE);
        ball1OutwardAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball1.startAnimation(ball1ReturnAnim);
                Log.e("BallLoadingView", animation.getRepeatMode() + " end");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Mirror of ball 1's outward leg, running from the upper left back to the lower right. Its end
     * listener starts ball1OutwardAnim again, which closes the loop.
     */
    private void buildBall1ReturnAnim(int w, int h) {
        ball1ReturnAnim = new TranslateAnimation(-w / 2, w / 2, -h / 2, h / 2);
        ball1ReturnAnim.setDuration(animDuration);
        ball1ReturnAnim.setRepeatMode(Animation.REVERSE);
        ball1ReturnAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball1.startAnimation(ball1OutwardAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Follows the same path as ball 1's outward leg, lower right to upper left. Ball 4 starts on
     * its return leg, so the two balls move in opposite directions.
     */
    private void buildBall4OutwardAnim(int w, int h) {
        ball4OutwardAnim = new TranslateAnimation(w / 2, -w / 2, h / 2, -h / 2);
        ball4OutwardAnim.setDuration(animDuration);
        ball4OutwardAnim.setRepeatMode(Animation.REVERSE);
        ball4OutwardAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball4.startAnimation(ball4ReturnAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves ball 4 from the upper left to the lower right; when it ends, ball4OutwardAnim starts.
     */
    private void buildBall4ReturnAnim(int w, int h) {
        ball4ReturnAnim = new TranslateAnimation(-w / 2, w / 2, -h / 2, h / 2);
        ball4ReturnAnim.setDuration(animDuration);
        ball4ReturnAnim.setRepeatMode(Animation.REVERSE);
        ball4ReturnAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball4.startAnimation(ball4OutwardAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Ball 2 uses the other diagonal. This leg goes from the upper right (+w/2, -h/2) to the lower
     * left (-w/2, +h/2), then hands over to ball2ReturnAnim.
     */
    private void buildBall2OutwardAnim(int w, int h) {
        ball2OutwardAnim = new TranslateAnimation(w / 2, -w / 2, -h / 2, h / 2);
        ball2OutwardAnim.setDuration(animDuration);
        ball2OutwardAnim.setRepeatMode(Animation.REVERSE);
        ball2OutwardAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball2.startAnimation(ball2ReturnAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves ball 2 from the lower left to the upper right; ball 2 starts on this leg, and ending
     * it starts ball2OutwardAnim.
     */
    private void buildBall2ReturnAnim(int w, int h) {
        ball2ReturnAnim = new TranslateAnimation(-w / 2, w / 2, h / 2, -h / 2);
        ball2ReturnAnim.setDuration(animDuration);
        ball2ReturnAnim.setRepeatMode(Animation.REVERSE);
        ball2ReturnAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball2.startAnimation(ball2OutwardAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Follows the same upper-right to lower-left path as ball 2's outward leg. Ball 3 starts here,
     * so it moves opposite to ball 2.
     */
    private void buildBall3OutwardAnim(int w, int h) {
        ball3OutwardAnim = new TranslateAnimation(w / 2, -w / 2, -h / 2, h / 2);
        ball3OutwardAnim.setDuration(animDuration);
        ball3OutwardAnim.setRepeatMode(Animation.REVERSE);
        ball3OutwardAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball3.startAnimation(ball3ReturnAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves ball 3 from the lower left back to the upper right; ending it starts ball3OutwardAnim.
     */
    private void buildBall3ReturnAnim(int w, int h) {
        ball3ReturnAnim = new TranslateAnimation(-w / 2, w / 2, h / 2, -h / 2);
        ball3ReturnAnim.setDuration(animDuration);
        ball3ReturnAnim.setRepeatMode(Animation.REVERSE);
        ball3ReturnAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball3.startAnimation(ball3OutwardAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public BallLoadingView(@NonNull Context context) {
        super(context);
        initBalls();
    }

    public BallLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBalls();
    }

    public BallLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBalls();
    }

    /**
     * Field initializers run after the superclass constructor but before the rest of each
     * constructor body, so this size is ready when initBalls reads it.
     */
    int ballSize = UiUtil.dpToPxInt(10);

    /**
     * Each ball gets its own layout params centred in the frame, so all four sit on the same spot
     * and only the animation offsets separate them. The start is posted rather than run here
     * because the view has no bounds during construction. Zero bounds would give zero offsets and
     * no visible motion.
     */
    @SuppressLint("RtlHardcoded")
    private void initBalls() {

        ball1 = new View(getContext());
        ball1.setBackgroundResource(R.drawable.loading_ball1);
        ball2 = new View(getContext());
        ball2.setBackgroundResource(R.drawable.loading_ball2);
        ball3 = new View(getContext());
        ball3.setBackgroundResource(R.drawable.loading_ball3);
        ball4 = new View(getContext());
        ball4.setBackgroundResource(R.drawable.loading_ball4);

        LayoutParams layoutParams1 = new LayoutParams(ballSize, ballSize);
        layoutParams1.gravity = Gravity.CENTER;
        ball1.setLayoutParams(layoutParams1);

        LayoutParams layoutParams2 = new LayoutParams(ballSize, ballSize);
        layoutParams2.gravity = Gravity.CENTER;
        ball2.setLayoutParams(layoutParams2);

        LayoutParams layoutParams3 = new LayoutParams(ballSize, ballSize);
        layoutParams3.gravity = Gravity.CENTER;
        ball3.setLayoutParams(layoutParams3);

        LayoutParams layoutParams4 = new LayoutParams(ballSize, ballSize);
        layoutParams4.gravity = Gravity.CENTER;
        ball4.setLayoutParams(layoutParams4);

        addView(ball1);
        addView(ball2);
        addView(ball3);
        addView(ball4);

        post(() -> {
            startAnimations();
        });
    }

    /**
     * Halves the view's width and height, and the build methods halve them again with integer
     * division. Each ball therefore swings a quarter of the view's size either side of centre: a
     * 200 by 100 view gives w 100 and h 50, and offsets of 50 and 25 pixels. All eight animations
     * are built before any starts, because each end listener launches its partner. Calling this
     * again rebuilds them for the current size.
     */
    public void startAnimations() {


        Rect rect1 = new Rect();
        ball1.getGlobalVisibleRect(rect1);

        Rect rect2 = new Rect();
        ball4.getGlobalVisibleRect(rect2);

        int l = getLeft();
        int r = getRight();
        int t = getTop();
        int b = getBottom();


        int w = (r - l) / 2;
        int h = (b - t) / 2;

        buildBall1OutwardAnim(w, h);
        buildBall1ReturnAnim(w, h);
        buildBall4OutwardAnim(w, h);
        buildBall4ReturnAnim(w, h);
        buildBall2ReturnAnim(w, h);
        buildBall2OutwardAnim(w, h);
        buildBall3OutwardAnim(w, h);
        buildBall3ReturnAnim(w, h);

        ball1.startAnimation(ball1OutwardAnim);
        ball4.startAnimation(ball4ReturnAnim);
        ball2.startAnimation(ball2ReturnAnim);
        ball3.startAnimation(ball3OutwardAnim);

    }
}
