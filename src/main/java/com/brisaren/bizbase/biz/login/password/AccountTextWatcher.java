/*
 * Restyles PasswordLoginActivity's account field on every edit and re-evaluates its login button.
 * After each change it reads both trimmed fields from the activity. It gives the account text a
 * fake-bold face over a thicker color_2a2a2a divider when non-empty, or a regular face over a
 * thinner color_e5e5e5 divider when empty, then calls updateLoginButton.
 */
package com.brisaren.bizbase.biz.login.password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisaren.bizbase.R;

class AccountTextWatcher implements TextWatcher {

    final PasswordLoginActivity activity;

    AccountTextWatcher(PasswordLoginActivity passwordActivity) {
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

        // The password is read too because the button rule needs both fields; trimming makes an
        // all-space account count as empty.
        String s_accountEdit = activity.accountNameEdit.getText().toString().trim();
        String s_passwordEdit = activity.passwordEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(s_accountEdit)) {
            activity.accountNameEdit.getPaint().setFakeBoldText(true);

            // New LayoutParams replace the divider's old ones, so in both branches the width is
            // match_parent and only the height changes between the two dimens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px));
            activity.accountNameDivider.setLayoutParams(params);
            activity.accountNameDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_2a2a2a));
        } else {
            activity.accountNameEdit.getPaint().setFakeBoldText(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px));
            activity.accountNameDivider.setLayoutParams(params);
            activity.accountNameDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_e5e5e5));
        }

        activity.updateLoginButton(s_accountEdit, s_passwordEdit);

    }
}
