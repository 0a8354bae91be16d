package com.brisaren.base.widget.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.brisaren.base.widget.edit.util.FormatRangeManager;

/**
 * Keeps a {@link FormatRangeManager}'s mentions in step with the edits of its text.
 */
public class MentionTextWatcher implements TextWatcher {

    private FormatRangeManager rangeManager;

    MentionTextWatcher(FormatRangeManager rangeManager) {
        this.rangeManager = rangeManager;
    }

    public void setRangeManager(FormatRangeManager rangeManager) {
        this.rangeManager = rangeManager;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text put into an empty field (a restored draft) is what the recorded mentions describe.
        boolean fromEmpty = before == 0 && count == s.length();
        if (rangeManager != null && !fromEmpty) {
            rangeManager.onTextChanged(start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
