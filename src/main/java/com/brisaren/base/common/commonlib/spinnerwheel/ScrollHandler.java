/*
 * Main-thread handler that runs a WheelScroller's animation one message at a time, posting message
 * 0 to itself for the next step or message 1 once the animation has finished.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Drives a {@link WheelScroller}'s animation: message 0 moves by the scroller's next step until it
 * stops, message 1 ends the scroll.
 */
class ScrollHandler extends Handler {

    final WheelScroller wheelScroller;

    ScrollHandler(WheelScroller wheelScroller) {
        super(Looper.getMainLooper());
        this.wheelScroller = wheelScroller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            wheelScroller.notifyScrollEnd();
            return;
        }
        wheelScroller.scroller.computeScrollOffset();
        int position = wheelScroller.getCurrentPosition();
        // The wheel moves by the change since the last step: last position 0 and now -30 gives a
        // delta of 30. scrollOffset then becomes the new position.
        int delta = wheelScroller.scrollOffset - position;
        wheelScroller.scrollOffset = position;
        if (delta != 0) {
            wheelScroller.listener.onScrolled(delta);
        }
        // Within a pixel of the final position the animation is stopped at once.
        if (Math.abs(position - wheelScroller.getFinalPosition()) < 1) {
            wheelScroller.scroller.forceFinished(true);
        }
        if (!wheelScroller.scroller.isFinished()) {
            // Posted without delay, so each step runs as soon as the main looper reaches it.
            sendEmptyMessage(0);
        } else {
            sendEmptyMessage(1);
        }
    }
}
