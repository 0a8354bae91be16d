/*
 * Edit text with no behaviour of its own; its three constructors pass straight to
 * AppCompatEditText, so it can be created in code or inflated from XML with or without a default
 * style attribute.
 */
package com.brisaren.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line text field of the feedback and question forms.
 */
public class EditTextWithCounter extends AppCompatEditText {

    public EditTextWithCounter(Context context) {
        super(context);
    }

    public EditTextWithCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithCounter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
