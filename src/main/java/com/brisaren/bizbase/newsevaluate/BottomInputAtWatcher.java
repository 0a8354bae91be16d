/*
 * Watches the compact bottom editor of NewsInputDialog and works directly on the dialog's fields.
 * After each change it enables the bottom submit button only while the editor holds text. Before a
 * deletion it drops picked mention users whose nickname appears in the text being removed, which
 * keeps the dialog's shared atUsers list in step with what is still written. When a single '@'
 * character is inserted it launches the user picker, and the dialog handles the picker's result.
 */
package com.brisaren.bizbase.newsevaluate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brisaren.bizbase.biz.atuser.NewsAtUserActivity;

class BottomInputAtWatcher implements TextWatcher {
    final NewsInputDialog inputDialog;

    BottomInputAtWatcher(NewsInputDialog dialog) {
        this.inputDialog = dialog;
    }

    @Override
    public void afterTextChanged(
            Editable editable) {
        if (!TextUtils.isEmpty(this.inputDialog.bottomInput.getText().toString())) {
            this.inputDialog.bottomSubmitButton.setEnabled(true);
        } else {
            this.inputDialog.bottomSubmitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // drop mentioned users whose names are being deleted
        if (after == 0) {
            // This runs before the change, so the editor still holds the doomed text; the span
            // start to start+count is exactly what is removed (for example, deleting "@Tom " at
            // start 3 with count 5 yields "@Tom ").
            String substring = this.inputDialog.bottomInput.getText().toString().substring(start, count + start);
            if (!TextUtils.isEmpty(substring)) {
                // The loop walks backwards so that removing an entry does not shift the indices
                // still to be visited.
                for (int i = this.inputDialog.atUsers.size() - 1; i >= 0; i--) {
                    // Matching is by substring, so any user whose nickname occurs anywhere inside
                    // the deleted span is dropped.
                    if (substring.contains(this.inputDialog.atUsers.get(i).getNickName())) {
                        this.inputDialog.atUsers.remove(this.inputDialog.atUsers.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // a typed '@' opens the user picker
        if (count == 1 && !TextUtils.isEmpty(s)) {
            // Since count is 1, the character at start is the single one just inserted; pasted
            // text longer than one character never opens the picker.
            if (s.toString().charAt(start) == '@') {
                NewsAtUserActivity.start(this.inputDialog);
            }
        }
    }
}
