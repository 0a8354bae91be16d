/*
 * Opens the reply filter popup from the title: the arrow gets the up icon and the divider is
 * hidden, then showFilterPopup builds and shows the popup.
 */
package com.brisaren.mine.message.activity.reply;

import android.view.View;

import com.brisaren.mine.R;

class FilterLayoutClickListener implements View.OnClickListener {
    final MsgReplyUserActivity activity;

    FilterLayoutClickListener(final MsgReplyUserActivity msgReplyUserActivity) {
        this.activity = msgReplyUserActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.titleArrow.setImageResource(R.drawable.biz_header_filter_up);
        this.activity.titleDivider.setVisibility(View.GONE);
        // If the popup is already showing, showFilterPopup does nothing, though the title changes
        // above still apply.
        this.activity.showFilterPopup();
    }
}
