/*
 * Draws a divider of height spacing above every RecyclerView item except the one at adapter
 * position 0. getItemOffsets reserves the gap and onDraw paints a rectangle into it. The setters
 * return this, so color, spacing and margin can be chained after construction.
 */
package com.zenlanex.ipexplore.app.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private float spacing = 1;
    private float margin = 0;

    public LineItemDecoration() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
    }

    public LineItemDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public LineItemDecoration setSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public LineItemDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0) {
            // Only the top edge grows; the defaults give a 1-pixel gray gap.
            outRect.top = (int) spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int cCount = parent.getChildCount();
        for (int i = 0; i < cCount; i++) {
            final View child = parent.getChildAt(i);
            /**
             * 除第一项外，在每项上方绘制分割线
             */
            if (parent.getChildAdapterPosition(child) != 0) {
                // The rectangle spans from child.getTop() - spacing to child.getTop() and is inset
                // on each side by the parent's padding plus margin; for example, width 1080, no
                // padding and margin 16 give x from 16 to 1064.
                c.drawRect((float) parent.getPaddingLeft() + this.margin,
                        (float) child.getTop() - this.spacing,
                        (float) parent.getWidth() - (float) parent.getPaddingRight() - this.margin,
                        (float) child.getTop(), this.paint);
            }
        }

    }
}
