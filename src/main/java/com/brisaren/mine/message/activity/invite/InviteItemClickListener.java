/*
 * Handles in-row actions raised by the invite list's NewsAdapter and navigates with ARouter using
 * the activity's context.
 */
package com.brisaren.mine.message.activity.invite;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.adapter.NewsAdapter;

final class InviteItemClickListener implements NewsAdapter.NewsActionListener {
    final InviteListDelegate delegate;

    InviteItemClickListener(InviteListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAction(Integer type, MsgNewsModel model) {
        // Type 3 opens the user profile keyed by the row's member id, type 2 opens the answer page
        // keyed by its info id, and any other type is ignored.
        if (type.intValue() == 3) {
            ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId()).navigation(this.delegate.activity.activityContext);
        } else if (type.intValue() == 2) {
            ARouter.getInstance().build("/news/qaAnswer").withString("qa_info_id", model.getInfoId()).navigation(this.delegate.activity.activityContext);
        }
    }
}
