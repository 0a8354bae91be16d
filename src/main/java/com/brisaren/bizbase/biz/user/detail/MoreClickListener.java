/*
 * Handles the header's more button. It sends logged-out users to YzmLoginActivity and otherwise
 * opens the block dialog, whose choice is handled by MoreMenuItemListener.
 */
package com.brisaren.bizbase.biz.user.detail;

import android.content.Context;
import android.view.View;

import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.user.UserSession;

class MoreClickListener implements View.OnClickListener {
    final UserInfoDetailActivity activity;

    MoreClickListener(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserSession.isLoggedIn()) {
            YzmLoginActivity.launch((Context) activity);
            return;
        }
        // userModel is set only by bindUserInfo, so a tap before the profile reply arrives is
        // ignored.
        if (activity.userModel == null) {
            return;
        }
        BottomDialogHelper.showBlockDialog(activity.userModel.getAttention(), activity, new MoreMenuItemListener(this));
    }
}
