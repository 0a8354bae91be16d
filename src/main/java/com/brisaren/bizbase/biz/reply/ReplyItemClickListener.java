/*
 * Handles actions raised inside a reply row; only one action code is acted on.
 */
package com.brisaren.bizbase.biz.reply;

import com.brisaren.bizbase.biz.reply.adapter.NewsReplyAdapter;
import com.brisaren.bizbase.model.NewsReplyModel;

class ReplyItemClickListener implements NewsReplyAdapter.OnReplyActionListener {

    final NewsReplyListHelper helper;

    ReplyItemClickListener(NewsReplyListHelper listHelper) {
        this.helper=listHelper;
    }

    @Override
    public void onAction(Integer position, NewsReplyModel model) {
        // 点赞
        if (position == 3) {
            // Any other action code has no effect. The request asks for the opposite of the row's
            // current like state, using the activity's shared likePresenter.
            boolean isLike = !model.getLikes();
            helper.activity.likePresenter.likeReply(model, isLike);
        }
    }
}
