/*
 * Binds one system message row: type description, time, and content text in which a fixed marker
 * phrase becomes a colored, clickable link. bindItem is final and always runs bindContent, then an
 * empty placeholder step, then the overridable bindFooter. Taps on the link go through
 * MsgTypeClickSpan, which reads this holder's listener field.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.utils.BaseTextUtils;
import com.brisaren.bizbase.model.SystemMsgModel;
import com.brisaren.mine.R;

public class SystemMsgItemViewHolder extends BaseViewHolder {
    protected Context context;

    public SystemMsgItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * The fixed order puts the footer hook after the content, so an override of bindFooter sees
     * the row fully bound.
     */
    final public void bindItem(BaseViewHolder holder, SystemMsgModel item) {
        bindContent(holder, item);
        bindPlaceholder(holder, item);
        bindFooter(holder, item);
    }

    private void bindContent(BaseViewHolder holder, SystemMsgModel item) {
        holder.setText(R.id.tv_msg_title, item.getMsgTypeDesc());
        holder.setText(R.id.tv_msg_date, item.getMsgTime());
        TextView button = (TextView) holder.getView(R.id.tv_content);
        if (button != null) {
            String content=item.getContent();
            // Only the first occurrence of the marker phrase is styled and made clickable; content
            // without it is set as plain text.
            if(content.contains("点击查看内容详情")){
                int start  = item.getContent().indexOf("点击查看内容详情");
                // The marker phrase is 8 characters, so if it starts at index 10 the span covers
                // 10 up to 18, end exclusive.
                int end    = start + "点击查看内容详情".length();
                SpannableStringBuilder builder= BaseTextUtils.buildColorSpan(start,end, Color.parseColor("#A0A0A0"),content);
                // The click span covers the same range as the color span; exclusive bounds keep it
                // from spreading to text inserted at either edge.
                builder.setSpan(new MsgTypeClickSpan(this, item), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is needed for the TextView to send taps to the ClickableSpan;
                // without it the phrase is colored but not clickable.
                button.setMovementMethod(LinkMovementMethod.getInstance());
                button.setText(builder);
            }else{
                button.setText(content);
            }
        }
    }


    private void bindPlaceholder(BaseViewHolder holder, SystemMsgModel item) {

    }

    protected void bindFooter(BaseViewHolder holder, SystemMsgModel item) {

    }

    /**
     * Package-private so MsgTypeClickSpan can read it at tap time; SystemMsgAdapter sets it when
     * the holder is created.
     */
    SystemMsgAdapter.SystemMsgActionListener listener;

    public void setListener(SystemMsgAdapter.SystemMsgActionListener listener) {
        this.listener = listener;
    }


}
