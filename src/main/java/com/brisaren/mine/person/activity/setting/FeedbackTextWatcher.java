/*
 * Keeps the feedback submit button enabled only while the input holds at least one character.
 * Spaces count, because the text is not trimmed.
 */
package com.brisaren.mine.person.activity.setting;

import android.text.Editable;
import android.text.TextUtils;

import com.brisaren.base.lib.util.SimpleTextWatcher;

class FeedbackTextWatcher extends SimpleTextWatcher {

    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity =activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(!TextUtils.isEmpty(s.toString())){
            activity.submitButton.setEnabled(true);
        }else{
            activity.submitButton.setEnabled(false);
        }
    }
}
