/*
 * Builds the privacy-statement dialog: a scrollable body with two tappable link spans, a fade
 * overlay and two caller-labelled buttons. onCreate inflates the frame and calls initViews, which
 * looks up the views, fills the body and wires ScrollBottomListener to hide or show the overlay.
 * The caller's button handlers are wrapped in PositiveClickListener and NegativeClickListener. The
 * link spans open pages through PrivacyLinkClickListener and ServiceLinkClickListener.
 */
package com.brisaren.bc.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.ScrollBottomScrollView;
import com.brisaren.base.common.widget.ClickableColorSpan;
import com.brisaren.bc.R;

public class PrivacyDialog extends Dialog {

    private RelativeLayout defineLayout;
    private ScrollBottomScrollView scrollView;
    private Button negativeButton;

    /**
     * Package-visible so ScrollBottomListener can toggle the overlay directly.
     */
    View gradientView;

    private Button positiveButton;
    /**
     * Tracks whether the overlay is currently visible; ScrollBottomListener reads and writes it to
     * skip redundant visibility changes.
     */
    boolean gradientShown = true;

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must be set before initViews, because every findViewById there searches this
        // layout.
        setContentView(R.layout.privacy_dialog_layout);

        initViews();
    }

    /**
     * The button is only found in initViews, which runs from onCreate during the first show() or
     * create(); a call made before then sees a null button and is silently ignored.
     */
    public void setPositiveButton(String confirm, DialogInterface.OnClickListener handler) {
        if (positiveButton != null) {
            positiveButton.setText(confirm);
            positiveButton.setOnClickListener(new PositiveClickListener(this, handler));
        }
    }

    private void initViews() {
        defineLayout = findViewById(R.id.define_layout);
        scrollView = findViewById(R.id.scroll_layout);
        gradientView = findViewById(R.id.gradient_img);
        negativeButton = findViewById(R.id.negative_button);
        positiveButton = findViewById(R.id.positive_button);
        // The listener holds this dialog and flips gradientShown and gradientView as the scroll
        // reaches or leaves the bottom.
        scrollView.setOnBottomListener(new ScrollBottomListener(this));
        // The body comes from a separate layout and is only attached to defineLayout at the end of
        // this method.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.privacy_statement_content_dialog, null);
        TextView tvMessage1 = contentView.findViewById(R.id.content_message1);
        TextView tvMessage2 = contentView.findViewById(R.id.content_message2);
        tvMessage2.setText(getContext().getString(R.string.privacy_statement_content_down));
        // The first message is plain text with two clickable ranges laid over it; the second
        // message gets no spans.
        String str = getContext().getString(R.string.privacy_statement_content_up);
        SpannableStringBuilder msg = new SpannableStringBuilder("");
        msg.insert(0, str);
        // Both spans use the same color resource, although they read it through different
        // Resources objects.
        ClickableColorSpan linkSpan1 = new ClickableColorSpan(RApplication.getInstance().getResources().getColor(R.color.color_4a90e2), new PrivacyLinkClickListener(this));
        ClickableColorSpan linkSpan2 = new ClickableColorSpan(getContext().getResources().getColor(R.color.color_4a90e2), new ServiceLinkClickListener(this));
        // The span starts at the first occurrence of the privacy_statement_url text and covers a
        // fixed 8 characters; if that text starts at index 10, the span covers 10 to 18.
        msg.setSpan(linkSpan1, str.indexOf(getContext().getString(R.string.privacy_statement_url)), str.indexOf(getContext().getString(R.string.privacy_statement_url)) + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same approach for the protocol link, with a fixed length of 6 characters from the first
        // occurrence of login_protocols.
        msg.setSpan(linkSpan2, str.indexOf(getContext().getResources().getString(R.string.login_protocols)), str.indexOf(getContext().getResources().getString(R.string.login_protocols)) + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps on the TextView would never reach the
        // ClickableColorSpan listeners.
        tvMessage1.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage1.setText(msg);
        // 设置选中时文字的颜色
        tvMessage1.setHighlightColor(RApplication.getInstance().getResources().getColor(android.R.color.transparent));
        defineLayout.addView(contentView);
    }

    /**
     * Like setPositiveButton, this has no effect until onCreate has found the button.
     */
    public void setNegativeButton(String cancel, DialogInterface.OnClickListener handler) {
        if (negativeButton != null) {
            negativeButton.setText(cancel);
            negativeButton.setOnClickListener(new NegativeClickListener(this, handler));
        }
    }
}
