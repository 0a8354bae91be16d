/*
 * Checks the in-app web page and the HTML page in two tests. The first signs in through the test
 * server, taps the login screen's agreement link, and reuses the queued intent to start the web
 * view activity. It then checks the loaded URL carries the saved uid, feeds a title through the
 * shadow's chrome client, and sends a tel: link through the shadow's web view client to reach the
 * dial dialog. The second test starts the HTML activity with an HTML_DATA extra and reads what
 * reached loadDataWithBaseURL.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.bizbase.SocialTestSupport.findText;
import static com.brisaren.bizbase.SocialTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.bizbase.webview.LoadHtmlWebViewActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-app web page (title, uid, tel: links) and the HTML page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void pageCarriesUidTitleAndDialsTelLinks() throws Exception {
        // Signs in first so USER_UUID in the preferences holds a value. The expected URL below is
        // built from that same preference, so it matches whatever uid the login stored.
        loginAs(server, "13900000101");
        Application app = RuntimeEnvironment.getApplication();
        // the login screen's agreement link opens the page (the web view fetches nothing here)
        YzmLoginActivity login = Robolectric.buildActivity(YzmLoginActivity.class).setup().get();
        click(login.findViewById(R.id.agreement));
        // getNextStartedActivity takes the intent the tap queued. That intent is passed on as the
        // launch intent, so the web activity gets the same url extra.
        Intent started = shadowOf(login).getNextStartedActivity();
        String url = started.getStringExtra("url");
        assertEquals("http://www.portal.example/h5/service.html?uid=" + SpUtils.getString("USER_UUID", ""), url);

        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        // The shadow only records the URL handed to loadUrl; nothing is fetched.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // No page loads under Robolectric, so no title would arrive by itself; the shadow's chrome
        // client is called by hand.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "服务协议");
        assertTrue(shows(a, "服务协议"));

        // A true result means the client handled the tel: URL itself instead of letting the web
        // view load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        Dialog dial = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dial.getWindow().getDecorView(), "10086", true));
        click(findText(dial.getWindow().getDecorView(), "确定", false));
        // The dial intent is read from the application's shadow.
        Intent dialer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:10086", dialer.getDataString());
    }

    @Test
    public void htmlStringIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadHtmlWebViewActivity.class)
                .putExtra("HTML_DATA", "<p>会员协议</p>");
        LoadHtmlWebViewActivity a = Robolectric.buildActivity(LoadHtmlWebViewActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        // Only the data argument of the last loadDataWithBaseURL call is compared; the base URL
        // and MIME type go unchecked.
        assertEquals("<p>会员协议</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
