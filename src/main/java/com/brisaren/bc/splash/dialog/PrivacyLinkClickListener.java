/*
 * Handles taps on the privacy link span in PrivacyDialog. It opens CommonWebViewActivity from the
 * dialog's context, passing a fixed title and the privacy page address.
 */
package com.brisaren.bc.splash.dialog;

import android.view.View;

import com.brisaren.bizbase.webview.CommonWebViewActivity;

class PrivacyLinkClickListener implements View.OnClickListener {

    final PrivacyDialog dialog;

    PrivacyLinkClickListener(PrivacyDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        //查看隐私声明
        CommonWebViewActivity.start(dialog.getContext(), "\u9690\u79c1\u4fdd\u62a4\u58f0\u660e", "http://www.appsite.example/h5/declare.html");
    }
}
