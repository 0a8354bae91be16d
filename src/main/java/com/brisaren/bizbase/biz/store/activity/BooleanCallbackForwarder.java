/*
 * Passes a permission result unchanged to the wrapped BooleanCallback, and also holds the
 * SelectCityActivity it was built with.
 */
package com.brisaren.bizbase.biz.store.activity;

import com.brisaren.base.permission.BooleanCallback;

class BooleanCallbackForwarder implements BooleanCallback {
    final SelectCityActivity activity;
    final BooleanCallback callback;

    BooleanCallbackForwarder(SelectCityActivity selectCityActivity, BooleanCallback booleanCallback) {
        this.activity = selectCityActivity;
        this.callback = booleanCallback;
    }

    @Override // com.brisaren.base.permission.BooleanCallback
    public void onResult(boolean permission) {
        // The boolean goes through as is, with no check or change, so the wrapped callback sees
        // exactly what the caller reported.
        this.callback.onResult(permission);
    }
}
