/*
 * Gesture callbacks for a WheelScroller: onScroll accepts the scroll without moving anything, and
 * onFling resets the scroller's running offset, starts a fling at the vertical speed and posts a
 * step message to its handler.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Starts a {@link WheelScroller}'s fling animation when the finger leaves with speed.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelScroller wheelScroller;

    ScrollGestureListener(WheelScroller wheelScroller) {
        this.wheelScroller = wheelScroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Zeroed because the fling starts at position 0 and ScrollHandler moves the wheel by each
        // difference from this value.
        wheelScroller.scrollOffset = 0;
        wheelScroller.fling(0, 0, (int) velocityY);
        // Drops a pending end message, so the scroll end is not reported while the fling runs.
        wheelScroller.handler.removeMessages(1);
        wheelScroller.handler.sendEmptyMessage(0);
        return true;
    }
}
