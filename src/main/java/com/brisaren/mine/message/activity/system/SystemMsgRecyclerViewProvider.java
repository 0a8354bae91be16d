/*
 * Provides the activity's recycler view as the content view for the state-view presenter.
 * recyclerView must already have been set by initContent when this is read.
 */
package com.brisaren.mine.message.activity.system;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class SystemMsgRecyclerViewProvider extends StateViewPresenter {
    final MsgSystemUserActivity activity;

    SystemMsgRecyclerViewProvider(MsgSystemUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return activity.recyclerView;
    }
}
