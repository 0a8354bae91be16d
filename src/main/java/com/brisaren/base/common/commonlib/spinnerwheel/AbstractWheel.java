/*
 * Custom view that draws a vertical strip of adapter item views around the current item and shifts
 * it by a pixel offset while the wheel turns. Touch events go to a WheelScroller that the subclass
 * supplies, whose listener calls doScroll with pixel deltas. doScroll turns each whole item height
 * in the offset into a change of current item and keeps the remainder. onDraw rebuilds the item
 * views on every draw and translates them so the current item sits in the middle, moved by the
 * offset. When scrolling ends the offset is reset, so the wheel rests on the current item.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of items from a {@link WheelViewAdapter}: a few items show, the middle one is the current
 * item; a drag or fling turns it and it comes to rest on a whole item.
 */
public abstract class AbstractWheel extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /**
     * Pixels the strip is shifted from resting on currentItem; positive moves towards earlier
     * items. It is reset to zero by setCurrentItem on a change of item, at scroll end and by
     * invalidateItemsLayout.
     */
    private int scrollingOffset;
    /**
     * 0 means not yet measured; getItemHeight fills it on demand.
     */
    private int itemHeight;
    private boolean scrollingPerformed;
    private WheelViewAdapter viewAdapter;
    private final WheelScroller scroller;
    private final LinearLayout itemsLayout;
    /**
     * Adapter index of the first child in itemsLayout, set by buildItems; onDraw uses it to find
     * the current item's child.
     */
    private int firstItemShown;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * onChanged keeps the measured item height. onInvalidated also drops the built views and that
     * height, so item 0 is measured again.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateItemsLayout(false);
        }

        @Override
        public void onInvalidated() {
            invalidateItemsLayout(true);
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // createScroller is called from this constructor, before a subclass's own fields are
        // initialised, so an override must not depend on them.
        scroller = createScroller(new WheelScroller.ScrollListener() {
            @Override
            public void onScrolled(int distance) {
                doScroll(distance);
            }

            @Override
            public void onDragEnd() {
            }

            @Override
            public void onScrollStart() {
                scrollingPerformed = true;
                // Iterates over a copy, so a listener may add or remove listeners during the
                // callback.
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingStarted(AbstractWheel.this);
                }
            }

            @Override
            public void onScrollEnd() {
                // comes to rest on a whole item
                scrollingOffset = 0;
                scrollingPerformed = false;
                invalidate();
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingFinished(AbstractWheel.this);
                }
            }

            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
            }
        });
    }

    protected abstract WheelScroller createScroller(WheelScroller.ScrollListener listener);

    /**
     * Read by onMeasure and buildItems, so the change takes effect on the next layout and draw.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Moves the data observer from the old adapter to the new one, so only the current adapter's
     * changes reach the wheel, then drops the built views.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateItemsLayout(true);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index (kept within the items); changing listeners hear of a change.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Clamps into [0, count-1]: with 10 items, 12 selects 9 and -3 selects 0. An empty wheel
        // returns early and keeps its current item.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Because the offset is zeroed here, a caller that keeps a remainder, as doScroll
            // does, must restore it afterwards.
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    /**
     * Drops the item views so they are built again; with clearCaches also the measured height.
     */
    public void invalidateItemsLayout(boolean clearCaches) {
        if (clearCaches) {
            itemsLayout.removeAllViews();
            itemHeight = 0;
        }
        scrollingOffset = 0;
        // Pulls the current item back inside a shorter list, or to 0 when there are no items;
        // changing listeners are not told.
        if (currentItem >= itemsCount()) {
            currentItem = Math.max(0, itemsCount() - 1);
        }
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    protected int getItemHeight() {
        if (itemHeight == 0) {
            // Starts from a 40dp default and replaces it with the measured height of item 0 when
            // there is one. The result is cached, so every row is drawn at the first item's
            // height.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
            if (itemsCount() > 0) {
                View view = viewAdapter.getItem(0, null, itemsLayout);
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (view.getMeasuredHeight() > 0) {
                    itemHeight = view.getMeasuredHeight();
                }
            }
        }
        return itemHeight;
    }

    /**
     * Moves the items by distance pixels (positive: towards earlier items); each whole item passed
     * changes the current item.
     */
    void doScroll(int distance) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += distance;
        int height = getItemHeight();
        // Whole items passed, truncated towards zero. With height 40, an offset of 95 gives 2,
        // moving item 5 to 3 and leaving 15; an offset of -50 gives -1, moving 5 to 6 and leaving
        // -10.
        int items = scrollingOffset / height;
        int position = currentItem - items;
        // At either end the step is cut to what is left and the offset keeps the rest. At item 1
        // with offset 95, items becomes 1, position 0, and 55 pixels remain.
        if (position < 0) {
            items = currentItem;
            position = 0;
        } else if (position >= count) {
            items = currentItem - count + 1;
            position = count - 1;
        }
        // Saved because setCurrentItem zeroes scrollingOffset.
        int offset = scrollingOffset;
        if (position != currentItem) {
            setCurrentItem(position);
        }
        scrollingOffset = offset - items * height;
        // Caps the offset at the view's height, in the positive direction only.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = getHeight();
        }
        invalidate();
    }

    public boolean isScrollingPerformed() {
        return scrollingPerformed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or without an adapter, so the touch is consumed and not
        // passed on.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over a gesture that started on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // visibleItems rows tall unless the parent fixes the height; the width is always the size
        // offered.
        int height = getItemHeight() * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        buildItems(count);
        int height = getItemHeight();
        // centerTop is where the current item's top goes, and the strip is moved up by the rows
        // drawn above it, then by the offset. With view height 200, item height 40 and 3 rows
        // above: 80 - 3*40 = -40, plus the offset.
        int centerTop = (getHeight() - height) / 2;
        canvas.save();
        canvas.translate(0, centerTop - (currentItem - firstItemShown) * height + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Fills the item layout with the items around the current one.
     */
    private void buildItems(int count) {
        // Builds visibleItems/2+1 rows on each side of the current one, so 5 visible gives 3
        // above, 3 below and 7 in all, and a part-scrolled strip still fills the view. Indexes
        // outside the data get the adapter's empty item.
        int half = visibleItems / 2 + 1;
        firstItemShown = currentItem - half;
        itemsLayout.removeAllViews();
        for (int i = firstItemShown; i <= currentItem + half; i++) {
            // convertView is always null, so the adapter makes new views on every draw.
            View view = i >= 0 && i < count ? viewAdapter.getItem(i, null, itemsLayout)
                    : viewAdapter.getEmptyItem(null, itemsLayout);
            if (view == null) {
                // A null from the adapter becomes a blank view, so the row still takes its height.
                view = new View(getContext());
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
        }
        // The strip is never attached to a window, so it is measured and laid out by hand at the
        // view's width before it is drawn.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
    }
}
