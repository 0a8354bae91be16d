/*
 * Clickable text span that forwards taps to an optional listener and draws its text in a parsed
 * color with no underline; StringUtils.highlightText attaches it.
 */
package com.brisaren.base.device;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ClickableLinkSpan extends ClickableSpan {

    final View.OnClickListener listener;

    final String colorString;

    ClickableLinkSpan(View.OnClickListener listener, String color) {
        this.listener = listener;
        colorString = color;
    }


    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onClick(v);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color.parseColor throws IllegalArgumentException on an unparseable string, and it does
        // so here at draw time, not at construction.
        ds.setColor(Color.parseColor(colorString));
        ds.setUnderlineText(false);
    }
}
