/*
 * Draws a vertical wheel of text rows and turns touch into a scroll offset. totalScrollY counts
 * the pixels moved from initPosition, and getSelectedItem and onDraw both derive the middle row
 * and its leftover shift from it. A drag changes the offset directly, while fling and alignment
 * run as tasks on one background thread. Only one task runs at a time, through future and
 * cancelFuture.
 */
package com.zenlanex.ipexplore.user.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Wheel picker: the item in the middle row is the selected one. Scrolling moves totalScrollY; a
 * fling runs FlingTask and every stop runs SmoothScrollTask, which aligns an item to the middle
 * and then reports it to onItemSelectedListener.
 */
public class LoopView extends View {

    public enum Action {
        CLICK, FLING, DAGGLE
    }

    public static class Item {
        public final int index;
        public final String text;

        Item(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    final Handler handler = new LoopHandler(this);
    /**
     * One daemon thread runs the scroll tasks one after another and does not keep the process
     * alive.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LoopView");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The running fling or alignment task; each new one cancels it first, so two tasks never move
     * the wheel together.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    OnItemSelectedListener onItemSelectedListener;

    List<Item> items;
    boolean isLoop = false;
    /**
     * Row height is this value times the text height, so a 40 px text gives 80 px rows.
     */
    float lineSpacingMultiplier = 2.0f;
    int maxTextHeight;
    /**
     * The index shown in the middle while totalScrollY is 0.
     */
    int initPosition;
    /**
     * Pixels scrolled from initPosition; a positive value brings later items toward the middle.
     */
    int totalScrollY;
    private final int itemsVisible = 5;
    private float previousY;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setColor(0xffafafaf);
        paintOuterText.setTextSize(textSize);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(0xff313131);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.LTGRAY);
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // Kept at 1 or more, so the row height is never 0; getSelectedItem divides by it and
        // smoothScroll takes a remainder of it.
        maxTextHeight = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setItems(List<String> texts) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            list.add(new Item(i, texts.get(i)));
        }
        items = list;
        // Always starts at the first row. With an empty list this returns early, and onDraw draws
        // nothing.
        setCurrentPosition(0);
    }

    public List<Item> getItems() {
        return items;
    }

    public void setCurrentPosition(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        // Stops a running fling so it cannot move the wheel away from the new position.
        cancelFuture();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    private float itemHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    /**
     * The index of the item in the middle row, worked out from the scroll offset.
     */
    public int getSelectedItem() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        int size = items.size();
        // Counts whole rows scrolled, rounded to the nearest. With 80 px rows, initPosition 2 and
        // totalScrollY 130, 130 / 80 = 1.625 rounds to 2, giving index 4.
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        if (isLoop) {
            // Wraps negative values too: index -1 among 5 items becomes ((-1 % 5) + 5) % 5 = 4.
            index = ((index % size) + size) % size;
        } else {
            // Without looping, the index stops at the first or last item.
            index = Math.max(0, Math.min(size - 1, index));
        }
        return index;
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    void scrollBy(float velocityY) {
        cancelFuture();
        // The fling task starts at once and runs again 5 ms after each run ends, until it is
        // cancelled.
        future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void smoothScroll(Action action) {
        cancelFuture();
        float height = itemHeight();
        // Pixels into the current row, kept between 0 and the row height even when the scroll is
        // negative; with 80 px rows, -30 gives 50.
        int offset = (int) (((totalScrollY % height) + height) % height);
        // Moves to the nearer row edge. An offset of 50, past half of 80, gives +30, so 130
        // becomes 160; an offset of 20 gives -20, back to the row start.
        int distance = offset > height / 2 ? (int) (height - offset) : -offset;
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    void onItemSelected() {
        if (onItemSelectedListener != null) {
            // The report runs on the UI thread 200 ms later; with no listener, nothing is posted.
            postDelayed(new SelectedItemRunnable(this), 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, the view is tall enough for five rows, so 80 px rows give 400
        // px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.isEmpty()) {
            return;
        }
        float height = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int selected = getSelectedItem();
        // The pixels left over beyond the whole rows already counted in selected. With 80 px rows,
        // initPosition 2 and totalScrollY 130, selected is 4 and the shift is -30. Rows then draw
        // 30 px below their slots and rise as the scroll grows.
        float shift = totalScrollY - (isLoop ? Math.round(totalScrollY / height) : selected - initPosition) * height;
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // Moves the baseline so the glyphs center on y rather than sitting on it.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // Draws three rows on each side of the middle, one more than fit, so rows sliding in at
        // the edges are drawn too.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * height - shift;
            canvas.drawText(items.get(index).text, centerX, y + baseline, i == 0 ? paintCenterText : paintOuterText);
        }
        canvas.drawLine(0, centerY - height / 2, getWidth(), centerY - height / 2, paintLine);
        canvas.drawLine(0, centerY + height / 2, getWidth(), centerY + height / 2, paintLine);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items == null || items.isEmpty()) {
            // Returning false leaves the touch to the parent views while there is nothing to
            // scroll.
            return false;
        }
        // Every event goes to the detector first; its result decides below whether an up event
        // still needs aligning.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or alignment, so the wheel follows the
                // finger.
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen coordinates. Moving the finger up gives a positive dy, which
                // brings later items to the middle.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    float height = itemHeight();
                    // Keeps the middle row inside the list: with initPosition 2, five items and 80
                    // px rows, the scroll stays between -160 and 160.
                    totalScrollY = (int) Math.max(-initPosition * height,
                            Math.min((items.size() - 1 - initPosition) * height, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action align to a row, unless the detector reported the
                // event as handled.
                if (!flung) {
                    smoothScroll(Action.DAGGLE);
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
