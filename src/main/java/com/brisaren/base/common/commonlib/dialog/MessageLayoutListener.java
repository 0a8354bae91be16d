/*
 * One-shot layout listener for a CustomDialog text. After layout it caps the ScrollView height,
 * chooses left or centered text by line count, hides the vertical scroll bar and unregisters
 * itself.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

class MessageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ScrollView scrollView;
    final TextView messageView;
    final CustomDialog.Builder builder;

    MessageLayoutListener(CustomDialog.Builder builder, TextView messageView, ScrollView scrollView) {
        this.messageView = messageView;
        this.scrollView = scrollView;
        this.builder = builder;
    }

    @Override
    public void onGlobalLayout() {
        // When the measured text height is above 388 pixels, the scroll view is fixed at 388 and
        // full width, so the rest of the text scrolls inside it.
        if (messageView.getMeasuredHeight() > 388) {
            ViewGroup.LayoutParams viewGroupParams = scrollView.getLayoutParams();
            viewGroupParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewGroupParams.height = 388;
            scrollView.setLayoutParams(viewGroupParams);
        }
        // Text with two or more lines is aligned left; a single line stays centered.
        if (messageView.getLineCount() >= 2) {
            messageView.setGravity(Gravity.LEFT | Gravity.CENTER);
        } else {
            messageView.setGravity(Gravity.CENTER);
        }
        scrollView.setVerticalScrollBarEnabled(false);

        ViewTreeObserver obs = messageView.getViewTreeObserver();
        // Removing the listener keeps later layout passes from changing the size and gravity
        // again.
        obs.removeGlobalOnLayoutListener(this);
    }
}
