/*
 * Handles a date chosen in the birthday picker. It formats the date and, only when the result
 * differs from the shown text, updates the view and saves the member info; the dialog is closed
 * either way.
 */
package com.brisaren.mine.person.activity.user;

import android.widget.TextView;

import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.common.datepicker.OnDateSelectedListener;
import com.brisaren.base.utils.DateUtils;

import java.util.Calendar;

class BirthdayPickListener implements OnDateSelectedListener {
    final TextView view;
    final MyUserInfoActivity activity;

    BirthdayPickListener(MyUserInfoActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDateSelected(Calendar calendar, CustomDatePicker dialog) {
        activity.birthday = DateUtils.formatDate(calendar.getTimeInMillis());
        // Comparing with the view text avoids a network save when the user confirms the date
        // already shown.
        if (!activity.birthday.equals(view.getText().toString())) {
            view.setText(activity.birthday);
            activity.saveMemberInfo();
        }
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
