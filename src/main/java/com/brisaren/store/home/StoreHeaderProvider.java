/*
 * State-view presenter, built with the given context, whose content view is the owning list
 * fragment's store list view.
 */
package com.brisaren.store.home;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class StoreHeaderProvider extends StateViewPresenter {

    final StoreListFragment owner;

    StoreHeaderProvider(StoreListFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public View getContentView() {
        return owner.storeListView;
    }
}
