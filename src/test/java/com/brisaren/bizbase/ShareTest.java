/*
 * Drives the share flow of a feed row on another member's page under Robolectric, against an API
 * server started once for the class. It then checks what reached the server's share and info
 * tables and what the ShareSDK class recorded as its last share. openShareSheet logs in, opens the
 * page and brings up the channel sheet. Each test picks a channel row through channel and polls
 * until the server rows change. ShareSDK.outcome is static and outlives a test, so the cancel test
 * sets it and the @After method puts it back.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.bizbase.AccountTestSupport.toast;
import static com.brisaren.testing.TestServer.waitUntil;
import static com.brisaren.bizbase.SocialTestSupport.dialog;
import static com.brisaren.bizbase.SocialTestSupport.row;
import static com.brisaren.bizbase.SocialTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.brisaren.bizbase.biz.share.longpicture.LongPictureShareDialog;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.biz.user.detail.UserInfoDetailActivity;
import com.brisaren.bizbase.module.share.channel.ShareChannelDialog;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.util.List;

/** Sharing a feed row: WeChat through the ShareSDK stand-in, repost in the app, the long picture. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Started once for the class and never cleared here, so rows written by one test are still
     * there in the next; tests that index share rows take a count first.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void completeAgain() {
        // Runs after every test, so a test that switches to the cancel outcome does not leave
        // later shares cancelled.
        ShareSDK.outcome = ShareSDK.OUTCOME_COMPLETE;
    }

    /**
     * Logs in as member 101, opens member 102's page and waits until the feed row with that title
     * is laid out. It then taps the share button inside that row and waits for the channel sheet
     * fragment. The activity is returned so a test can reopen the sheet from the same row.
     */
    private static UserInfoDetailActivity openShareSheet() throws Exception {
        loginAs(server, "13900000101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoDetailActivity.class).putExtra("member_id", "102");
        UserInfoDetailActivity a = Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup().get();
        waitUntil(() -> shows(a, "天环广场新店开业"));
        // row climbs from the matched text up to the RecyclerView child, so findViewById searches
        // only this row for its share button.
        click(row(a.getWindow().getDecorView(), "天环广场新店开业").findViewById(R.id.btn_share));
        waitUntil(() -> dialog(a, ShareChannelDialog.class) != null);
        return a;
    }

    private static List<JsonObject> shares() {
        return server.db.table("share");
    }

    /**
     * Taps the row containing name inside the sheet fragment of the given type; dialog drains the
     * main looper first, so a sheet shown just before is found.
     */
    private static void channel(UserInfoDetailActivity a, Class<? extends androidx.fragment.app.Fragment> sheet, String name) throws Exception {
        click(row(dialog(a, sheet).getView(), name));
    }

    @Test
    public void wechatShareIsCountedAndCancelIsNot() throws Exception {
        UserInfoDetailActivity a = openShareSheet();
        channel(a, ShareChannelDialog.class, "微信好友");
        // Whether a row is written depends on ShareSDK.outcome, as the cancel half shows; polling
        // waits for the asynchronous report instead of reading the table at once.
        waitUntil(() -> shares().size() == 1);
        assertEquals("9002", shares().get(0).get("infoId").getAsString());
        assertEquals(1, shares().get(0).get("shareChannel").getAsInt());
        assertEquals(2, shares().get(0).get("shareType").getAsInt());
        assertTrue(String.valueOf(ShareSDK.lastShare.get("url")).endsWith("infoId=9002"));

        // From here ShareSDK reports a cancel; the sheet is reopened from the same row and a
        // different channel is picked.
        ShareSDK.outcome = ShareSDK.OUTCOME_CANCEL;
        click(row(a.getWindow().getDecorView(), "天环广场新店开业").findViewById(R.id.btn_share));
        waitUntil(() -> dialog(a, ShareChannelDialog.class) != null);
        channel(a, ShareChannelDialog.class, "朋友圈");
        // A cancel gives nothing to wait for, so the test sleeps 500 ms and then drains the main
        // looper to let any late callback run before checking the count is still 1.
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shares().size());
    }

    @Test
    public void repostInTheApp() throws Exception {
        UserInfoDetailActivity a = openShareSheet();
        channel(a, ShareChannelDialog.class, "转发");
        waitUntil(() -> "转发成功".equals(toast()));
        // The repost is read as the first info row: memberId 101 is the logged-in account,
        // originalInfoId points back at post 9002, and infoType 6 marks it as a repost.
        JsonObject repost = server.db.table("info").get(0);
        assertEquals(6, repost.get("infoType").getAsInt());
        assertEquals("9002", repost.get("originalInfoId").getAsString());
        assertEquals("101", repost.get("memberId").getAsString());
    }

    @Test
    public void longPictureIsAPngSharedAsAPicture() throws Exception {
        UserInfoDetailActivity a = openShareSheet();
        channel(a, ShareChannelDialog.class, "生成长图");
        waitUntil(() -> dialog(a, LongPictureShareDialog.class) != null);
        // not a member: the logo stays and the member tip comes up
        click(SocialTestSupport.findText(dialog(a, LongPictureShareDialog.class).getView(), "去除水印", false));
        // ShadowDialog keeps the latest dialog shown, so a non-null value shows the tip opened
        // instead of a logo-free picture.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        // Counting first lets both the wait and the row index work whatever rows earlier tests
        // left behind.
        int before = shares().size();
        channel(a, LongPictureShareDialog.class, "微信好友");
        waitUntil(() -> shares().size() == before + 1);
        // Share type 1 here, against 2 for the link share in the first test, separates the picture
        // share from the link share.
        assertEquals(1, shares().get(before).get("shareType").getAsInt());
        String path = (String) ShareSDK.lastShare.get("imagePath");
        byte[] head = new byte[4];
        // A PNG file starts with byte 0x89 followed by the ASCII letters PNG; reading exactly four
        // bytes checks that signature.
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(4, in.read(head));
        }
        assertEquals((byte) 0x89, head[0]);
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        assertFalse(path.isEmpty());
    }
    @Test
    public void memberSharesTheLogoFreePicture() throws Exception {
        UserInfoDetailActivity a = openShareSheet();
        // Making the session a member before the watermark option is tapped gets the logo-free
        // picture instead of the member tip.
        UserSession.setVip(1);
        channel(a, ShareChannelDialog.class, "生成长图");
        waitUntil(() -> dialog(a, LongPictureShareDialog.class) != null);
        LongPictureShareDialog sheet = dialog(a, LongPictureShareDialog.class);
        click(SocialTestSupport.findText(sheet.getView(), "去除水印", false));
        // picturePath is private, so it is read through reflection; the main looper is drained
        // first so the picture produced after the tap is stored before the read.
        java.lang.reflect.Field logoFree = LongPictureShareDialog.class.getDeclaredField("picturePath");
        logoFree.setAccessible(true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        String picture = (String) logoFree.get(sheet);
        assertNotNull(picture);

        int before = shares().size();
        channel(a, LongPictureShareDialog.class, "微信好友");
        waitUntil(() -> shares().size() == before + 1);
        // The path ShareSDK received must be the exact file held in picturePath, i.e. the
        // logo-free picture.
        assertEquals(picture, ShareSDK.lastShare.get("imagePath"));
    }
}
