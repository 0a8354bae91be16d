/*
 * Wraps the callback given to StoreListFragment.requestLocation and passes the permission result
 * to it unchanged, so the outcome reaches LocationPermissionCallback.
 */
package com.brisaren.store.home;

import com.brisaren.base.permission.BooleanCallback;

class ForwardingPermissionCallback implements BooleanCallback {

    final StoreListFragment fragment;
    final BooleanCallback delegate;

    ForwardingPermissionCallback(StoreListFragment fragment, BooleanCallback delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public void onResult(boolean result) {
        delegate.onResult(result);
    }
}
