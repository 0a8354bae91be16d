/*
 * Hosts a web page in a ProgressWebView under the app's header bar. The static start overloads all
 * funnel into the five-argument form. That form builds the final URL, made of the user id plus
 * optional extra query parameters, and passes it with the title and an optional ShareEntity as
 * intent extras. initContent reads those extras back, loads the URL, picks a fixed or page-driven
 * title, and shows a share bar only when a ShareEntity was given. Back presses walk the WebView
 * history before leaving, and the lifecycle overrides forward pause, resume and teardown to the
 * WebView.
 */
package com.brisaren.bizbase.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.web.ProgressWebView;
import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.share.model.ShareEntity;
import com.brisaren.bizbase.helper.UrlParamBuilder;
import com.brisaren.bizbase.module.share.channel.ShareChannelDialog;
import com.brisaren.bizbase.user.UserSession;

import java.util.HashMap;
import java.util.Map;

public class CommonWebViewActivity extends RBaseHeaderActivity {

    private ProgressWebView webView;
    private RelativeLayout bottomViewLayout;
    private ShareEntity shareEntity;

    /**
     * Shortest entry point: with no title the page-driven title is used, and with no share entity
     * the bottom bar is hidden.
     */
    public static void start(Context ctx, String url){
        start(ctx, null, url);
    }

    public static void start(Context ctx, String title, String url){
        start(ctx, title, url, null);
    }

    public static void start(Context ctx, String title, String url, ShareEntity shareEntity){
        start(ctx, title, url, shareEntity, null);
    }

    /**
     * 添加Map的参数传递给H5
     * @param shareEntity 分享的参数实体
     * @param tags 传递给H5页面的参数
     */
    public static void start(Context ctx, String title, String url, ShareEntity shareEntity, Map<String, Object> tags){
        // The extra keys "title", "url" and "share_entity" must match the ones read back in
        // initContent and setupTitle.
        Intent intent = new Intent(ctx, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", buildUrl(url, tags));
        intent.putExtra("share_entity", shareEntity);
        ctx.startActivity(intent);
    }

    /**
     * Appends query parameters in two passes. The first adds "uid" when the session has a
     * non-empty user id. The second adds every entry of tags when tags is non-null and non-empty.
     * With neither, the URL comes back unchanged.
     */
    private static String buildUrl(String url, Map<String, Object> tags) {
        // 添加uid参数
        String userId = UserSession.getUuid();
        if(!TextUtils.isEmpty(userId)){
            Map<String, Object> map = new HashMap<>(1);
            map.put("uid", userId);
            url = UrlParamBuilder.appendQueryParams(url, map);
        }

        if(null != tags && !tags.isEmpty()){
            url = UrlParamBuilder.appendQueryParams(url, tags);
        }
        LogUtils.logMessage("loadUrl:" + url);
        return url;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.biz_common_web_activity_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContent() {
        // The header's back button goes through onBackPressed, so it steps back in the web history
        // instead of closing the activity at once.
        headerView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        // The client is installed before loadUrl so that it already handles the first page.
        webView.setWebViewClient(new PhoneLinkWebViewClient(webView, this));
        webView.loadUrl(getIntent().getStringExtra("url"));
        setupTitle();
        // A null extra means no share entity was passed, which hides the bottom bar below.
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("share_entity");
        bottomViewLayout = findViewById(R.id.bottom_view_layout);
        if(shareEntity !=null){
            bottomViewLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.share_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on each tap from the entity read at startup, so every
                    // tap shares the same content.
                    new ShareChannelDialog(CommonWebViewActivity.this, shareEntity, true).showDialog(getSupportFragmentManager());
                }
            });
        }else{
            bottomViewLayout.setVisibility(View.GONE);
        }

    }

    private void setupTitle() {
        String title = getIntent().getStringExtra("title");
        headerView.setVisibility(View.VISIBLE);
        // An empty or missing title installs TitleWebChromeClient in place of a fixed title. A
        // non-empty title is set directly and no chrome client is attached.
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new TitleWebChromeClient(this, webView));
        } else {
            setTitle(title);
        }
    }

    @Override
    public void initContext(Context context) {

    }

    @Override
    public void onBackPressed() {
        // Pops one page of web history while there is any; only on the first page does the
        // activity itself handle back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and destroy runs before
        // super.onDestroy.
        webView.removeAllViews();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the WebView paused while the activity is not in the
        // foreground.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
