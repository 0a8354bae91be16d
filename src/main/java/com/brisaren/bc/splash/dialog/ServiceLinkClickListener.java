/*
 * Handles taps on the service-agreement link span in PrivacyDialog. It opens CommonWebViewActivity
 * from the dialog's context, passing a fixed title and the service page address.
 */
package com.brisaren.bc.splash.dialog;

import android.view.View;

import com.brisaren.bizbase.webview.CommonWebViewActivity;

class ServiceLinkClickListener implements View.OnClickListener {

    final PrivacyDialog dialog;

    ServiceLinkClickListener(PrivacyDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        //查看服务协议
        CommonWebViewActivity.start(dialog.getContext(), "\u670d\u52a1\u534f\u8bae", "http://www.appsite.example/h5/service.html");
    }
}
