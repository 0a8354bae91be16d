/*
 * Text watcher for the follow-list search box that acts only when the box becomes blank.
 */
package com.brisaren.bizbase.biz.atuser;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Clearing the search box drops the nickname filter and lists all followed users again.
 */
class NewsAtUserTextWatcher implements TextWatcher {
    final NewsAtUserActivity activity;

    NewsAtUserTextWatcher(NewsAtUserActivity activity) {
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
        // Because of trim(), a box holding only spaces also counts as empty. Any non-blank text
        // does nothing here.
        if (TextUtils.isEmpty(s.toString().trim())) {
            // The nickname must be cleared before reloadList, so the reload runs with no filter.
            activity.presenter.setNickName(null);
            activity.presenter.reloadList();
        }
    }
}
