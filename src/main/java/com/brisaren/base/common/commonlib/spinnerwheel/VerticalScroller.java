/*
 * Supplies the vertical axis for WheelScroller: touch positions come from the event's Y, scroll
 * positions from the Scroller's Y values, and both the fling and the fixed-length scroll animation
 * move only along Y, so the base class's drag and message logic works unchanged.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 竖向滚动
 */
public class VerticalScroller extends WheelScroller {
    public VerticalScroller(Context context, ScrollListener listener) {
        super(context, listener);
    }

    @Override
    protected float getTouchPosition(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected int getCurrentPosition() {
        return scroller.getCurrY();
    }

    @Override
    protected int getFinalPosition() {
        return scroller.getFinalY();
    }

    @Override
    protected void fling(int min, int max, int velocity) {
        // The fling starts at y = min with the velocity negated, and the bounds of ±2147483647
        // leave it effectively unclamped.
        scroller.fling(0, min, 0, -velocity,0, 0, -2147483647, 2147483647);
    }

    @Override
    protected void startScrollAnimation(int distance, int time) {
        scroller.startScroll(0, 0, 0, distance, time);
    }
}
