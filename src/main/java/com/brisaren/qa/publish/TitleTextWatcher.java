/*
 * Forwards each finished edit of the title to QaNewsPublishActivity.updateSubmitButton, so the
 * submit button's state is re-evaluated after every change. The other two hooks do nothing.
 */
package com.brisaren.qa.publish;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button whenever the title changes.
 */
class TitleTextWatcher implements TextWatcher {

    final QaNewsPublishActivity activity;

    TitleTextWatcher(QaNewsPublishActivity activity) {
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
        activity.updateSubmitButton();
    }
}
