package com.brisaren.mine.person.activity.identity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any change to the company name re-evaluates whether the enterprise submit button is enabled.
 */
class CompanyNameTextWatcher implements TextWatcher {

    final EnterpriseCertificationActivity activity;

    CompanyNameTextWatcher(EnterpriseCertificationActivity activity) {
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
