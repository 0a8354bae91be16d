/*
 * Tapping the cover layer inside the reply filter popup dismisses the popup, which then runs
 * FilterDismissListener to restore the title bar.
 */
package com.brisaren.mine.message.activity.reply;

import android.view.View;

class CoverLayerClickListener implements View.OnClickListener {
    final MsgReplyUserActivity activity;

    CoverLayerClickListener(final MsgReplyUserActivity msgReplyUserActivity) {
        this.activity = msgReplyUserActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.filterPopup.dismiss();
    }
}
