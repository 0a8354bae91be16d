/*
 * WebView that adds a horizontal ProgressBar as a child across its top and installs a chrome
 * client that feeds page progress into it. setProgress moves the bar and hides it once progress
 * reaches 100, so the bar shows only while a page loads. JavaScript and DOM storage are enabled
 * for every instance.
 */
package com.brisaren.base.common.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top; {@link ProgressChromeClient} moves the bar.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Full width and 3 dp high.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new ProgressChromeClient());
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    void setProgress(int progress) {
        progressBar.setProgress(progress);
        // 100 or more hides the bar; any lower value shows it again.
        progressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
    }

    /**
     * Moves the loading bar; subclass it for more (it belongs to one ProgressWebView).
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // As an inner class, it moves the bar of the view that created it, whatever view is
            // passed in.
            setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
