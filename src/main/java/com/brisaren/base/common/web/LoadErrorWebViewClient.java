package com.brisaren.base.common.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisaren.base.R;

/**
 * Web view client that shows a short "failed to load" page instead of the browser's error page,
 * and hides the loading bar.
 */
public class LoadErrorWebViewClient extends WebViewClient {

    protected final ProgressWebView webView;
    protected final Context context;

    public LoadErrorWebViewClient(ProgressWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * Called for the page itself failing (the default of the newer overload forwards main-frame
     * errors here).
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        showLoadError(view);
    }

    protected void showLoadError(WebView view) {
        webView.setProgress(100);
        String html = "<html><body style=\"text-align:center;padding-top:40%;color:#999999\">"
                + context.getString(R.string.base_web_load_error) + "</body></html>";
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
