/*
 * Tests the me tab and the personal centre's screens: profile, avatar, feedback, account name,
 * password, logout, unregister, identity certifications, honour, follow and block lists, and own
 * and collected works. Before each test the server restarts with its seed data. Most tests sign in
 * as member 1, open screens with MineTests.open, and then check the server's tables with row or
 * awaitRow as well as the screen. Picking a photo is done by writing an 8×8 PNG to the cache dir
 * and delivering it as the gallery's activity result. The private helpers pickPhoto, certified and
 * find serve several tests.
 */
package com.brisaren.mine;

import static com.brisaren.mine.MineTests.click;
import static com.brisaren.mine.MineTests.open;
import static com.brisaren.mine.MineTests.row;
import static com.brisaren.mine.MineTests.started;
import static com.brisaren.mine.MineTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bc.StartApp;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.person.activity.attention.MyAttentionUserActivity;
import com.brisaren.mine.person.activity.honor.HonorHomeActivity;
import com.brisaren.mine.person.activity.identity.IdentityCertificationHomeActivity;
import com.brisaren.mine.person.activity.identity.PersonRealNameCertificationActivity;
import com.brisaren.mine.person.activity.product.MyProductActivity;
import com.brisaren.mine.person.activity.setting.FeedbackActivity;
import com.brisaren.mine.person.activity.setting.SettingAccountActivity;
import com.brisaren.mine.person.activity.setting.SettingHomeActivity;
import com.brisaren.mine.person.activity.setting.SettingPasswordActivity;
import com.brisaren.mine.person.activity.shield.MyShieldUserActivity;
import com.brisaren.mine.person.activity.user.MyUserInfoActivity;
import com.brisaren.mine.person.activity.user.UserInputContentActivity;
import com.brisaren.mine.personal.PersonalCenterFragment;
import com.brisaren.stub.AccountActions;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The "me" tab and the personal centre's screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MineTests.server();
    }

    @Before
    public void freshData() throws Exception {
        MineTests.server();
    }

    /**
     * Every text shown under the activity's decor view.
     */
    private static List<String> texts(Activity a) {
        return StartApp.texts(a.getWindow().getDecorView());
    }

    /**
     * setText fires the field's text watchers. The idle rounds after it let any request or
     * button-state change they start finish before the next step.
     */
    private static void input(Activity a, int id, String text) throws InterruptedException {
        ((EditText) a.findViewById(id)).setText(text);
        MineTests.waitIdle();
    }

    @Test
    public void meTabShowsTheMemberAndStaysSignedIn() throws Exception {
        MineTests.login();
        HomeActivity home = MineTests.home();
        // Index 4 is the me tab; tab() switches to it and returns its fragment.
        assertTrue(MineTests.tab(home, 4) instanceof PersonalCenterFragment);
        View me = home.getPresenter().getTabItems().get(4).getFragment().getView();
        assertEquals("张经理", text(me, R.id.user_name));
        // Follow count 1 and fans count 2 come from member 1's seed relations.
        assertEquals("1", text(me, R.id.tv_follow));
        assertEquals("2", text(me, R.id.tv_fans));
        assertEquals(View.GONE, me.findViewById(R.id.rl_login_layout).getVisibility());
        assertTrue(UserSession.isLoggedIn());
        assertFalse(UserSession.isVip());
        // Drains the intent queued while home started, so the next started(home) is the fans
        // tap's.
        started(home);
        click(me, R.id.ll_fans_layout);
        Intent fans = started(home);
        assertEquals(MyAttentionUserActivity.class.getName(), fans.getComponent().getClassName());
        // An extra of 2 asks for the fans list; followListAndBlockListUndoTheirRelation passes 1
        // for the follow list.
        assertEquals(2, fans.getIntExtra("user_attention", 0));
        click(me, R.id.ll_setting_layout);
        assertEquals(SettingHomeActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void meTabSignedOutOpensLogin() throws Exception {
        HomeActivity home = MineTests.home();
        View me = MineTests.tab(home, 4).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_login_layout).getVisibility());
        // Drains earlier intents so the next one read is from the follow tap.
        started(home);
        click(me, R.id.ll_follow_layout);
        assertEquals(YzmLoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** After 设置 → 退出登录, the me tab shown again has no user name. */
    @Test
    public void meTabAfterLogoutShowsNoUserName() throws Exception {
        MineTests.login();
        HomeActivity home = open(HomeActivity.class);
        // Shows the me tab so its user name is on screen; the returned fragment is not needed.
        MineTests.tab(home, 4);
        assertTrue(texts(home).contains("张经理"));
        SettingHomeActivity settings = open(SettingHomeActivity.class);
        click(settings.getWindow().getDecorView(), R.id.tv_exit);
        // Works because home came from MineTests.open, which registered its controller for resume.
        MineTests.resume(home);
        assertFalse(texts(home).contains("张经理"));
    }

    @Test
    public void nicknameEditIsSavedOnTheServer() throws Exception {
        MineTests.login();
        MyUserInfoActivity info = open(MyUserInfoActivity.class);
        assertEquals("13800000001", text(info.getWindow().getDecorView(), R.id.tv_user_tel));
        // Tapping the name starts the text editor screen, which is then opened from that intent.
        click(info.getWindow().getDecorView(), R.id.tv_user_name);
        UserInputContentActivity editor = open(started(info));
        input(editor, R.id.et_input, "张总");
        click(editor.getWindow().getDecorView(), R.id.tv_next);
        // The new nickname reaches both the server's member row and the locally kept session.
        assertEquals("张总", row("member", "memberId", "1").get("nickName").getAsString());
        assertEquals("张总", UserSession.getUserName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        MineTests.login();
        // All three permissions are granted up front, so the picker is not held back by a runtime
        // permission request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyUserInfoActivity info = open(MyUserInfoActivity.class);
        click(info.getWindow().getDecorView(), R.id.user_icon);
        MineTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        // Writes an 8×8 PNG to the cache dir to act as the gallery's chosen picture.
        java.io.File photo = new java.io.File(info.getCacheDir(), "avatar.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getPath());
        // Delivers the gallery result against the intent the tap started; SELECTED_PHOTOS carries
        // the one path.
        org.robolectric.Shadows.shadowOf(info).receiveResult(started(info), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        Intent crop = null;
        // The crop screen may start only after the picked file is handled. Each waitIdle sleeps
        // about 500 ms (20 × 25 ms), so 40 rounds wait up to roughly 20 s.
        for (int i = 0; i < 40 && crop == null; i++) {
            MineTests.waitIdle();
            crop = started(info);
        }
        // The crop result hands back the same PNG as the cropped picture.
        org.robolectric.Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("crop_pic", photo.getPath()));
        for (int i = 0; i < 40 && !row("member", "memberId", "1").has("avatar") | row("member", "memberId", "1").get("avatar").getAsString().isEmpty(); i++) {
            MineTests.waitIdle();
        }
        // After the upload the avatar is a URL, so it starts with http, and the same value is kept
        // as the session icon.
        String avatar = row("member", "memberId", "1").get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("http"));
        assertEquals(avatar, UserSession.getIcon());
    }

    /** A second avatar change opens the gallery still allowing one picture. */
    @Test
    public void galleryOpenedAgainAfterAnAvatarChangeStillAllowsOnePicture() throws Exception {
        MineTests.login();
        MyUserInfoActivity info = open(MyUserInfoActivity.class);
        // The first change goes through pickPhoto; the crop and upload below complete it.
        pickPhoto(info, R.id.user_icon);
        Intent crop = null;
        for (int i = 0; i < 40 && crop == null; i++) {
            MineTests.waitIdle();
            crop = started(info);
        }
        // Returns the crop intent's own crop_pic path unchanged as the crop result.
        org.robolectric.Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("crop_pic", crop.getStringExtra("crop_pic")));
        // String.valueOf turns a null icon into the text "null", so the loop keeps waiting instead
        // of throwing.
        for (int i = 0; i < 40 && !String.valueOf(UserSession.getIcon()).startsWith("http"); i++) {
            MineTests.waitIdle();
        }
        assertTrue(UserSession.getIcon().startsWith("http"));
        click(info.getWindow().getDecorView(), R.id.user_icon);
        MineTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        // The gallery intent's max_count must still be 1; the default of -1 would show the extra
        // was missing.
        assertEquals(1, started(info).getIntExtra("max_count", -1));
    }

    @Test
    public void feedbackIsStoredAndClosesTheScreen() throws Exception {
        MineTests.login();
        SettingHomeActivity settings = open(SettingHomeActivity.class);
        click(settings.getWindow().getDecorView(), R.id.ll_feedback_layout);
        FeedbackActivity feedback = open(started(settings));
        // Submit starts disabled while the feedback field is empty.
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
        input(feedback, R.id.et_feedback, "希望增加夜间模式");
        click(feedback.getWindow().getDecorView(), R.id.tv_submit);
        // The stored feedback row is found by its content text.
        assertNotNull(row("feedback", "content", "希望增加夜间模式"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void takenAccountNameIsRefusedAndTheScreenStays() throws Exception {
        MineTests.login();
        // Gives member 2 the login name before the screen opens, so the name entered next is
        // already taken.
        row("member", "memberId", "2").addProperty("loginName", "lisi88");
        SettingAccountActivity account = open(SettingAccountActivity.class);
        input(account, R.id.et_account_name, "lisi88");
        click(account.getWindow().getDecorView(), R.id.tv_complete);
        // The refusal leaves the screen open and the session's account-set flag false.
        assertFalse(account.isFinishing());
        assertFalse(UserSession.isAccountSetting());
        input(account, R.id.et_account_name, "zhang01");
        click(account.getWindow().getDecorView(), R.id.tv_complete);
        // A free name is written to member 1's row and the screen closes.
        assertEquals("zhang01", row("member", "memberId", "1").get("loginName").getAsString());
        assertTrue(account.isFinishing());
    }

    /** A rejected character rolls back to a short name, and emptying the field, keep 完成 disabled. */
    @Test
    public void rejectedOrEmptiedAccountNameKeepsCompleteDisabled() throws Exception {
        MineTests.login();
        SettingAccountActivity account = open(SettingAccountActivity.class);
        input(account, R.id.et_account_name, "abcd");
        // The underscore is rejected and the field rolls back to "abcd". Of the lengths tried, 4
        // characters keeps the button disabled and 5 enables it.
        input(account, R.id.et_account_name, "abcd_");
        assertEquals("abcd", text(account.getWindow().getDecorView(), R.id.et_account_name));
        assertFalse(account.findViewById(R.id.tv_complete).isEnabled());
        input(account, R.id.et_account_name, "abcde");
        assertTrue(account.findViewById(R.id.tv_complete).isEnabled());
        // An emptied field disables the button again.
        input(account, R.id.et_account_name, "");
        assertFalse(account.findViewById(R.id.tv_complete).isEnabled());
    }

    @Test
    public void passwordNeedsTheSmsCodeSentWhenTheScreenOpens() throws Exception {
        MineTests.login();
        SettingPasswordActivity password = open(SettingPasswordActivity.class);
        // The code the server issued when the screen opened, looked up for member 1's phone
        // number.
        String code = AccountActions.issuedCode(MineTests.server, "13800000001");
        assertNotNull(code);
        input(password, R.id.et_account_password, "abcd1234");
        // Chooses a code that always differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        input(password, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(password.getWindow().getDecorView(), R.id.tv_complete);
        // A wrong code leaves the screen open and, as the final check shows, the password unsaved
        // until the right code is sent.
        assertFalse(password.isFinishing());
        input(password, R.id.et_verification_code, code);
        click(password.getWindow().getDecorView(), R.id.tv_complete);
        // The password is stored on member 1's row exactly as typed.
        assertEquals("abcd1234", row("member", "memberId", "1").get("password").getAsString());
        assertTrue(password.isFinishing());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MineTests.login();
        SettingHomeActivity settings = open(SettingHomeActivity.class);
        click(settings.getWindow().getDecorView(), R.id.tv_exit);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void realNameFormUploadsBothPhotosAndIsSubmitted() throws Exception {
        MineTests.login();
        PersonRealNameCertificationActivity form = open(PersonRealNameCertificationActivity.class);
        input(form, R.id.input_real_name_et, "张三");
        input(form, R.id.input_id_num_et, "11010519491231002X");
        // Both photo slots get their own picked file.
        for (int slot : new int[]{R.id.person_real_name_upload_positive_iv, R.id.person_real_name_upload_pick_card_iv}) {
            pickPhoto(form, slot);
        }
        // Submit stays disabled with the protocol box still unticked.
        assertFalse(form.findViewById(R.id.submit_identity_info).isEnabled());
        click(form.getWindow().getDecorView(), R.id.select_protocol_box);
        // An ID number the submit refuses; the screen answers by emptying the ID field, as the
        // next check shows.
        input(form, R.id.input_id_num_et, "110105194913310021");
        click(form.getWindow().getDecorView(), R.id.submit_identity_info);
        assertEquals("", text(form.getWindow().getDecorView(), R.id.input_id_num_et));
        input(form, R.id.input_id_num_et, "11010519491231002X");
        click(form.getWindow().getDecorView(), R.id.submit_identity_info);
        // Waits because the submit follows the photo uploads; awaitRow polls up to 40 idle rounds
        // for the row.
        JsonObject auth = MineTests.awaitRow("auth", "realName", "张三");
        assertEquals(1, auth.get("status").getAsInt());
        // Status 1 on the new record, and both uploaded photos listed in realNameImageList.
        assertEquals(2, auth.getAsJsonArray("realNameImageList").size());
    }

    @Test
    public void unregisterNeedsTheConfirmAndClosesTheAccount() throws Exception {
        MineTests.login();
        Activity unregister = open(com.brisaren.mine.person.activity.setting.UnRegisterAccountActivity.class);
        click(unregister.getWindow().getDecorView(), R.id.unregister_account_tv);
        // On the first confirm dialog the positive button keeps the account, so member 1's row is
        // still there.
        MineTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        assertNotNull(row("member", "memberId", "1"));
        click(unregister.getWindow().getDecorView(), R.id.unregister_account_tv);
        // On the second dialog the negative button is the one that closes the account and ends the
        // session.
        MineTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.negative_button));
        assertNull(row("member", "memberId", "1"));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void certifiedRealNameShowsItsDetailAndCancels() throws Exception {
        MineTests.login();
        JsonObject auth = new JsonObject();
        auth.addProperty("memberId", "1");
        auth.addProperty("optType", 1);
        // A certified record (status 2) for the real-name type, so the home screen shows it as
        // certified and opens its detail.
        auth.addProperty("status", 2);
        auth.addProperty("realName", "张三");
        auth.addProperty("identityCard", "310101199001011234");
        MineTests.server.db.insert("auth", auth);
        IdentityCertificationHomeActivity home = open(IdentityCertificationHomeActivity.class);
        assertEquals("已认证", text(home.getWindow().getDecorView(), R.id.person_real_name_certification_status_tv));
        click(home.getWindow().getDecorView(), R.id.person_real_name_certification_layout);
        Activity certified = open(started(home));
        assertTrue(texts(certified).contains("张三"));
        click(certified.getWindow().getDecorView(), R.id.cancel_real_name_certification_bt);
        // Clicked directly, then idled, instead of going through MineTests.tap.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        MineTests.waitIdle();
        // Cancelling removes member 1's auth record from the server.
        assertNull(row("auth", "memberId", "1"));
    }

    @Test
    public void honourShowsLevelAndGrowth() throws Exception {
        MineTests.login();
        HonorHomeActivity honour = open(HonorHomeActivity.class);
        // Growth 25 and level LV1 from member 1's seed data.
        assertEquals("25", text(honour.getWindow().getDecorView(), R.id.growth_value_tv));
        assertEquals("LV1", text(honour.getWindow().getDecorView(), R.id.honor_level_tv));
        // The first AdapterView under the honour screen is its menu.
        android.widget.AdapterView<?> menu = find(honour.getWindow().getDecorView(), android.widget.AdapterView.class);
        // Calls the item listener for position 0 with a view from the adapter, as a tap on the
        // first entry would; it opens the growth record.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Activity record = open(started(honour));
        assertTrue(texts(record).toString(), texts(record).contains("发布文章"));
    }

    @Test
    public void followListAndBlockListUndoTheirRelation() throws Exception {
        MineTests.login();
        Intent following = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyAttentionUserActivity.class);
        // An extra of 1 lists the members member 1 follows.
        following.putExtra("user_attention", 1);
        Activity list = open(following);
        assertTrue(texts(list).contains("李女士"));
        // The refresh text is gone, so the first load has finished.
        assertFalse(texts(list).contains("正在刷新…"));
        // The follow button in the first row that has one unfollows; no attention row of member 1
        // remains.
        MineTests.tap(MineTests.firstRow(list, R.id.tv_follow));
        assertNull(MineTests.server.db.find("attention", r -> r.get("memberId").getAsString().equals("1")));
        Activity blocked = open(MyShieldUserActivity.class);
        assertTrue(texts(blocked).contains("王先生"));
        MineTests.tap(MineTests.firstRow(blocked, R.id.tv_follow));
        // The unblock tap removes member 1's disable row.
        assertNull(row("disable", "memberId", "1"));
    }

    @Test
    public void fanIsFollowedBackFromTheFansList() throws Exception {
        MineTests.login();
        Intent fans = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyAttentionUserActivity.class);
        fans.putExtra("user_attention", 2);
        Activity list = open(fans);
        // Called for its side effect: it measures and lays out the list so its rows exist before
        // withText searches them. It throws if no row holds a user_icon.
        MineTests.firstRow(list, 0);
        // Taps the first follow button found in the list.
        MineTests.tap(MineTests.withText(list.findViewById(R.id.rl_list), "关注"));
        MineTests.firstRow(list, 0);
        // After the follow-back, no row shows that follow label any more.
        assertNull(MineTests.withText(list.findViewById(R.id.rl_list), "关注"));
    }

    @Test
    public void collectionListsTheCollectedPostsAndACollectTapRemovesOne() throws Exception {
        MineTests.login();
        JsonObject collect = new JsonObject();
        collect.addProperty("infoId", "9001");
        collect.addProperty("memberId", "1");
        MineTests.server.db.table("collect").add(collect);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyProductActivity.class);
        // An extra of 2 lists collected posts; ownWorkIsDeletedFromItsMenu passes 1 for the
        // member's own works.
        intent.putExtra("user_product", 2);
        Activity collection = open(intent);
        RecyclerView list = collection.findViewById(R.id.rl_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertTrue(texts(collection).contains("万象城周末客流回暖"));
        // the row knows it is collected: a tap removes it from the collection
        MineTests.tap(MineTests.firstRow(collection, R.id.btn_collect));
        assertNull(row("collect", "infoId", "9001"));
    }

    @Test
    public void loginGrowthIsARecordAndTheBadgeShowsTheHonourLevel() throws Exception {
        MineTests.login();
        View me = MineTests.tab(MineTests.home(), 4).getView();
        android.widget.ImageView badge = me.findViewById(R.id.honor_level_img);
        // getCreatedFromResId names the drawable resource set on the badge, here the level 1
        // image.
        assertEquals(R.drawable.biz_honor_level_1, org.robolectric.Shadows.shadowOf(badge.getDrawable()).getCreatedFromResId());
        HonorHomeActivity honour = open(HonorHomeActivity.class);
        // Expects 30, where honourShowsLevelAndGrowth, which never launches home, expects 25.
        assertEquals("30", text(honour.getWindow().getDecorView(), R.id.growth_value_tv));
    }

    @Test
    public void ownWorkIsDeletedFromItsMenu() throws Exception {
        MineTests.login();
        JsonObject work = new JsonObject();
        work.addProperty("infoId", "7001");
        work.addProperty("memberId", "1");
        work.addProperty("nickName", "张经理");
        work.addProperty("infoType", 1);
        work.addProperty("title", "我的第一篇作品");
        work.addProperty("content", "商场观察");
        MineTests.server.db.table("info").add(work);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyProductActivity.class);
        intent.putExtra("user_product", 1);
        Activity works = open(intent);
        // The arrow on the work's row opens its menu dialog.
        MineTests.tap(MineTests.firstRow(works, R.id.iv_arrow));
        View menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The delete entry removes the work's row from the server's info table.
        MineTests.tap(MineTests.withText(menu, "删除"));
        assertNull(row("info", "infoId", "7001"));
    }

    @Test
    public void growthStatementListsTheLevelsFromTheHonourMenu() throws Exception {
        MineTests.login();
        HonorHomeActivity honour = open(HonorHomeActivity.class);
        android.widget.AdapterView<?> menu = find(honour.getWindow().getDecorView(), android.widget.AdapterView.class);
        // The second menu entry opens the level statement list.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Activity statement = open(started(honour));
        RecyclerView list = statement.findViewById(R.id.level_statement_list_view);
        // Measure and layout make the list create its rows, so their texts can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertTrue(texts(statement).toString(), texts(statement).contains("LV2"));
        // With levels listed, the no-data layout stays hidden.
        assertEquals(View.GONE, statement.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void othersWorkIsUnfollowedReportedAndBlockedFromItsMenu() throws Exception {
        MineTests.login();
        JsonObject work = new JsonObject();
        work.addProperty("infoId", "7002");
        work.addProperty("memberId", "2");
        work.addProperty("nickName", "李女士");
        work.addProperty("infoType", 1);
        work.addProperty("title", "李女士的作品");
        // Marks the author as followed, and the collect row below puts the work in member 1's
        // collection list.
        work.addProperty("attention", true);
        MineTests.server.db.table("info").add(work);
        JsonObject collect = new JsonObject();
        collect.addProperty("infoId", "7002");
        collect.addProperty("memberId", "1");
        MineTests.server.db.table("collect").add(collect);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyProductActivity.class);
        intent.putExtra("user_product", 2);
        MyProductActivity works = open(intent);
        // Loads the user configuration before the menu is used; the report step later picks a
        // reason by its label.
        com.brisaren.bizbase.config.UserConfigLoader.loadConfig(works, null, false);
        MineTests.waitIdle();
        MineTests.tap(MineTests.firstRow(works, R.id.iv_arrow));
        // Each action starts by opening the menu again from the row's arrow.
        MineTests.tap(MineTests.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消关注"));
        assertNull(row("attention", "attentionMemberId", "2"));
        MineTests.tap(MineTests.firstRow(works, R.id.iv_arrow));
        MineTests.tap(MineTests.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        MineTests.tap(MineTests.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "内容不实"));
        // The chosen reason is stored on the report row with reason id 2.
        assertEquals(2, row("report", "infoId", "7002").get("reportReasonId").getAsInt());
        MineTests.tap(MineTests.firstRow(works, R.id.iv_arrow));
        MineTests.tap(MineTests.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "屏蔽用户"));
        // Blocking asks for a confirmation before the disable row is written.
        MineTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        assertNotNull(row("disable", "disableMemberId", "2"));
    }

    @Test
    public void careerFormIsSubmittedWithItsPhotoAndShownOnceCertified() throws Exception {
        MineTests.login();
        // A certified record with the same optType the real-name record in
        // certifiedRealNameShowsItsDetailAndCancels uses.
        certified(1);
        IdentityCertificationHomeActivity home = open(IdentityCertificationHomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.person_certification_layout);
        Activity form = open(started(home));
        input(form, R.id.career_desc_et, "万象城招商总监");
        pickPhoto(form, R.id.career_prove_picture_iv);
        click(form.getWindow().getDecorView(), R.id.select_protocol_box);
        click(form.getWindow().getDecorView(), R.id.submit_identity_info);
        // row() compares values through getAsString, so the numeric optType 2 matches "2". The
        // first personAuthList entry is the one typed in.
        JsonObject entry = MineTests.awaitRow("auth", "optType", "2").getAsJsonArray("personAuthList").get(0).getAsJsonObject();
        assertEquals("万象城招商总监", entry.get("jobName").getAsString());
        // No end time was entered, so endTime is an empty string.
        assertEquals("", entry.get("endTime").getAsString());
        assertTrue(entry.getAsJsonArray("imageList").get(0).getAsJsonObject().get("image").getAsString().startsWith("http"));
        // With status 2 set on the record, the same tap now opens a screen that lists the entry.
        row("auth", "optType", "2").addProperty("status", 2);
        // A fresh home screen is opened so it reads the changed status.
        home = open(IdentityCertificationHomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.person_certification_layout);
        Activity shown = open(started(home));
        RecyclerView list = shown.findViewById(R.id.person_identity_info_list_view);
        // Measure and layout make the list create its rows before their texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertTrue(texts(shown).toString(), texts(shown).contains("万象城招商总监"));
    }

    @Test
    public void enterpriseFormIsSubmittedWithItsThreePhotosAndShownOnceCertified() throws Exception {
        MineTests.login();
        IdentityCertificationHomeActivity home = open(IdentityCertificationHomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.enterprise_certification_layout);
        Activity form = open(started(home));
        input(form, R.id.enterprise_name_et, "万象城商业管理有限公司");
        // Each of the three slots gets its own picked file.
        for (int slot : new int[]{R.id.enterprise_business_license_iv, R.id.enterprise_corporate_iv, R.id.enterprise_authorization_iv}) {
            pickPhoto(form, slot);
        }
        click(form.getWindow().getDecorView(), R.id.select_protocol_box);
        click(form.getWindow().getDecorView(), R.id.submit_identity_info);
        JsonObject auth = MineTests.awaitRow("auth", "optType", "3");
        assertEquals("万象城商业管理有限公司", auth.get("companyName").getAsString());
        // All three uploaded images are listed on the record.
        assertEquals(3, auth.getAsJsonArray("companyImageList").size());
        auth.addProperty("status", 2);
        home = open(IdentityCertificationHomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.enterprise_certification_layout);
        Activity shown = open(started(home));
        assertEquals("万象城商业管理有限公司", text(shown.getWindow().getDecorView(), R.id.enterprise_name_tv));
    }

    @Test
    public void addedCareerEntrySitsBelowTheFirst() throws Exception {
        MineTests.login();
        Activity form = open(com.brisaren.mine.person.activity.identity.PersonCareerIdentityCertificationActivity.class);
        click(form.getWindow().getDecorView(), R.id.add_person_career_input_view_layout);
        android.view.ViewGroup entries = form.findViewById(R.id.person_career_input_container);
        // Exact width of 1000, and a height spec of 0, which is UNSPECIFIED, so the container
        // takes its natural height.
        entries.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        entries.layout(0, 0, 1000, entries.getMeasuredHeight());
        // The added entry's top is below the first entry's, so it is stacked under it and does not
        // overlap.
        assertTrue(entries.getChildAt(1).getTop() > entries.getChildAt(0).getTop());
    }

    /** Adding an empty career entry to a complete form disables submit. */
    @Test
    public void addingAnEmptyCareerEntryDisablesSubmit() throws Exception {
        MineTests.login();
        Activity form = open(com.brisaren.mine.person.activity.identity.PersonCareerIdentityCertificationActivity.class);
        input(form, R.id.career_desc_et, "万象城招商总监");
        pickPhoto(form, R.id.career_prove_picture_iv);
        click(form.getWindow().getDecorView(), R.id.select_protocol_box);
        // A complete form, with text, photo and ticked box, enables submit.
        assertTrue(form.findViewById(R.id.submit_identity_info).isEnabled());
        click(form.getWindow().getDecorView(), R.id.add_person_career_input_view_layout);
        // A new empty entry makes the form incomplete again.
        assertFalse(form.findViewById(R.id.submit_identity_info).isEnabled());
    }

    /** A certified (status 2) record of the member for the optType. */
    private static void certified(int optType) {
        JsonObject auth = new JsonObject();
        auth.addProperty("memberId", "1");
        auth.addProperty("optType", optType);
        auth.addProperty("status", 2);
        MineTests.server.db.insert("auth", auth);
    }

    /** A photo picked from the gallery for the form's picture slot. */
    private static void pickPhoto(Activity form, int slot) throws Exception {
        // Granted on every call, since any form may be the first to pick a photo in a test.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.getWindow().getDecorView(), slot);
        MineTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        // Named after the slot id, so each slot of a form gets its own file.
        java.io.File photo = new java.io.File(form.getCacheDir(), slot + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getPath());
        // The gallery result is delivered against the intent the gallery tap started.
        org.robolectric.Shadows.shadowOf(form).receiveResult(started(form), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    /**
     * Depth-first search that returns the root itself if it is of the type, else the first match
     * among its descendants in child order, or null when there is none.
     */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
