/*
 * Posted with a delay once the search view appears. It focuses the search field and then asks the
 * input method to show the keyboard for it, skipping that request if the service is unavailable.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final SelectCityActivity activity;

    ShowKeyboardRunnable(SelectCityActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.searchEdit, 0);
        }
    }
}
