/*
 * Gives its StateViewPresenter the shop rent list screen's listView as the content view. The field
 * is read on every call, so the presenter sees the view the activity holds now.
 */
package com.brisaren.store.activity.store;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class StoreShopRentEmptyViewProvider extends StateViewPresenter {
    final StoreShopRentListActivity activity;

    StoreShopRentEmptyViewProvider(StoreShopRentListActivity storeShopRentListActivity, Context context) {
        super(context);
        this.activity = storeShopRentListActivity;
    }

    @Override
    public View getContentView() {
        return this.activity.listView;
    }
}
