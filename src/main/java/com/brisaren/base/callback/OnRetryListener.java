/*
 * Callback, taking no arguments, for a retry request.
 */
package com.brisaren.base.callback;

public interface OnRetryListener {
    void onRetry();
}
