/*
 * Back-button click handler for the like screen that finishes MsgLikeUserActivity when the view is
 * tapped.
 */
package com.brisaren.mine.message.activity.like;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final MsgLikeUserActivity activity;

    CloseClickListener(MsgLikeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
