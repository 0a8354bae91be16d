/*
 * Runs a keyword search when the keyboard's search action fires: it hides the keyboard, trims the
 * input and, if anything is left, stores the keyword on the presenter and starts the search.
 */
package com.brisaren.bizbase.biz.position.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddressEditorActionListener implements TextView.OnEditorActionListener {
    final AddressActivity activity;

    AddressEditorActionListener(AddressActivity addressActivity){
        this.activity=addressActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            String keyword = activity.searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                activity.presenter.setKeyword(keyword);
                activity.presenter.searchByKeyword(activity, keyword);
            }
        }
        // Returning false leaves the action unconsumed, so default editor handling still runs.
        return false;
    }
}
