/*
 * Shows the gender wheel picker when the gender view is tapped, through showSexPicker.
 */
package com.brisaren.mine.person.activity.user;

import android.view.View;

class SexClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;

    SexClickListener(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSexPicker();
    }
}
