/*
 * Restyles YzmLoginActivity's code field on each edit. The text is bold over a thick color_2a2a2a
 * divider while it holds non-space text, and regular over a thin color_e5e5e5 divider otherwise.
 * It then re-evaluates the login button from both fields.
 */
package com.brisaren.bizbase.biz.login.yzm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisaren.bizbase.R;

class VerificationCodeWatcher implements TextWatcher {

    final YzmLoginActivity activity;

    VerificationCodeWatcher(YzmLoginActivity yzmLoginActivity) {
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

        // Both fields are read from the activity, not from s, since the button depends on the
        // phone too; trimming makes an all-space code count as empty.
        String s_codeEdit = activity.codeEdit.getText().toString().trim();
        String s_phoneEdit = activity.phoneEdit.getText().toString().trim();

        if (!TextUtils.isEmpty(s_codeEdit)) {
            activity.codeEdit.getPaint().setFakeBoldText(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px));
            activity.codeDivider.setLayoutParams(params);
            activity.codeDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_2a2a2a));
        } else {
            activity.codeEdit.getPaint().setFakeBoldText(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px));
            activity.codeDivider.setLayoutParams(params);
            activity.codeDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_e5e5e5));
        }

        // YzmLoginActivity.updateLoginButton only needs both values non-empty, so a one-character
        // code with any phone text already enables login.
        activity.updateLoginButton(s_phoneEdit, s_codeEdit);

    }
}
