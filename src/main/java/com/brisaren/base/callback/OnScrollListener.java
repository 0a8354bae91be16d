/*
 * Callback, taking no arguments, for scroll events.
 */
package com.brisaren.base.callback;

public interface OnScrollListener {
    void onScroll();
}
