/*
 * Clickable span over the replied-to nickname in a reply that also carries highlight config; a tap
 * opens the user-info route with the replied-to member id, converted to a string first.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.NewsReplyModel;

class ReplyUserSpan extends ClickableSpan {

    final NewsReplyItemViewHolder holder;
    final NewsReplyModel model;

    ReplyUserSpan(NewsReplyItemViewHolder holder, NewsReplyModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/biz/userInfo").withString("member_id", String.valueOf(model.getByMemberId())).navigation(view.getContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replacing the default draw state keeps the nickname grey and without the underline
        // ClickableSpan would otherwise add.
        ds.setColor(Color.parseColor("#A0A0A0"));//回复文本的高亮颜色值是 A0A0A0
        ds.setUnderlineText(false);
    }
}
