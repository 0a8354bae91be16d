package com.brisaren.base.widget.edit.model;

import java.io.Serializable;

/**
 * One mention in an edit text: the characters [from, to) and what they stand for.
 */
public class FormatRange implements Serializable {

    /**
     * What a mention is written as in the saved text (for a user "memberId:nickName").
     */
    public interface FormatData {
        CharSequence formatCharSequence();
    }

    private int from;
    private int to;
    private final FormatData formatData;

    public FormatRange(int from, int to, FormatData formatData) {
        this.from = from;
        this.to = to;
        this.formatData = formatData;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public FormatData getFormatData() {
        return formatData;
    }

    public void shift(int delta) {
        from += delta;
        to += delta;
    }

    /**
     * The member code the mention refers to: what its format text has before the first ':'.
     */
    public String getCode() {
        String text = formatData == null ? "" : String.valueOf(formatData.formatCharSequence());
        int colon = text.indexOf(':');
        return colon >= 0 ? text.substring(0, colon) : text;
    }
}
