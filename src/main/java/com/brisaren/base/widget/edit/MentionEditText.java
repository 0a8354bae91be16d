package com.brisaren.base.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.brisaren.base.widget.edit.listener.InsertData;
import com.brisaren.base.widget.edit.model.FormatRange;
import com.brisaren.base.widget.edit.util.FormatRangeManager;

/**
 * Text field with @-mentions: {@link #insertMention} puts a coloured mention at the cursor, the
 * {@link FormatRangeManager} follows the edits, a backspace removes a whole mention, and
 * {@link #getFormatConfigCharSequence()} gives the mentions' config for the server.
 */
public class MentionEditText extends AppCompatEditText {

    private FormatRangeManager rangeManager;
    private MentionTextWatcher mentionTextWatcher;
    private MentionInputConnection mentionInputConnection;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rangeManager = new FormatRangeManager();
        mentionTextWatcher = new MentionTextWatcher(rangeManager);
        mentionInputConnection = new MentionInputConnection(this, rangeManager);
        addTextChangedListener(mentionTextWatcher);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        mentionInputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return mentionInputConnection;
    }

    public FormatRangeManager getRangeManager() {
        return rangeManager;
    }

    public void setRangeManager(FormatRangeManager rangeManager) {
        this.rangeManager = rangeManager;
    }

    public MentionTextWatcher getMentionTextWatcher() {
        return mentionTextWatcher;
    }

    public MentionInputConnection getMentionInputConnection() {
        return mentionInputConnection;
    }

    /**
     * Inserts the mention's text at the cursor (replacing a selection) in its colour, and records it.
     */
    public void insertMention(InsertData data) {
        CharSequence text = data.charSequence();
        Editable editable = getText();
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        editable.replace(start, end, text);
        int to = start + text.length();
        editable.setSpan(new ForegroundColorSpan(data.color()), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rangeManager.add(new FormatRange(start, to, data.formatData()));
        setSelection(to);
    }

    /**
     * Colours again the recorded mentions after the text was set anew (e.g. from a draft), in the
     * colour of the given kind of data.
     */
    public void reformatText(InsertData data) {
        Editable editable = getText();
        rangeManager.trim(editable.length());
        for (FormatRange range : rangeManager.getRanges()) {
            editable.setSpan(new ForegroundColorSpan(data.color()), range.getFrom(), range.getTo(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The mentions as a JSON list of ConfigStr (location, length, member code).
     */
    public CharSequence getFormatConfigCharSequence() {
        return rangeManager.getFormatConfigCharSequence();
    }
}
