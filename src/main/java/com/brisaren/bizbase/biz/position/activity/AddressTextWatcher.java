package com.brisaren.bizbase.biz.position.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * When the search box is emptied, the keyword is dropped and the nearby list is loaded again. A
 * typed keyword is searched from the keyboard's search action only.
 */
class AddressTextWatcher implements TextWatcher {
    final AddressActivity activity;

    AddressTextWatcher(AddressActivity activity) {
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
        if (TextUtils.isEmpty(s.toString().trim())) {
            activity.presenter.setKeyword(null);
            activity.presenter.refresh();
        }
    }
}
