/*
 * Supplies the activity's reply list as the content view that this state presenter manages for the
 * reply screen.
 */
package com.brisaren.bizbase.biz.reply;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class NewsReplyRefreshView extends StateViewPresenter {

    final NewsReplyListActivity activity;

    NewsReplyRefreshView(NewsReplyListActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public View getContentView() {
        // The field is read at call time, so initView must already have found the list.
        return activity.replyList;
    }
}
