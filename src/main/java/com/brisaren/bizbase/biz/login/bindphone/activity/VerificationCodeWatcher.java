/*
 * Runs after every edit of the code field, giving it the same empty and non-empty styling the
 * phone watcher gives the phone field. It then recomputes the login button from both fields. The
 * get-code button is not touched here.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisaren.bizbase.R;

class VerificationCodeWatcher implements TextWatcher {

    final YzmBindActivity activity;

    VerificationCodeWatcher(YzmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Both fields are re-read on each call because updateLoginButton needs the phone value as
        // well as the code.
        String code = activity.codeEdit.getText().toString().trim();
        String phone = activity.phoneEdit.getText().toString().trim();

        // Any non-whitespace code switches to bold text and a 4px dark underline.
        if (!TextUtils.isEmpty(code)) {

            activity.codeEdit.getPaint().setFakeBoldText(true);
            LinearLayout.LayoutParams insLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px));
            activity.codeUnderline.setLayoutParams(insLineParam);
            activity.codeUnderline.setBackgroundColor(activity.getResources().getColor(R.color.color_2a2a2a));
        } else {

            // Empty or whitespace-only input falls back to plain text and a 2px light underline.
            activity.codeEdit.getPaint().setFakeBoldText(false);
            LinearLayout.LayoutParams insLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px));
            activity.codeUnderline.setLayoutParams(insLineParam);
            activity.codeUnderline.setBackgroundColor(activity.getResources().getColor(R.color.color_e5e5e5));
        }


        // The login button is enabled only when both trimmed values are non-empty.
        activity.updateLoginButton(phone, code);


    }
}
