/*
 * Routes taps on the action areas inside a row of the @-mentions list. Action code 3 opens the
 * member's profile and code 2 opens the Q&A answer page, both through ARouter with the owning
 * delegate's activity context.
 */
package com.brisaren.mine.message.activity.at;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.adapter.NewsAdapter;

class AtUserItemClickListener implements NewsAdapter.NewsActionListener {

    final AtUserListDelegate owner;

    AtUserItemClickListener(AtUserListDelegate atUserListDelegate) {
        this.owner = atUserListDelegate;
    }

    @Override
    public void onAction(Integer num, MsgNewsModel msgNewsModel) {
        // Other codes do nothing, and a null code throws when it is unboxed.
        if (num.intValue() == 3) {
            ARouter.getInstance().build("/biz/userInfo").withString("member_id", msgNewsModel.getMemberId()).navigation(this.owner.activity.activityContext);
        } else if (num.intValue() == 2) {
            ARouter.getInstance().build("/news/qaAnswer").withString("qa_info_id", msgNewsModel.getInfoId()).navigation(this.owner.activity.activityContext);
        }
    }
}
