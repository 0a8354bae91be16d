/*
 * Gives its StateViewPresenter the picture list screen's commentListView as the content view. The
 * field is read on every call, so the presenter always gets the view the activity currently holds.
 */
package com.brisaren.store.activity.store;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class StoreDetailPictureEmptyViewProvider extends StateViewPresenter {
    final StoreDetailPictureListActivity activity;

    StoreDetailPictureEmptyViewProvider(StoreDetailPictureListActivity storeDetailPictureListActivity, Context context) {
        super(context);
        this.activity = storeDetailPictureListActivity;
    }

    @Override
    public View getContentView() {
        return this.activity.commentListView;
    }
}
