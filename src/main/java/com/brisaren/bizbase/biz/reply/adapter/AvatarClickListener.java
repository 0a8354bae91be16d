/*
 * Opens the user-info route for the reply's author when the avatar is tapped, passing the model's
 * member id and navigating from the holder's context.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.NewsReplyModel;

class AvatarClickListener implements View.OnClickListener {

    final NewsReplyItemViewHolder holder;
    final NewsReplyModel model;

    AvatarClickListener(NewsReplyItemViewHolder holder, NewsReplyModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Navigation uses the holder's context, not the clicked view's.
        ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId()).navigation(holder.context);
    }
}
