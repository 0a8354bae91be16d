/*
 * A view whose only content is a Badge, drawn over its normal drawing. It sizes itself to the
 * badge's bounds whenever the measure spec leaves room. It also tracks its layout params and last
 * measure mode, so refresh, which the badge calls after its text changes, can choose between a
 * redraw and a full relayout. Each constructor hands this view and its attributes to a new Badge.
 */
package com.brisaren.base.widget.badgeview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class BadgeView extends View implements BadgeHost {

    private final Badge badge;

    /**
     * True when the last onMeasure got EXACTLY on both axes, meaning the badge size did not affect
     * this view's size.
     */
    private boolean exactlySized = true;

    public BadgeView(Context context) {
        super(context);
        badge = new Badge(this, null);
    }

    /**
     * 更新Badge数据
     */
    public void refresh() {
        // Relayout is skipped only when both layout dimensions are fixed and the last measure was
        // exact; otherwise the new badge size has to reach onMeasure.
        if (layoutWidth != ViewGroup.LayoutParams.WRAP_CONTENT
                && layoutHeight != ViewGroup.LayoutParams.WRAP_CONTENT
                && exactlySized) {
            super.invalidate();
        } else {
            super.requestLayout();
        }
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the base class so the badge sits on top.
        badge.draw(canvas);
    }

    public Badge getBadge() {
        return badge;
    }

    /**
     * Copied in setLayoutParams; both are 0 until params are set, which refresh treats as not
     * WRAP_CONTENT.
     */
    private int layoutWidth, layoutHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        this.exactlySized = widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY;

        // UNSPECIFIED takes the badge width, AT_MOST the smaller of the limit and the badge, and
        // EXACTLY keeps the given size; e.g. AT_MOST 200 with a 30px badge measures 30.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                widthSize = badge.getBoundsWidth();
                break;
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(widthSize, badge.getBoundsWidth());
                break;
        }

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                heightSize = badge.getBoundsHeight();
                break;
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(heightSize, badge.getBoundsHeight());
                break;
        }

        setMeasuredDimension(
                resolveSize(widthSize, widthMeasureSpec),
                resolveSize(heightSize, heightMeasureSpec));
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutWidth = params.width;
        this.layoutHeight = params.height;

        super.setLayoutParams(params);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        badge = new Badge(this, attrs);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new Badge(this, attrs);
    }

    @TargetApi(21)
    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        badge = new Badge(this, attrs);
    }
}
