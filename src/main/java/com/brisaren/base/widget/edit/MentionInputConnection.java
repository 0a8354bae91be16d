/*
 * Wraps the connection the EditText creates, so keyboard deletions pass through here first. Both
 * deletion paths, DEL key events and deleteSurroundingText, ask selectMentionBeforeCursor whether
 * a recorded mention ends at the caret. If one does, it is selected and the whole selection is
 * deleted here. Otherwise the call goes on to the wrapped connection.
 */
package com.brisaren.base.widget.edit;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.brisaren.base.widget.edit.model.FormatRange;
import com.brisaren.base.widget.edit.util.FormatRangeManager;

/**
 * Keyboard connection of a MentionEditText: a backspace right after a mention deletes the whole
 * mention.
 */
public class MentionInputConnection extends InputConnectionWrapper {

    private final EditText editText;
    private FormatRangeManager rangeManager;

    MentionInputConnection(EditText editText, FormatRangeManager rangeManager) {
        // The target stays null until MentionEditText sets it in onCreateInputConnection; mutable
        // true lets it be set again for each new connection.
        super(null, true);
        this.editText = editText;
        this.rangeManager = rangeManager;
    }

    public void setRangeManager(FormatRangeManager rangeManager) {
        this.rangeManager = rangeManager;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key press deletes, so one backspace removes a mention once; the release goes on
        // to the wrapped connection.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && selectMentionBeforeCursor()) {
            // MentionTextWatcher sees this edit over the mention's whole text, so its range is
            // dropped.
            editText.getText().delete(editText.getSelectionStart(), editText.getSelectionEnd());
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a one-character backward delete counts as a backspace; longer or forward deletions
        // pass through.
        if (beforeLength == 1 && afterLength == 0 && selectMentionBeforeCursor()) {
            editText.getText().delete(editText.getSelectionStart(), editText.getSelectionEnd());
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    private boolean selectMentionBeforeCursor() {
        int start = editText.getSelectionStart();
        // With a real selection the normal backspace removes it.
        if (rangeManager == null || start != editText.getSelectionEnd()) {
            return false;
        }
        FormatRange range = rangeManager.getRangeEndingAt(start);
        if (range == null) {
            return false;
        }
        // A mention at [3, 8) with the caret at 8 becomes the selection 3..8, and all five
        // characters are then deleted.
        editText.setSelection(range.getFrom(), range.getTo());
        return true;
    }
}
