/*
 * Shows an HTML string, passed in the intent extra "HTML_DATA", in a WebView. initData reads the
 * string and initContent finds the view, and both must run before initContext loads the data.
 */
package com.brisaren.bizbase.webview;

import android.content.Context;
import android.webkit.WebView;

import com.brisaren.base.device.StringUtils;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.bizbase.R;

public class LoadHtmlWebViewActivity extends RBaseHeaderActivity {

    private WebView webView;
    private String htmlData;

    @Override
    public void initContext(Context context) {
        // Nothing is loaded when the extra is missing or empty.
        if (!StringUtils.isEmpty(this.htmlData)) {
            this.webView.loadDataWithBaseURL(null, this.htmlData, "text/html", "utf-8", null);
        }

    }

    @Override
    public void initData() {
        if (this.getIntent() != null) {
            this.htmlData = this.getIntent().getStringExtra("HTML_DATA");
        }

    }

    @Override
    public int initTransitionAnim() {
        // Returns the layout resource that holds the web_view.
        return R.layout.biz_activity_load_html_layout;
    }

    @Override
    public void initContent() {
        this.webView = (WebView) this.findViewById(R.id.web_view);
    }
}
