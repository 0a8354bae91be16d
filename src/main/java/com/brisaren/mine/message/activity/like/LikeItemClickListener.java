/*
 * Handles in-row actions raised by the like list's NewsAdapter.
 */
package com.brisaren.mine.message.activity.like;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.adapter.NewsAdapter;

final class LikeItemClickListener implements NewsAdapter.NewsActionListener {
    final LikeListDelegate delegate;

    LikeItemClickListener(LikeListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAction(Integer type, MsgNewsModel model) {
        // Only type 3 acts: it opens the user profile page keyed by the row's member id via
        // ARouter with the activity's context; other action types are ignored.
        if (type.intValue() == 3) {
            ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId()).navigation(this.delegate.activity.activityContext);
        }
    }
}
