/*
 * Reacts to edits of YzmLoginActivity's phone field. It refreshes the login button, restyles the
 * phone text and divider between filled and empty looks, and decides whether the obtain-code
 * button is clickable. It reads both fields from the activity and consults its codeSent flag, so
 * once a code has been requested the button stays off.
 */
package com.brisaren.bizbase.biz.login.yzm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisaren.bizbase.R;

class PhoneNumberWatcher implements TextWatcher {

    final YzmLoginActivity activity;

    PhoneNumberWatcher(YzmLoginActivity yzmLoginActivity) {
        activity = yzmLoginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so text made only of spaces takes the empty branch below.
        String s_phoneEdit = activity.phoneEdit.getText().toString().trim();
        String s_codeEdit = activity.codeEdit.getText().toString().trim();

        activity.updateLoginButton(s_phoneEdit, s_codeEdit);

        if (!TextUtils.isEmpty(s_phoneEdit)) {
            activity.phoneEdit.getPaint().setFakeBoldText(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px));
            activity.phoneDivider.setLayoutParams(params);
            activity.phoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_2a2a2a));
            // Enabled only for a trimmed length of exactly 13 with no code sent: 12 characters, 14
            // characters or codeSent true all leave it disabled.
            if (s_phoneEdit.length() == 13 && !activity.codeSent) {
                activity.obtainCodeButton.setEnabled(true);
            } else {
                activity.obtainCodeButton.setEnabled(false);
            }
        } else {
            // Emptying the field disables the obtain-code button.
            activity.obtainCodeButton.setEnabled(false);
            activity.phoneEdit.getPaint().setFakeBoldText(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px));
            activity.phoneDivider.setLayoutParams(params);
            activity.phoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_e5e5e5));
        }

        activity.updateLoginButton(s_phoneEdit, s_codeEdit);
    }
}
