/*
 * Editor action listener on the invite screen's search input that starts a nickname search.
 */
package com.brisaren.qa.user;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final QaNewsInviteUserActivity activity;

    SearchEditorActionListener(QaNewsInviteUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the editor action with id 3 is handled.
        if (actionId == 3) {
            this.activity.hideKeyboard();
            // The input is trimmed, so text made only of spaces is treated as empty and starts no
            // search.
            String key = this.activity.searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                // Old results are cleared and the search panel replaces the tabs before the
                // presenter receives the nickname and reloads.
                this.activity.searchAdapter.setNewData(null);
                this.activity.tabDataLayout.setVisibility(View.GONE);
                this.activity.searchDataLayout.setVisibility(View.VISIBLE);
                this.activity.presenter.searchByNickName(key);
                this.activity.presenter.refresh();
            }
        }

        // Returning false leaves the action unconsumed.
        return false;
    }
}
