/*
 * Draws a static bar: a grey track across the padded width and a yellow segment from leftValue to
 * rightValue, both scaled from 0..RANGE_MAX. setValue clamps the pair and redraws. With no touch
 * handling, the values change only through setValue.
 */
package com.brisaren.base.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar over the range 0..7 (the eight honour levels) that marks the part between two values.
 */
public class RangeSeekBar extends View {

    private static final float RANGE_MAX = 7f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftValue;
    private float rightValue;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#e5e5e5"));
        rangePaint.setColor(Color.parseColor("#ffc75d"));
    }

    public void setValue(float leftValue, float rightValue) {
        // Clamping keeps 0 <= left <= right <= 7: setValue(-1, 9) stores 0 and 7, and setValue(5,
        // 2) stores 5 and 5, an empty segment.
        this.leftValue = Math.max(0, Math.min(RANGE_MAX, leftValue));
        this.rightValue = Math.max(this.leftValue, Math.min(RANGE_MAX, rightValue));
        invalidate();
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 12 dp, e.g. 36 px at density 3; resolveSize lets an exact or smaller at-most
        // height win. The width is the spec size in every mode.
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Both rectangles fill the middle third of the height.
        float top = getHeight() / 3f;
        float bottom = getHeight() * 2 / 3f;
        float left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, bottom, trackPaint);
        // Values map linearly: on a 700 px track, left 2 and right 5 run from padding + 200 to
        // padding + 500.
        canvas.drawRect(left + width * leftValue / RANGE_MAX, top, left + width * rightValue / RANGE_MAX, bottom, rangePaint);
    }
}
