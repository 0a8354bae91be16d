package com.brisaren.base.common.tablayout.api;

/**
 * Told when the user taps another tab, or the current one again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
