/*
 * Callback, taking no arguments, for an empty state.
 */
package com.brisaren.base.callback;

public interface OnEmptyListener {
    void onEmpty();
}
