/*
 * State-view presenter that reports the reply activity's recyclerView as its content view; the
 * field is read on each call, so the result is null until initView has run.
 */
package com.brisaren.mine.message.activity.reply;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class MsgReplyListViewProvider extends StateViewPresenter {
    final MsgReplyUserActivity activity;
    
    MsgReplyListViewProvider(final MsgReplyUserActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public View getContentView() {
        return this.activity.recyclerView;
    }
}
