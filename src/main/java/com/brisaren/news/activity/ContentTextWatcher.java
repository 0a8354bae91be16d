/*
 * Keeps the publish screen in step with edits to its content field: each change re-checks the next
 * button, a deletion drops every mentioned user whose nickname lies in the removed text, and
 * typing a single '@' opens the user picker. It reads and writes the activity's contentEdit and
 * mentionedUsers directly.
 */
package com.brisaren.news.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brisaren.bizbase.biz.atuser.NewsAtUserActivity;

class ContentTextWatcher implements TextWatcher {
    final NewsPublishActivity activity;

    ContentTextWatcher(NewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.updateNextButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // after == 0 means count characters at start are removed with nothing added; e.g. start 4,
        // count 3 reads substring(4, 7) before the text changes.
        if (after == 0) {
            String deletedStr = this.activity.contentEdit.getText()
                    .toString()
                    .substring(start, start + count);
            if (!TextUtils.isEmpty(deletedStr)) {
                for (int i = this.activity.mentionedUsers.size() - 1; i >= 0; i--) {
                    if (deletedStr.contains(this.activity.mentionedUsers.get(i)
                            .getNickName())) {
                        this.activity.mentionedUsers.remove(this.activity.mentionedUsers.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count == 1 catches one typed character, so pasting "@x" (count 2) does not open the
        // picker.
        if (count == 1) {
            if (!TextUtils.isEmpty(s)) {
                char ch = s.toString()
                        .charAt(start);
                if (ch == '@') {
                    NewsAtUserActivity.start(this.activity);
                }
            }
        }
    }
}
