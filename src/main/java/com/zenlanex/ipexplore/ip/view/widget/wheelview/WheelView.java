/*
 * Two values make up the wheel's state: currentItem, and offset, the pixels dragged since the last
 * settle. onDraw paints the items near currentItem shifted by offset. Touch moves add to offset.
 * settle turns offset into whole item steps, moves currentItem by that much and resets offset to
 * 0. The item height is a fifth of the content height, so five rows fill the view.
 */
package com.zenlanex.ipexplore.ip.view.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.UiUtil;

/**
 * A vertical wheel of the adapter's items: the current item sits on the centre line between two
 * dividers, dragging moves the wheel, and on release it settles on the nearest item and tells the
 * listener. Not cyclic unless setCyclic(true).
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * itemHeight divides the content height by this, and onDraw paints this many items plus one
     * extra on each side.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int currentItem;
    /**
     * The offset is positive when the finger moves down, which shifts the items toward earlier
     * positions.
     */
    private float offset;
    private float lastY;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextSize(UiUtil.dpToPx(16));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#a1a1a1"));
        outerPaint.setTextSize(UiUtil.dpToPx(14));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#e0e0e0"));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        // Re-clamping keeps the kept index valid for the new item count.
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int currentItem) {
        int count = getCount();
        // Example: with 10 items, setCurrentItem(12) gives 9 and setCurrentItem(-3) gives 0. With
        // no adapter or no items, the index is 0.
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private float itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is 0, so a fixed 36dp row height is used instead.
        return height > 0 ? (float) height / VISIBLE_ITEMS : UiUtil.dpToPx(36);
    }

    /**
     * Index of the item at the given distance from the current one, or -1 when there is none.
     */
    private int indexAt(int distance) {
        int count = getCount();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + distance;
        if (cyclic) {
            // The double modulo wraps negative indexes as well. For example, currentItem 0,
            // distance -1 and count 5 give (-1 % 5 + 5) % 5 = 4, the last item.
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        // half is 5 / 2 + 1 = 3, so distances -3 to 3 are painted. The outer two rows can slide
        // into view during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int d = -half; d <= half; d++) {
            int index = indexAt(d);
            if (index < 0) {
                continue;
            }
            float y = centerY + d * h + offset;
            // Only an item whose centre lies within half a row of the centre line gets the larger,
            // darker paint.
            Paint paint = Math.abs(y - centerY) < h / 2 ? centerPaint : outerPaint;
            // ascent is negative, so this baseline puts the text's vertical middle on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed, so settle never runs with a count of 0.
        if (getCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // This stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is not limited during a drag. The end items may be pulled past the
                // centre line, and settle clamps the result.
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the current item by the whole items dragged and notifies the listener when it changed.
     */
    private void settle() {
        // Example: with 40px rows and an offset of -90 (dragged up), round(2.25) = 2, so the item
        // two places later becomes current.
        int steps = Math.round(-offset / itemHeight());
        offset = 0;
        int count = getCount();
        int target = currentItem + steps;
        if (cyclic) {
            target = ((target % count) + count) % count;
        } else {
            // Without cycling, the target stops at the first or last item.
            target = Math.max(0, Math.min(target, count - 1));
        }
        boolean changed = target != currentItem;
        currentItem = target;
        invalidate();
        // The listener hears only real changes. A drag of less than half a row settles back
        // without a call.
        if (changed && listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
