package com.brisaren.base.widget.edit.listener;

import com.brisaren.base.widget.edit.model.FormatRange;

/**
 * Something that can be inserted into a MentionEditText as a mention: its text, colour and saved
 * form.
 */
public interface InsertData {
    CharSequence charSequence();

    int color();

    FormatRange.FormatData formatData();
}
