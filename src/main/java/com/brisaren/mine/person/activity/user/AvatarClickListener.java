/*
 * Forwards a tap on the avatar view to MyUserInfoActivity.showAvatarPicker, which asks for
 * permissions and then offers gallery or camera.
 */
package com.brisaren.mine.person.activity.user;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;

    AvatarClickListener(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAvatarPicker();
    }
}
