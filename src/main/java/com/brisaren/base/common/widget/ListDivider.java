/*
 * Draws a thin line in the gap below each row of a vertical RecyclerView except the last row.
 * getItemOffsets reserves that gap under each such row, and onDraw paints a rectangle of the same
 * height into it. Both methods use the same rule to pick rows, so a line never appears where no
 * space was reserved. Builder collects the colour, height and left indent, and the constructor
 * rounds them to whole pixels.
 */
package com.brisaren.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line under each row of a vertical list except the last, optionally indented on the left.
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    /**
     * Line height in whole pixels, kept at least 1: a height of 0.4 rounds to 0 and becomes 1.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    /**
     * Extra left indent in pixels, added to the RecyclerView's own left padding.
     */
    private final int paddingLeft;

    private ListDivider(Builder builder) {
        paint.setColor(builder.color);
        size = Math.max(1, Math.round(builder.size));
        paddingLeft = Math.round(builder.paddingLeft);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A row being removed or not yet bound gives a negative position, which gets no gap.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get a bottom gap and position 4, the last, gets none.
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // The line runs from the left padding plus the indent to the right padding, across the
        // full list width.
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the last row and unbound rows, the same rows getItemOffsets gives no gap.
            if (position < 0 || position >= adapter.getItemCount() - 1) {
                continue;
            }
            // The layout manager puts the bottom margin before the decoration gap, so the line
            // starts below the margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = 0xffe5e5e5;
        private float size = 1;
        private float paddingLeft;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            return setColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder setHeight(float size) {
            this.size = size;
            return this;
        }

        public Builder setSizeRes(int dimenRes) {
            // getDimension returns pixels, so a dimension given in dp arrives already converted.
            return setHeight(context.getResources().getDimension(dimenRes));
        }

        public Builder setPaddingLeft(float paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        /**
         * Same as setPaddingLeft: both set the left indent.
         */
        public Builder setLeftMargin(float leftMargin) {
            return setPaddingLeft(leftMargin);
        }

        public ListDivider build() {
            return new ListDivider(this);
        }
    }
}
