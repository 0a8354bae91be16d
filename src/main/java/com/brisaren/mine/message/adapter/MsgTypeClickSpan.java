/*
 * Clickable span placed over the marker phrase in a system message; tapping it reports the message
 * to the holder's action listener, and it draws that text in a fixed color without an underline.
 */
package com.brisaren.mine.message.adapter;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brisaren.bizbase.model.SystemMsgModel;

class MsgTypeClickSpan extends ClickableSpan {
    final SystemMsgItemViewHolder holder;
    final SystemMsgModel model;
    MsgTypeClickSpan(SystemMsgItemViewHolder f, SystemMsgModel ff) {
        this.holder = f;
        this.model  = ff;
    }
    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            // The message's own msgType is passed as the action type, so the listener can branch
            // on the kind of message tapped.
            holder.listener.onAction(model.getMsgType(), model);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding updateDrawState replaces the default link styling; with no underline the
        // phrase is set apart by color alone.
        ds.setColor(Color.parseColor("#507DAF"));
        ds.setUnderlineText(false);
    }
}
