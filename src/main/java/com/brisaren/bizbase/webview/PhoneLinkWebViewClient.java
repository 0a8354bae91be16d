/*
 * Handles "tel:" links inside the WebView by offering a dial dialog, and passes every other URL to
 * the load-error base client.
 */
package com.brisaren.bizbase.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brisaren.base.common.web.LoadErrorWebViewClient;
import com.brisaren.base.common.web.ProgressWebView;
import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.dialogs.TelDialHelper;

public class PhoneLinkWebViewClient extends LoadErrorWebViewClient {

    public PhoneLinkWebViewClient(ProgressWebView progressWebView, Context context) {
        super(progressWebView, context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")){
            try {
                // For a bare "tel:" the split yields one element, so index 1 throws; the catch
                // logs it and no dialog is shown.
                String phone = url.split(":")[1];
                if (!TextUtils.isEmpty(phone) && !"undefined".equalsIgnoreCase(phone)) {
                    TelDialHelper.showTelDialog(view.getContext(), phone);
                }
            } catch (Exception e) {
                LogUtils.logInfo(e.toString());
            }
            // Every tel: URL is consumed here, even when no dialog appears, so the WebView never
            // navigates to it.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
