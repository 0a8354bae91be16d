/*
 * Turns raw touch events into wheel scroll callbacks. onTouchEvent reports finger drags to the
 * ScrollListener as whole-pixel distances and also feeds every event to a GestureDetector, while
 * scrollBy and finishScroll start follow-up work by posting message 0 or 1 to the shared handler.
 * Subclasses choose the axis through the abstract position and animation hooks, all of which act
 * on the shared scroller field. The isScrolling flag pairs each onScrollStart with a single
 * onScrollEnd.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public abstract class WheelScroller {
    int scrollOffset;
    ScrollListener listener;
    protected Scroller scroller;
    Handler handler = new ScrollHandler(this);
    private GestureDetector gestureDetector;
    private boolean isScrolling;
    private Context context;
    private float lastTouchPosition;

    public WheelScroller(Context context, ScrollListener listener) {
        // 监听手势
        gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
        // Long-press detection is disabled, so holding a finger still is not reported to the
        // gesture listener as a long press.
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Both message kinds are removed, so at most one posted step is ever pending; ACTION_DOWN
     * relies on this to cancel queued work when a new touch begins.
     */
    private void clearMessages() {
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    /**
     * Reports the finger lifting, then posts message 1, which replaces any pending message 0.
     */
    final void finishScroll() {
        listener.onTouchUp();
        postMessage(1);
    }

    private void beginScroll() {
        // The flag makes repeated calls during one drag report onScrollStart only once, until
        // notifyScrollEnd clears it.
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    public void setInterpolator(Interpolator interpolator) {
        // Any running animation is stopped before the scroller is swapped. The subclasses read the
        // field on every call, so later flings and scrolls use the new interpolator.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * 处理触摸事件
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPosition = getTouchPosition(event);
                // A new touch stops any fling or animation in progress.
                scroller.forceFinished(true);
                clearMessages();
                listener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger counts as the end of a drag only when nothing is still
                // animating.
                if (scroller.isFinished()) {
                    listener.onDragEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is truncated to whole pixels. A move of 0.6 px gives 0, so
                // lastTouchPosition stays put and small moves add up until they reach 1 px. A move
                // of 2.7 px reports 2, and the remaining 0.7 is dropped when lastTouchPosition
                // jumps to the new position.
                int distance = (int) (getTouchPosition(event) - lastTouchPosition);
                if (distance != 0) {
                    beginScroll();
                    listener.onScrolled(distance);
                    lastTouchPosition = getTouchPosition(event);
                }
                break;
        }

        // When the gesture detector does not consume an ACTION_UP, finishScroll runs here instead.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
            finishScroll();

        // Always returns true, so the caller treats every event of the gesture as handled.
        return true;
    }

    /**
     * 滚动指定距离
     */
    public void scrollBy(int distance, int time) {
        scroller.forceFinished(true);
        // The offset restarts from zero for each programmatic scroll, in step with the animation,
        // which the vertical subclass starts at position 0.
        scrollOffset = 0;
        // A time of 0 means 400 ms.
        startScrollAnimation(distance, time == 0 ? 400 : time);// 默认动画400ms
        postMessage(0);
        beginScroll();
    }

    /**
     * 发送消息
     */
    private void postMessage(int what) {
        clearMessages();
        handler.sendEmptyMessage(what);
    }

    /**
     * 滚动结束
     */
    protected void notifyScrollEnd() {
        // Calls onScrollEnd only for a scroll that beginScroll opened, then rearms the start
        // notification.
        if (isScrolling) {
            listener.onScrollEnd();
            isScrolling = false;
        }
    }

    protected abstract float getTouchPosition(MotionEvent event);
    protected abstract void fling(int min, int max, int velocity);
    protected abstract int getCurrentPosition();
    protected abstract void startScrollAnimation(int distance, int time);
    protected abstract int getFinalPosition();

    public interface ScrollListener {
        void onScrolled(int distance);
        void onDragEnd();
        void onScrollStart();
        void onScrollEnd();
        void onTouchDown();
        void onTouchUp();
    }
}
