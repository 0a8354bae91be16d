/*
 * Makes a highlighted member name clickable. A tap opens the /biz/userInfo route with the
 * ConfigStr code, as text, in member_id, and drawing keeps the highlight color without the
 * underline that ClickableSpan draws by default.
 */
package com.brisaren.bizbase.user;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.widget.edit.model.ConfigStr;

class MemberNameSpan extends ClickableSpan {
    final HighlightSpanFormatter formatter;
    final ConfigStr config;
    MemberNameSpan(HighlightSpanFormatter formatter, ConfigStr config) {
        this.formatter = formatter;
        this.config = config;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/biz/userInfo")
                .withString("member_id", String.valueOf(config.getCode()))
                .navigation(widget.getContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(HighlightColors.highlightColor);
        ds.setUnderlineText(false);
    }
}
