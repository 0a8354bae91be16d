/*
 * State-view presenter for the like page whose content view is read from the activity's
 * recyclerView field at call time, so it is null before initView runs.
 */
package com.brisaren.mine.message.activity.like;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

final class LikeListViewProvider extends StateViewPresenter {
    final MsgLikeUserActivity activity;

    LikeListViewProvider(MsgLikeUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return this.activity.recyclerView;
    }
}
