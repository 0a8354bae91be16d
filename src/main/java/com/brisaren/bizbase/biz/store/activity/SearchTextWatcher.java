package com.brisaren.bizbase.biz.store.activity;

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
        // Empty input hides the clear button, the error view and the results (8 is View.GONE) and
        // skips filtering.
        if (StringUtils.isEmpty(editable.toString())) {
            this.activity.clearInput.setVisibility(8);
            this.activity.searchErrorLayout.setVisibility(8);
            this.activity.searchResultList.setVisibility(8);
            return;
        }
        // 0 is View.VISIBLE.
        this.activity.clearInput.setVisibility(0);
        this.activity.filterCities();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
