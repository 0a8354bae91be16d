/*
 * Opens the added-store list screen when its item in the store home more-menu is tapped, starting
 * it from the owning fragment.
 */
package com.brisaren.store.home;

import android.content.Intent;

import com.brisaren.base.widget.BaseMoreWidget;
import com.brisaren.store.activity.add.AddedStoreListActivity;

class AddStoreClickListener implements BaseMoreWidget.ItemCallback {

    final StoreHomeFragment fragment;

    AddStoreClickListener(StoreHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback() {

        fragment.startActivity(new Intent(fragment.getActivity(), AddedStoreListActivity.class));
    }
}
