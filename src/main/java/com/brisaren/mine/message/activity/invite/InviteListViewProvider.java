/*
 * State-view presenter for the invite page whose content view is read from the activity's
 * recyclerView field at call time, so it is null before initContent runs.
 */
package com.brisaren.mine.message.activity.invite;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

final class InviteListViewProvider extends StateViewPresenter {
    final MsgInviteUserActivity activity;

    InviteListViewProvider(MsgInviteUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return this.activity.recyclerView;
    }
}
