/*
 * Draws a ring with up to three coloured arcs laid end to end (light blue, purple, dark red), each
 * sized as a fraction of maxProgress and growing from a chosen side. setSegments stores the three
 * values, trims the third to fit maxProgress and starts a linear animation from 0 to their total;
 * each frame writes animatedProgress and requests a redraw, and onDraw compares that value with
 * the segment boundaries to decide which arcs are full and which one is partly drawn. onMeasure
 * falls back to the ring's diameter plus stroke width when the size is not fixed.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.ext.ContextExtKt;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;

public class MultiCircleProgressBar extends View {

    private float firstProgress;
    private float secondProgress;
    private float thirdProgress;
    private float progressWidth;
    private int maxProgress;
    private float progressTextSize;
    private int progressColor;
    private int progressTextColor;
    private float circleRadius;
    private int progressBgColor;

    private Paint paint;

    private Rect bounds;
    private String centerText;

    /**
     * Index into Direction; the default 3 picks BOTTOM, so the first arc starts at 90 degrees.
     */
    private int startSide;
    private float gapWidth;

    /**
     * Progress reached so far by the animation, from 0 up to the sum of the three segments; onDraw
     * compares it with the segment boundaries to decide how much of each arc to draw.
     */
    private float animatedProgress;
    private ValueAnimator animator;

    public MultiCircleProgressBar(Context context) {
        this(context, null);
    }

    public MultiCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultiCircleProgressBar, defStyleAttr, 0);

        // Attributes are read by position, so these indices must match the order of entries in the
        // MultiCircleProgressBar styleable.
        circleRadius = a.getDimension(0, UiUtil.dpToPxInt(60));
        progressBgColor = a.getColor(4, ContextCompat.getColor(getContext(),R.color.colorPrimary));
        progressTextColor = a.getColor(7, ContextCompat.getColor(getContext(),R.color.colorPrimary));
        progressTextSize = a.getDimension(8, UiUtil.dpToPx(14f));
        progressWidth = a.getDimension(9, UiUtil.dpToPx(10f));
        gapWidth = a.getDimension(6, UiUtil.dpToPx(3f));
        firstProgress = a.getFloat(3, 0);
        maxProgress = a.getInt(2, 100);
        startSide = a.getInt(1, 3);

        a.recycle();
        paint = new Paint();

        // This replaces the colour read from attribute index 4, so the background ring uses
        // colorPrimary until setProgressBgColor is called.
        progressBgColor = ContextExtKt.getColorRes(getContext(), R.color.colorPrimary);

        animatedProgress = 0;
        // All segments start at 0, discarding the attribute read into firstProgress, so only the
        // background ring shows until setSegments runs.
        firstProgress = 0;
        secondProgress = 0;
        thirdProgress = 0;
    }

    /**
     * Side of the circle where the first arc starts, with its start angle in degrees.
     */
    enum Direction {

        /**
         * Canvas angles run clockwise from the positive x axis, so 90 is the bottom and 270 the
         * top.
         */
        LEFT(0, 180f),
        TOP(1, 270f),
        RIGHT(2, 0f),
        BOTTOM(3, 90f);

        private final int index;
        private final float angle;

        Direction(int index, float angle) {
            this.index = index;
            this.angle = angle;
        }

        /**
         * fromIndex never returns null, since an unknown index such as 7 falls back to RIGHT,
         * giving 0 degrees.
         */
        public static float angleOf(int index) {
            Direction direction = fromIndex(index);
            return direction == null ? 0f : direction.getAngle();
        }

        public static Direction fromIndex(int index) {
            for (Direction d : Direction.values()) {
                if (d.matchesIndex(index)) {
                    return d;
                }
            }
            return Direction.RIGHT;
        }

        public boolean matchesIndex(int index) {
            return this.index == index;
        }

        public float getAngle() {
            return angle;
        }

        public int getIndex() {
            return index;
        }

    }

    private void playProgressAnimation() {
        animator = ValueAnimator.ofFloat(0, firstProgress + secondProgress + thirdProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                animatedProgress = animatedValue;
                // postInvalidate requests a redraw from any thread, and onDraw then reads the new
                // animatedProgress.
                postInvalidate();
            }
        });
        animator.setStartDelay(500);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Trimming uses the maxProgress held at call time, so set the maximum first; a later
     * setMaxProgress does not re-trim stored segments.
     */
    public synchronized void setSegments(float firstProgress, float secondProgress, float thirdProgress) {
        // Any negative segment rejects the whole call: the old values stay and no animation
        // starts.
        if (firstProgress < 0 || secondProgress < 0 || thirdProgress < 0) {
            return;
        }
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;

        // the last segment is cut so that the total does not exceed the maximum
        if (firstProgress + secondProgress + thirdProgress > maxProgress) {
            // With maxProgress 100 and segments 50, 40 and 30, the total 120 is too large and the
            // third becomes 100 - 50 - 40 = 10.
            this.thirdProgress = maxProgress - firstProgress - secondProgress;
        }

        playProgressAnimation();
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // centerX serves as both x and y of the centre, so the ring is centred across the width
        // and its top sits at centerX minus the radius.
        int centerX = getWidth() / 2;

        paint.setColor(progressBgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);

        canvas.drawCircle(centerX, centerX, circleRadius, paint);

        // Arcs share the ring's bounding square so they lie over the background circle; at
        // animatedProgress 0 no branch below matches and only the ring shows.
        RectF rectF = new RectF(centerX - circleRadius, centerX - circleRadius, centerX
                + circleRadius, centerX + circleRadius);

        // the segments are drawn one after another, each up to where the animation has got
        if (animatedProgress > 0 && animatedProgress <= firstProgress){
            paint.setColor(ContextExtKt.getColorRes(getContext(), R.color.colorBlueLight));
            // Sweep is the animated share of maxProgress times 360, e.g. 25 of 100 gives 90
            // degrees.
            canvas.drawArc(rectF, Direction.angleOf(startSide), (animatedProgress / maxProgress) * 360, false, paint);
        }else if (animatedProgress > firstProgress && animatedProgress <= firstProgress+secondProgress){

            paint.setColor(ContextExtKt.getColorRes(getContext(), R.color.colorBlueLight));
            canvas.drawArc(rectF, Direction.angleOf(startSide), (firstProgress / maxProgress) * 360, false, paint);
            paint.setColor(ContextExtKt.getColorRes(getContext(), R.color.colorPurple));
            // The second arc starts where the full first arc ends; with first 30, animated 40 and
            // max 100, it starts 108 degrees past the start side and sweeps 36.
            canvas.drawArc(rectF, Direction.angleOf(startSide)+(firstProgress / maxProgress) * 360, ((animatedProgress-firstProgress) / maxProgress) * 360, false, paint);
        }else if (animatedProgress > firstProgress+secondProgress){
            paint.setColor(ContextExtKt.getColorRes(getContext(), R.color.colorBlueLight));
            canvas.drawArc(rectF, Direction.angleOf(startSide), (firstProgress / maxProgress) * 360, false, paint);
            paint.setColor(ContextExtKt.getColorRes(getContext(), R.color.colorPurple));
            canvas.drawArc(rectF, Direction.angleOf(startSide)+(firstProgress / maxProgress) * 360, (secondProgress / maxProgress) * 360, false, paint);
            paint.setColor(ContextExtKt.getColorRes(getContext(), R.color.colorRedDark));
            // The third arc starts after both earlier arcs and sweeps only the animated amount
            // beyond their sum.
            canvas.drawArc(rectF, Direction.angleOf(startSide)+((firstProgress+secondProgress) / maxProgress) * 360, ((animatedProgress-secondProgress-firstProgress) / maxProgress) * 360, false, paint);


        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Outside EXACTLY mode the size is the diameter plus one stroke width, since half the
            // stroke extends past the radius on each side; radius 60 px with width 10 px gives 130
            // px.
            width = (int) (2 * circleRadius + progressWidth);
        }

        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (int) (2 * circleRadius + progressWidth);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * No redraw or relayout is requested; the new radius applies at the next measure or draw.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * Negative values throw; the value is the divisor for every sweep in onDraw and the limit used
     * when setSegments trims.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }
}
