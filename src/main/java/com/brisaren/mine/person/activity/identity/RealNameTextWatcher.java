package com.brisaren.mine.person.activity.identity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any change to the real name re-evaluates whether the real-name submit button is enabled.
 */
class RealNameTextWatcher implements TextWatcher {

    final PersonRealNameCertificationActivity activity;

    RealNameTextWatcher(PersonRealNameCertificationActivity activity) {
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
        activity.updateSubmitState();
    }
}
