/*
 * Rewrites the text before it is shown so that each character stands on its own line, by putting
 * line breaks between characters; the TextView then lays it out as usual.
 */
package com.brisaren.base.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows its text top to bottom, one character a line.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null, empty or one-character text needs no breaks and passes through as given.
        if (text != null && text.length() > 1) {
            StringBuilder vertical = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                // No break goes next to an existing newline, so "ab\ncd" becomes "a\nb\nc\nd"
                // without blank lines.
                if (i > 0 && text.charAt(i) != '\n' && text.charAt(i - 1) != '\n') {
                    vertical.append('\n');
                }
                vertical.append(text.charAt(i));
            }
            // The result is a plain StringBuilder, so spans on the input are not kept.
            text = vertical;
        }
        super.setText(text, type);
    }
}
