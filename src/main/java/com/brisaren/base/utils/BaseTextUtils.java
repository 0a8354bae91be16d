package com.brisaren.base.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text helpers of the feed rows: a coloured range of a text, and texts with simple markup.
 */
public class BaseTextUtils {

    /** The text with the characters from start to end painted in color. */
    public static SpannableStringBuilder highlight(int start, int end, int color, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = Math.max(0, Math.min(start, builder.length()));
        int to = Math.max(from, Math.min(end, builder.length()));
        builder.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder buildColorSpan(int start, int end, int color, String text) {
        return highlight(start, end, color, text);
    }

    public static SpannableStringBuilder getColorSpannable(int start, int end, int color, String text) {
        return highlight(start, end, color, text);
    }

    /** A text that may hold markup (font colours, bold) shown as styled text. */
    public static CharSequence formatText(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence toDisplayText(String text) {
        return formatText(text);
    }
}
