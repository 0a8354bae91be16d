package com.brisaren.base.widget.edit.text.span;

import android.text.Spanned;

/**
 * Turns a saved text and its mention config into styled text.
 */
public interface SpanFormatter {
    Spanned format(CharSequence content, CharSequence configStr);
}
