/*
 * Opens the text input screen in email mode (type 1) on a tap, seeded with the loaded email, or
 * with null when member info has not arrived yet.
 */
package com.brisaren.mine.person.activity.user;

import android.content.Context;
import android.view.View;

class EmailClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;
    final Context context;

    EmailClickListener(MyUserInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        UserInputContentActivity.start(context, activity.memberInfo == null ? null : activity.memberInfo.getEmail(), 1);
    }
}
