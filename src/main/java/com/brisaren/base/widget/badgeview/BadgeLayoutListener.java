package com.brisaren.base.widget.badgeview;

import android.view.View;

/**
 * Keeps the badge's container size in step with its host view and places the badge again.
 */
class BadgeLayoutListener implements View.OnLayoutChangeListener {

    final Badge badge;

    BadgeLayoutListener(Badge badge) {
        this.badge = badge;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        badge.containerWidth = right - left;
        badge.containerHeight = bottom - top;
        badge.computeBounds();
    }
}
