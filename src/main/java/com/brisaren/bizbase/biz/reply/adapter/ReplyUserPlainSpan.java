/*
 * Clickable span over the replied-to nickname in a reply without highlight config; a tap opens the
 * user-info route for the replied-to member, navigating from the tapped view's context.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.NewsReplyModel;

class ReplyUserPlainSpan extends ClickableSpan {

    final NewsReplyItemViewHolder holder;
    final NewsReplyModel model;

    ReplyUserPlainSpan(NewsReplyItemViewHolder holder, NewsReplyModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/biz/userInfo").withString("member_id", String.valueOf(model.getByMemberId())).navigation(view.getContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding the draw state drops the link colour and underline that ClickableSpan applies
        // by default.
        ds.setColor(Color.parseColor("#A0A0A0"));//回复文本的高亮颜色值是 A0A0A0
        ds.setUnderlineText(false);
    }
}
