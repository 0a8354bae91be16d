/*
 * Mirrors AccountTextWatcher for the password field of PasswordLoginActivity. After every edit it
 * reads both trimmed fields from the activity. It shows the password bold over a thicker
 * color_2a2a2a divider when non-empty, or regular over a thinner color_e5e5e5 divider when empty,
 * and re-evaluates the login button.
 */
package com.brisaren.bizbase.biz.login.password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisaren.bizbase.R;

class PasswordTextWatcher implements TextWatcher {

    final PasswordLoginActivity activity;

    PasswordTextWatcher(PasswordLoginActivity passwordActivity) {
        activity = passwordActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String s_passwordEdit = activity.passwordEdit.getText().toString().trim();
        String s_accountEdit = activity.accountNameEdit.getText().toString().trim();
        // An all-space password trims to empty and so gets the empty look, even though the field
        // shows characters.
        if (!TextUtils.isEmpty(s_passwordEdit)) {
            activity.passwordEdit.getPaint().setFakeBoldText(true);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px));
            activity.passwordDivider.setLayoutParams(params);
            activity.passwordDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_2a2a2a));
        } else {
            activity.passwordEdit.getPaint().setFakeBoldText(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px));
            activity.passwordDivider.setLayoutParams(params);
            activity.passwordDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_e5e5e5));
        }

        // The password goes second, the argument updateLoginButton length-checks, so styling
        // follows any text but enabling needs at least 8 characters.
        activity.updateLoginButton(s_accountEdit, s_passwordEdit);

    }
}
