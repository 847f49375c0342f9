/*
 * Layout that scatters a random number of small ring views at random screen positions and runs a
 * zoom animation on each. populateRings builds the rings and their ViewZoomAnimator records.
 * onLayout places each ring centred on its stored point and starts its animation. clearRings stops
 * the animations and removes everything. The ringItems list and the child views stay in step
 * because both are cleared and filled together.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.ScreenUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class OcrCameraAnimView extends ViewGroup {
    private static final String TAG = OcrCameraAnimView.class.getSimpleName();

    private List<ViewZoomAnimator> ringItems = new ArrayList<>();

    public OcrCameraAnimView(Context context) {
        super(context);
    }

    public OcrCameraAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OcrCameraAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float randomScale() {
        SecureRandom r = new SecureRandom();
        // Gives a value in [1, 3).
        return 2 + r.nextFloat() * 2 - 1;
    }

    private int randomInt(int s,int e) {
        SecureRandom r = new SecureRandom();
        // Gives a value from s to e when e > s, since nextInt(e) is taken modulo the range length;
        // with (10, 40), nextInt(40) gives 0..39, modulo 31 gives 0..30, so 10..40. nextInt throws
        // when e is zero or negative.
        return r.nextInt(e) % (e - s + 1) + s;
    }

    public void populateRings() {
        ringItems.clear();
        removeAllViews();
        int maxRingtemp=randomInt(10,40);
        int max_parent_width = getMeasuredWidth();
        int max_parent_height = getMeasuredHeight();

        for (int i = 0; i < maxRingtemp; i++) {
            View v = new View(getContext());
            float size = randomInt(ScreenUtils.dpToPx(5),ScreenUtils.dpToPx(10));
            ViewZoomAnimator r1 = new ViewZoomAnimator();
            r1.view = v;
            r1.extraScale = size;
            r1.scale = randomScale();
            try {
                // A zero screen dimension makes nextInt throw; the exception is caught here and
                // that coordinate is left unassigned.
                r1.widthPx = randomInt(0, ScreenUtils.screenWidth);
                r1.heightPx = randomInt(0, ScreenUtils.screenHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            r1.playZoomSequence();

            v.setBackgroundResource(R.drawable.camera_ring);
            v.setLayoutParams(new LayoutParams((int) size, (int) size));
            addView(v);
            ringItems.add(r1);
        }
        requestLayout();
    }

    public void clearRings(){
        for (ViewZoomAnimator r : ringItems) {
            r.view.clearAnimation();
        }

        removeAllViews();
        ringItems.clear();
        requestLayout();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewZoomAnimator r1 : ringItems) {
            float real_width = r1.widthPx;
            float real_height = r1.heightPx;
            float ring_size = r1.extraScale;

            int left = (int) (real_width - ring_size / 2f);
            int top = (int) (real_height - ring_size / 2f);
            int right = (int) (left + ring_size);
            int bottom = (int) (top + ring_size);
            r1.view.layout(left, top, right, bottom);
            // Every layout pass restarts each ring's animation.
            r1.view.startAnimation(r1.getAnimationSet());
        }
    }
}
