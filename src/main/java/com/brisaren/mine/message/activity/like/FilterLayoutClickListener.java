/*
 * Handles a tap on the like activity's filter area: it hides the title divider, turns the arrow to
 * the up icon, then asks the activity to show its filter popup.
 */
package com.brisaren.mine.message.activity.like;

import android.view.View;

import com.brisaren.mine.R;

class FilterLayoutClickListener implements android.view.View.OnClickListener {
    final MsgLikeUserActivity activity;

    FilterLayoutClickListener(final MsgLikeUserActivity msgLikeUserActivity) {
        this.activity = msgLikeUserActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.titleDivider.setVisibility(View.GONE);
        this.activity.titleArrow.setImageResource(R.drawable.biz_header_filter_up);
        // The title is changed first; the dismiss listener puts it back when the popup closes.
        this.activity.showFilterPopup();
    }
}
