/*
 * Runs a nickname search when the keyboard's search action fires, storing the trimmed input on the
 * presenter and reloading the list.
 */
package com.brisaren.bizbase.biz.atuser;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NewsAtUserEditorActionListener implements TextView.OnEditorActionListener {
    final NewsAtUserActivity activity;

    NewsAtUserEditorActionListener(NewsAtUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            String sourceQuery = activity.searchInput.getText().toString().trim();
            // Empty or whitespace-only input is ignored, so the previous nickname and the current
            // list stay as they were.
            if (!TextUtils.isEmpty(sourceQuery)) {
                activity.presenter.setNickName(sourceQuery);
                activity.presenter.reloadList();
            }
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
