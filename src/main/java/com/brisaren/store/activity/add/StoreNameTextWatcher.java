/*
 * Forwards each finished edit of the store name to AddStoreInputInfoActivity.updateSubmitState, so
 * the submit state is re-evaluated after every change. The other two hooks do nothing.
 */
package com.brisaren.store.activity.add;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button whenever the store name changes.
 */
class StoreNameTextWatcher implements TextWatcher {

    final AddStoreInputInfoActivity activity;

    StoreNameTextWatcher(AddStoreInputInfoActivity activity) {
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
