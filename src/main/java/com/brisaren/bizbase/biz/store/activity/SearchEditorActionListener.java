/*
 * Handles the action key on the search field: for action id 3 it toggles the soft keyboard if the
 * input method is active, then runs filterCities.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SelectCityActivity activity;

    SearchEditorActionListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent keyEvent) {
        if (actionId == 3) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is toggled only when InputMethodManager reports it is active.
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(1, 2);
            }
            this.activity.filterCities();
        }
        // Returning false leaves the action unconsumed for every id, including 3.
        return false;
    }
}
