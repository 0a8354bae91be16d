package com.brisaren.base.common.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span: paints its text in one colour without underline and passes the click on.
 */
public class ClickableColorSpan extends ClickableSpan {

    private final int color;
    private final View.OnClickListener listener;

    public ClickableColorSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
