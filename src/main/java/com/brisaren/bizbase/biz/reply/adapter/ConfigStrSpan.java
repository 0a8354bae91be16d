/*
 * Clickable span laid over a highlighted mention in reply text; a tap opens the user-info route
 * with the mention's code as the member id.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.widget.edit.model.ConfigStr;
import com.brisaren.bizbase.user.HighlightColors;

class ConfigStrSpan extends ClickableSpan {

    final NewsReplyItemViewHolder holder;
    final ConfigStr config;

    ConfigStrSpan(NewsReplyItemViewHolder holder, ConfigStr config) {
        this.holder = holder;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        // The code is converted to a string because the route argument is a string.
        ARouter.getInstance().build("/biz/userInfo").withString("member_id", String.valueOf(config.getCode())).navigation(view.getContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link look with the shared highlight colour and no underline.
        ds.setColor(HighlightColors.highlightColor);
        ds.setUnderlineText(false);
    }
}
