/*
 * Opens the text input screen in signature mode (type 2) on a tap, seeded with the loaded
 * signature, or with null before member info has arrived.
 */
package com.brisaren.mine.person.activity.user;

import android.content.Context;
import android.view.View;

class SignatureClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;
    final Context context;

    SignatureClickListener(MyUserInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        UserInputContentActivity.start(context, activity.memberInfo == null ? null : activity.memberInfo.getSignature(), 2);
    }
}
