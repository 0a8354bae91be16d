/*
 * Action listener for items in the reply list; when the adapter reports the matching action, it
 * opens the user-info route for that item's member.
 */
package com.brisaren.mine.message.activity.reply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.adapter.NewsAdapter;

class MemberClickListener implements NewsAdapter.NewsActionListener {
    final MsgReplyRecyclerDelegate delegate;

    MemberClickListener(final MsgReplyRecyclerDelegate msgReplyRecyclerDelegate) {
        this.delegate = msgReplyRecyclerDelegate;
    }
    
    @Override
    public void onAction(final Integer actionType, final MsgNewsModel msgNewsModel) {
        // action 3 opens the member's profile
        if (actionType == 3) {
            // The context comes from the activity reached through the delegate; any other action
            // value has no effect, and a null actionType would fail when it is unboxed for the
            // comparison.
            ARouter.getInstance().build("/biz/userInfo").withString("member_id", msgNewsModel.getMemberId()).navigation(this.delegate.activity.activityContext);
        }
    }
}
