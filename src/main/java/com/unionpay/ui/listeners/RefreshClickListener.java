/*
 * On any click, asks the owning RefreshHost to reload, then passes that host to
 * RefreshHost.updateRefresh.
 */
package com.unionpay.ui.listeners;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final RefreshHost owner;

    RefreshClickListener(RefreshHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.reload();
        RefreshHost.updateRefresh(owner);
    }
}
