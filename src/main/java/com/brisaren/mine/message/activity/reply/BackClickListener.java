/*
 * Click handler for the reply screen's back button; a tap finishes the activity.
 */
package com.brisaren.mine.message.activity.reply;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MsgReplyUserActivity activity;

    BackClickListener(final MsgReplyUserActivity msgReplyUserActivity) {
        this.activity = msgReplyUserActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
