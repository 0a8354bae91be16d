/*
 * State view presenter whose managed view is the activity's recycler list, read from
 * activity.recyclerView when createStateView is called, so that field must already be set.
 */
package com.brisaren.bizbase.biz.atuser;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class NewsAtUserLoadingView extends StateViewPresenter {

    @Override
    public View createStateView() {
        return activity.recyclerView;
    }

    final NewsAtUserActivity activity;

    NewsAtUserLoadingView(NewsAtUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
