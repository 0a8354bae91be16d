/*
 * Keeps the comment editor's @-mention list in step with the typed text. Typing a single '@' opens
 * the user picker. Deleting text drops each selected user whose nickname appears in the removed
 * span. Every edit then refreshes the publish button. All state it reads or changes lives on the
 * owning activity.
 */
package com.brisaren.store.activity.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brisaren.base.host.ActivityHost;
import com.brisaren.bizbase.biz.atuser.NewsAtUserActivity;
import com.brisaren.bizbase.model.NewsUserModel;

/** @ 用户监听：输入 "@" 时跳转选择页，删除时把对应的 @ 用户移出列表。 */
class AtUserTextWatcher implements TextWatcher {
    final StoreCommentPublishActivity activity;

    AtUserTextWatcher(StoreCommentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a one-character insertion that is '@' opens the picker; pasting "@abc" gives count
        // 4 and does nothing.
        if (count == 1 && !TextUtils.isEmpty(s) && s.toString().charAt(start) == '@') {
            NewsAtUserActivity.start((ActivityHost) activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // after == 0 means a pure deletion; insertions and replacements leave the list alone.
        if (after != 0) {
            return;
        }
        String contentBeforeChange = activity.contentEdit.getText().toString().substring(start, start + count);
        if (TextUtils.isEmpty(contentBeforeChange)) {
            return;
        }
        // Walks backwards so a removal does not shift entries still to be checked; deleting "@Tom"
        // removes a user nicknamed Tom.
        for (int i = activity.atUsers.size() - 1; i >= 0; i--) {
            if (contentBeforeChange.contains(((NewsUserModel) activity.atUsers.get(i)).getNickName())) {
                activity.atUsers.remove(activity.atUsers.get(i));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updatePublishButton();
    }
}
