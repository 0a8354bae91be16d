/*
 * Click handler that closes the like activity's filter popup when its cover layer is tapped;
 * filterPopup must already exist on the activity when this fires.
 */
package com.brisaren.mine.message.activity.like;

import android.view.View;

class CoverLayerClickListener implements android.view.View.OnClickListener {
    final MsgLikeUserActivity activity;

    CoverLayerClickListener(final MsgLikeUserActivity msgLikeUserActivity) {
        this.activity = msgLikeUserActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.filterPopup.dismiss();
    }
}
