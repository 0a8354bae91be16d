/*
 * Passes a permission result unchanged to the callback given to
 * SortPopup.requestLocationPermission.
 */
package com.brisaren.store.filter;

import com.brisaren.base.permission.BooleanCallback;

class PermissionResultForwarder implements BooleanCallback {

    final SortPopup popup;

    final BooleanCallback callback;

    PermissionResultForwarder(SortPopup popup, BooleanCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean b) {
        // callback must be non-null, or this call throws.
        callback.onResult(b);
    }
}
