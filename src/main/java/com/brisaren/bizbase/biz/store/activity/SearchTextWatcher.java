/*
 * Reacts to each edit of the search text. Empty text hides the clear button, the error layout and
 * the result list. Non-empty text shows the clear button and calls filterCities.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

import com.brisaren.base.device.StringUtils;

class SearchTextWatcher implements TextWatcher {
    final SelectCityActivity activity;

    SearchTextWatcher(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Clearing the field returns here, so this watcher never calls filterCities with empty
        // text.
        if (StringUtils.isEmpty(editable.toString())) {
            this.activity.clearInput.setVisibility(View.GONE);
            this.activity.searchErrorLayout.setVisibility(View.GONE);
            this.activity.searchResultList.setVisibility(View.GONE);
            return;
        }
        this.activity.clearInput.setVisibility(View.VISIBLE);
        this.activity.filterCities();
    }

    /**
     * The before-change and on-change hooks stay empty; all of the work happens in
     * afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
