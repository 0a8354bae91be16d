/*
 * Runs after every edit of the phone field and reads both fields straight from the activity's
 * package-private views. A non-empty field gets bold text and a thicker dark underline, and an
 * empty one gets plain text and a thin light underline. The get-code button is enabled only for a
 * 13-character entry while no countdown runs. The login button is then recomputed from both fields
 * through updateLoginButton.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisaren.bizbase.R;

class PhoneNumberWatcher implements TextWatcher {

    final YzmBindActivity activity;

    PhoneNumberWatcher(YzmBindActivity activity) {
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

        // The trimmed raw text is used here, not getPhoneNumber, so the length test below counts
        // every character the field shows.
        String phone = activity.phoneEdit.getText().toString().trim();

        String code = activity.codeEdit.getText().toString().trim();

        activity.updateLoginButton(phone, code);

        if (!TextUtils.isEmpty(phone)) {

            activity.phoneEdit.getPaint().setFakeBoldText(true);
            // New layout params are built on each edit, taking the underline height from the 4px
            // dimension resource.
            LinearLayout.LayoutParams insLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px));
            activity.phoneUnderline.setLayoutParams(insLineParam);
            activity.phoneUnderline.setBackgroundColor(activity.getResources().getColor(R.color.color_2a2a2a));

            // A 12-character entry, or any entry typed while countingDown is true, keeps the
            // button disabled; during a countdown only CountdownFinishAction or a later edit after
            // an error turns it back on.
            if (phone.length() != 13 || activity.countingDown) {
                activity.getCodeButton.setEnabled(false);

            } else {
                activity.getCodeButton.setEnabled(true);
            }

        } else {

            // On empty text the styling resets and the code button is disabled.
            activity.getCodeButton.setEnabled(false);
            activity.phoneEdit.getPaint().setFakeBoldText(false);
            // This branch resets to the thinner 2px dimension and the light underline colour.
            LinearLayout.LayoutParams insLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px));
            activity.phoneUnderline.setLayoutParams(insLineParam);
            activity.phoneUnderline.setBackgroundColor(activity.getResources().getColor(R.color.color_e5e5e5));
        }

        activity.updateLoginButton(phone, code);

    }

}
