/*
 * Gives StateViewPresenter the activity's list view as its content view.
 */
package com.brisaren.mine.person.activity.attention;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class AttentionListViewProvider extends StateViewPresenter {
    final MyAttentionUserActivity activity;

    AttentionListViewProvider(MyAttentionUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        // Read at call time, so it is null if asked for before initContent assigns listView.
        return activity.listView;
    }
}
