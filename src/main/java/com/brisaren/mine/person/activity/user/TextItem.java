/*
 * Wraps a single string as a LabelItem whose ordering, equality and hash all come from that
 * string, so sorted lists follow String order and hash-based sets merge items with equal text.
 */
package com.brisaren.mine.person.activity.user;

import androidx.annotation.Nullable;

import com.brisaren.bizbase.dialogs.LabelItem;

public class TextItem implements LabelItem, Comparable<TextItem> {

    private String text;

    public TextItem(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int compareTo(TextItem another) {
        // text must not be null here or in hashCode.
        return this.text.compareTo(another.text);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        TextItem other = (TextItem) obj;
        return this.text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
