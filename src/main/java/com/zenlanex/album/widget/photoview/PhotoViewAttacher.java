/*
 * Keeps two matrices for an image view. baseMatrix fits the picture into the view and only
 * update() rebuilds it; suppMatrix collects the user's zoom and pan on top of it. Touch events go
 * first to a tap detector and then to the scale-and-drag detector, which calls back onScale,
 * onDrag and onFling. Each of these edits suppMatrix and runs checkBoundsAndApply, which corrects
 * the offset and pushes base followed by supp to the view. A fling runs as a FlingRunnable that
 * reposts itself every frame until its scroller stops or a new touch cancels it.
 */
package com.zenlanex.album.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zenlanex.album.widget.photoview.gestures.GestureDetector2;
import com.zenlanex.album.widget.photoview.gestures.GestureDetectorFactory;
import com.zenlanex.album.widget.photoview.gestures.OnGestureListener;
import com.zenlanex.album.widget.photoview.scrollerproxy.AbstractScrollerProxy;
import com.zenlanex.album.widget.photoview.scrollerproxy.OverScrollerProxyApi14;

/**
 * Fits the picture of an AttacherImageView into the view and lets the user zoom (1x to 3x), drag
 * and fling it. A single tap is reported to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {

    /**
     * These limits apply to suppMatrix's scale, so 1 means the fitted size and 3 means three times
     * that.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private final AttacherImageView imageView;
    private final GestureDetector2 scaleDragDetector;
    private final GestureDetector tapDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix shared by getDisplayRect and applyMatrix; each call overwrites it with base
     * followed by supp.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused buffer for getScale, so scale steps allocate nothing.
     */
    private final float[] values = new float[9];
    private OnViewTapListener viewTapListener;
    /**
     * The running fling, or null; cleared when a new finger goes down.
     */
    private FlingRunnable flingRunnable;

    public PhotoViewAttacher(AttacherImageView imageView) {
        this.imageView = imageView;
        // ImageView only uses the image matrix with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Replaces any touch listener set on the view before.
        imageView.setOnTouchListener(this);
        scaleDragDetector = GestureDetectorFactory.create(imageView.getContext(), this);
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /**
     * Fits the current picture into the view, centred, and drops any zoom or offset.
     */
    void update() {
        Drawable drawable = imageView.getDrawable();
        // Example: a 2000x1000 picture in a 1000x1000 content area scales by 0.5 to 1000x500 and,
        // being centred, moves down 250.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // Resetting suppMatrix drops zoom and pan; with no picture or no size both matrices stay
        // identity, so the picture is drawn unscaled at the origin.
        suppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Without a picture the event is not consumed and no gesture starts.
        if (imageView.getDrawable() == null) {
            return false;
        }
        // A new finger stops a running fling so the picture stays under it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && flingRunnable != null) {
            flingRunnable.cancel();
            flingRunnable = null;
        }
        // The tap detector sees every event, but only the scale-and-drag detector decides whether
        // it is consumed.
        tapDetector.onTouchEvent(ev);
        return scaleDragDetector.onTouchEvent(ev);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // A step is skipped only when it would push further past a limit; example: at scale 3 a
        // factor of 1.2 is dropped, but 0.9 goes through.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
            // Clamping the target turns the step into a relative factor: at 2.8 with 1.2, 3.36
            // clamps to 3 and the factor becomes about 1.071.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            float factor = target / scale;
            // Scaling around the focus keeps the point between the fingers in place before the
            // bounds correction.
            suppMatrix.postScale(factor, factor, focusX, focusY);
            checkBoundsAndApply();
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drag steps that arrive during a pinch are dropped, so only the scale moves the picture
        // then.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkBoundsAndApply();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        flingRunnable = new FlingRunnable();
        flingRunnable.start(rect, (int) velocityX, (int) velocityY);
        // run() posts itself again after each step, so this first post starts a per-frame loop.
        imageView.post(flingRunnable);
    }

    /**
     * suppMatrix only ever gets uniform scales and translations, so its X scale alone is the zoom.
     */
    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Maps the picture's intrinsic bounds through base then supp, giving its on-screen
        // rectangle in view coordinates.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture on screen: a side smaller than the view is centred, a larger one may not
     * leave a gap at either edge.
     */
    private void checkBoundsAndApply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            float dx = 0;
            float dy = 0;
            // Example with a 1000 px wide view: an 800 px picture at left 50 gets dx 50 and sits
            // at 100; a 2000 px picture at left 20 gets dx -20; one at left -1200 ends at 800, so
            // dx 200 brings its right edge to 1000.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix, so later steps start from the corrected
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        // Runs even without a picture, so the view still gets the current matrix.
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Works in scroll coordinates where the position is -rect.left and -rect.top, the distance the
     * picture's left and top edges lie beyond the view's.
     */
    private class FlingRunnable implements Runnable {
        private final AbstractScrollerProxy scroller = new OverScrollerProxyApi14(imageView.getContext());
        private int currentX;
        private int currentY;

        void start(RectF rect, int velocityX, int velocityY) {
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            // The range is how far the picture overflows the view; example: 2000 px wide at left
            // -300 in a 1000 px view starts at 300 with a range of 0 to 1000.
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            currentX = startX;
            currentY = startY;
            // A picture that fits on both axes starts no fling.
            if (maxX > 0 || maxY > 0) {
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
            }
        }

        void cancel() {
            // Forcing the scroller finished makes the next run() return without reposting.
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            // Once the scroller stops, run() returns without reposting, which ends the loop.
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // A scroll position rising by 10 moves the picture 10 px left, matching startX =
            // -rect.left.
            suppMatrix.postTranslate(currentX - newX, currentY - newY);
            // Bounds checking still runs each frame, so rounding between the scroller and the
            // matrix cannot leave a gap at an edge.
            checkBoundsAndApply();
            // Keeping the last position means each frame applies only the difference.
            currentX = newX;
            currentY = newY;
            imageView.postOnAnimation(this);
        }
    }
}
