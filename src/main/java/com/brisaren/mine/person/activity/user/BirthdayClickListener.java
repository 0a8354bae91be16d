/*
 * Opens the birthday date picker on a tap and passes the activity's birthday view, so the picker
 * starts from that view's text and writes the chosen date back to it.
 */
package com.brisaren.mine.person.activity.user;

import android.view.View;

class BirthdayClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;

    BirthdayClickListener(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBirthdayPicker(activity.birthdayView);
    }
}
