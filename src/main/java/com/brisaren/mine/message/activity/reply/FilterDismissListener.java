/*
 * Registered on the reply activity's filter popup; whenever the popup closes, it shows the title
 * divider again and sets the arrow back to the down icon.
 */
package com.brisaren.mine.message.activity.reply;

import android.view.View;
import android.widget.PopupWindow;

import com.brisaren.mine.R;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final MsgReplyUserActivity activity;

    FilterDismissListener(final MsgReplyUserActivity msgReplyUserActivity) {
        this.activity = msgReplyUserActivity;
    }
    
    @Override
    public void onDismiss() {
        this.activity.titleDivider.setVisibility(View.VISIBLE);
        this.activity.titleArrow.setImageResource(R.drawable.biz_header_filter_down);
    }
}
