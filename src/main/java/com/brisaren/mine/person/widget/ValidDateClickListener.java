/*
 * Click handler that opens a date picker for a career input view's date field. It passes the
 * view's container id, the activity's fragment manager and the date text view.
 */
package com.brisaren.mine.person.widget;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.bizbase.helper.DatePickerHelper;

class ValidDateClickListener implements View.OnClickListener {
    final PersonCareerInputView inputView;

    ValidDateClickListener(PersonCareerInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        // Does nothing unless the context is a FragmentActivity, since the fragment manager comes
        // from it. The instanceof test also rejects null.
        if ( inputView.context != null && inputView.context instanceof FragmentActivity) {
            KeyboardUtils.hideKeyboard((Activity) inputView.context);
            DatePickerHelper.showDatePicker(inputView.containerId, ((FragmentActivity) inputView.context).getSupportFragmentManager(), inputView.validDateView);
        }
    }
}
