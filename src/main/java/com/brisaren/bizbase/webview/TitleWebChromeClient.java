/*
 * Extends the progress chrome client so that each page title the WebView reports also becomes the
 * activity title.
 */
package com.brisaren.bizbase.webview;

import android.webkit.WebView;

import com.brisaren.base.common.web.ProgressWebView;

class TitleWebChromeClient extends ProgressWebView.ProgressChromeClient {

    final CommonWebViewActivity activity;

    TitleWebChromeClient(CommonWebViewActivity activity, ProgressWebView webView) {
        // The qualified super call makes webView the outer instance of the inner
        // ProgressChromeClient.
        webView.super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitle(title);
    }

}
