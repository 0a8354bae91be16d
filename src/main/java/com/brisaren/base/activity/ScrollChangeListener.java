/*
 * Passes the NestedScrollView's vertical scroll position to the transparent-bar activity's header
 * fade.
 */
package com.brisaren.base.activity;

import androidx.core.widget.NestedScrollView;

class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    final RBaseTransparentBarActivity activity;

    ScrollChangeListener(RBaseTransparentBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
        // Reads the current offset from the view itself, which matches the scrollY argument.
        int offsetY = v.getScrollY();
        activity.updateHeaderAlpha(offsetY);
    }
}
