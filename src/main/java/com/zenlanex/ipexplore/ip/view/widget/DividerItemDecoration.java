/*
 * Converts the gap from dp to pixels once, reserves that gap to the right of and below every item,
 * and paints the reserved strips in onDraw. Drawing happens before the items, so where a strip
 * meets an item the item is drawn on top.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space dp to the right of and below every item, filled with color (0 draws nothing).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int space, int color) {
        // E.g. space 8 at density 2.5 gives 20 px, rounded to the nearest pixel.
        this.space = Math.round(space * context.getResources().getDisplayMetrics().density);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Applied to every item, the last row and column included, so the list also ends with a
        // gap on its right and bottom.
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Color 0 is fully transparent, so drawing would show nothing and is skipped.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs one gap below the item to fill the corner, and the bottom strip
            // spans only the item's width; together they form an L with no hole.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom() + space, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
