/*
 * Shows stored text, turning its mentions into clickable spans when both a formatter and a
 * non-empty config are present, and showing the content unchanged otherwise. The three other
 * setters pass straight to setMentionText. LinkMovementMethod, set only for formatted text,
 * handles taps on links. With interceptTouch the view turns down touches that do not land on a
 * ClickableSpan, so its parent gets them.
 */
package com.brisaren.base.widget.edit.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.brisaren.base.widget.edit.text.span.SpanFormatter;

/**
 * Shows a saved text with its mentions (from the text's config) as links, through the
 * {@link SpanFormatter} set with {@link #setParserConverter}. With interceptTouch, taps outside a
 * link go on to the parent (e.g. the list row).
 */
public class MentionTextView extends AppCompatTextView {

    private SpanFormatter formatter;
    private boolean interceptTouch;

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParserConverter(SpanFormatter formatter) {
        this.formatter = formatter;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    /**
     * The content with its mentions as links; without a formatter or config, plain.
     */
    public void setMentionText(CharSequence content, CharSequence config) {
        if (formatter != null && config != null && config.length() > 0) {
            setText(formatter.format(content, config));
            // LinkMovementMethod makes ClickableSpans react to taps. The plain branch leaves the
            // movement method as it was, so a view that once showed links keeps it.
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setText(content);
        }
    }

    public void setTextWithConfig(CharSequence content, CharSequence config) {
        setMentionText(content, config);
    }

    public void setContentWithConfig(CharSequence content, CharSequence config) {
        setMentionText(content, config);
    }

    public void setMentionContent(CharSequence content, CharSequence config) {
        setMentionText(content, config);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the parent handles it; refused on
        // ACTION_DOWN, the rest of that gesture does not come here.
        if (interceptTouch && !isOverLink(event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOverLink(MotionEvent event) {
        // Text without spans, or a view not yet laid out with no Layout to map the point, counts
        // as not over a link.
        if (!(getText() instanceof Spannable) || getLayout() == null) {
            return false;
        }
        // Maps the touch to layout coordinates: minus the padding and compound drawables, plus the
        // scroll. A tap at x 50 with 16 px of left padding and no scroll is x 34.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        Layout layout = getLayout();
        // The line is found from y, then the character offset nearest x on that line; the
        // zero-width query returns the clickable spans covering that offset.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        return ((Spannable) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
