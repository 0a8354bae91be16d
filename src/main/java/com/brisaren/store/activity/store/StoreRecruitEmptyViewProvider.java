/*
 * Gives its StateViewPresenter the recruit list screen's listView as the content view. The field
 * is read on every call, so the presenter sees the view the activity holds now.
 */
package com.brisaren.store.activity.store;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class StoreRecruitEmptyViewProvider extends StateViewPresenter {
    final StoreRecruitListActivity activity;

    StoreRecruitEmptyViewProvider(StoreRecruitListActivity storeRecruitListActivity, Context context) {
        super(context);
        this.activity = storeRecruitListActivity;
    }

    @Override
    public View getContentView() {
        return this.activity.listView;
    }
}
