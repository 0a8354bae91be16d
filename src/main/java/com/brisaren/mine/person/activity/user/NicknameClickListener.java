/*
 * Opens the text input screen in nickname mode (type 3) on a tap, seeded with the loaded nickname,
 * or with null before member info has arrived.
 */
package com.brisaren.mine.person.activity.user;

import android.content.Context;
import android.view.View;

class NicknameClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;
    final Context context;

    NicknameClickListener(MyUserInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        UserInputContentActivity.start(context,activity.memberInfo == null ? null : activity.memberInfo.getNickName(),3);
    }
}
