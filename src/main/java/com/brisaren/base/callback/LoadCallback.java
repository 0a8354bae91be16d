/*
 * Reports whether an asynchronous load succeeded or failed, carrying no data either way.
 */
package com.brisaren.base.callback;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
}
