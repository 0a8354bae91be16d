/*
 * Calls the activity's hideKeyboard with the view whenever that view loses focus.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;

class FocusLossListener implements View.OnFocusChangeListener {
    final SelectCityActivity activity;

    FocusLossListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; only a focus loss is acted on.
        if (hasFocus) {
            return;
        }
        this.activity.hideKeyboard(view);
    }
}
