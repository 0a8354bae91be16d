/*
 * Drives the post-writing and preview screens through Robolectric against a shared test server,
 * then checks that server's database for what was sent. The server is started once per class, and
 * the app is pointed at it before any screen opens. Most tests sign member 101 in and open a
 * screen from an intent. They click through NewsTests.click, which waits out the click throttle
 * and idles the main looper, and then poll with waitUntil. Rows in the server's tables outlive
 * each test, so the checks either look rows up by their text or compare counts taken before the
 * action.
 */
package com.brisaren.news;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.started;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brisaren.news.activity.NewsPublishActivity;
import com.brisaren.news.activity.preview.NewsPreviewActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Write a post, preview it, send it; answer a question; an empty post. */
@RunWith(RobolectricTestRunner.class)
public class NewsPublishTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server only on the first call, but sets the app's API address on every call,
        // so another test class cannot leave the app talking to its own server.
        NewsTests.server();
    }

    /** Text enables Next; the preview sends the post, which the feed of the server then holds. */
    @Test
    public void writePreviewAndSendPost() throws Exception {
        // The session is written both into the server's session map and into the app's prefs,
        // which is why the sent post later carries memberId 101.
        NewsTests.login();
        NewsPublishActivity publish = NewsTests.open(NewsPublishActivity.class);
        // With title and content empty, Next is disabled; typing the two fields below switches it
        // on.
        assertFalse(publish.findViewById(R.id.tv_next).isEnabled());
        ((EditText) publish.findViewById(R.id.et_news_title)).setText("新开的书店");
        ((EditText) publish.findViewById(R.id.et_news_content)).setText("三楼书店今天开业，人很多");
        assertTrue(publish.findViewById(R.id.tv_next).isEnabled());
        click(publish.findViewById(R.id.tv_next));
        // started returns the next intent the screen launched, or null if it launched none, in
        // which case getComponent below fails the test with an exception.
        Intent toPreview = started(publish);
        assertEquals(NewsPreviewActivity.class.getName(), toPreview.getComponent().getClassName());

        NewsPreviewActivity preview = NewsTests.open(toPreview);
        click(preview.findViewById(R.id.tv_next));
        // Sending ends asynchronously by finishing the preview, so the test polls rather than
        // asserting right after the click.
        waitUntil(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The server assigns the post's id, so the row is found by its unique content text
        // instead.
        JsonObject post = NewsTests.row("info", "content", "三楼书店今天开业，人很多");
        assertNotNull(post);
        assertEquals("新开的书店", post.get("title").getAsString());
        assertEquals("101", post.get("memberId").getAsString());
    }

    /** In answer mode the same screens send an answer to the question, counted on the question. */
    @Test
    public void answerQuestion() throws Exception {
        NewsTests.login();
        JsonObject question = NewsTests.row("info", "infoId", "9006");
        // The final check reads evaluateCount from this same object again, so it can only see the
        // new count if row hands back the stored row itself.
        int answers = question.get("evaluateCount").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPreviewActivity.class);
        // Opening the preview directly with qa_info_id skips the writing screen and puts the
        // preview in answer mode; news_content carries the answer text.
        intent.putExtra("qa_info_id", "9006");
        intent.putExtra("news_content", "先做社区配套的餐饮和便利店");
        NewsPreviewActivity preview = NewsTests.open(intent);
        click(preview.findViewById(R.id.tv_next));
        waitUntil(preview::isFinishing);
        JsonObject answer = NewsTests.row("info", "content", "先做社区配套的餐饮和便利店");
        assertEquals("9006", answer.get("parentId").getAsString());
        // For example, if the question had 4 answers before, it must show 5 after.
        assertEquals(answers + 1, question.get("evaluateCount").getAsInt());
    }

    /** A post without text or pictures is refused by the server; the screen shows why and stays. */
    @Test
    public void emptyPostIsRefused() throws Exception {
        NewsTests.login();
        // The count is taken first because earlier tests may already have added rows to info.
        int before = NewsTests.server.db.table("info").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPreviewActivity.class);
        // Content of only two spaces, with no pictures, makes the post empty once blanks are
        // ignored.
        intent.putExtra("news_content", "  ");
        NewsPreviewActivity preview = NewsTests.open(intent);
        click(preview.findViewById(R.id.tv_next));
        // Waiting on the toast text proves the refusal reached the screen before the checks that
        // nothing changed.
        waitUntil(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.isFinishing());
        assertEquals(before, NewsTests.server.db.table("info").size());
        assertNull(NewsTests.row("info", "content", "  "));
    }

    /** A picture that cannot be uploaded sends nothing and frees the screen from its loading overlay. */
    @Test
    public void failedUploadSendsNothing() throws Exception {
        NewsTests.login();
        // This runs before the screen opens, so the file provider resolves this test's own cache
        // folder and not one left from an earlier test.
        NewsTests.forgetFileRoots();
        int before = NewsTests.server.db.table("info").size();
        java.util.ArrayList<com.brisaren.bizbase.model.PhotoSelectModel> photos = new java.util.ArrayList<>();
        com.brisaren.bizbase.model.PhotoSelectModel photo = new com.brisaren.bizbase.model.PhotoSelectModel();
        // the picture was removed from the phone after it was picked
        photo.setLocalPath(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        photos.add(photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPreviewActivity.class);
        intent.putExtra("news_content", "带图的见闻");
        intent.putExtra("news_img_list", photos);
        NewsPreviewActivity preview = NewsTests.open(intent);
        // BaseActivity's private loadingCount is read by reflection; zero means every loading
        // overlay that was shown has been dismissed again.
        java.lang.reflect.Field count = com.brisaren.base.common.commonlib.activity.BaseActivity.class.getDeclaredField("loadingCount");
        count.setAccessible(true);
        click(preview.findViewById(R.id.tv_next));
        // An extra idle after the click's own idle gives the failed upload time to report back
        // before polling starts.
        NewsTests.waitIdle();
        waitUntil(() -> {
            try {
                return count.getInt(preview) == 0;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so a reflection failure is wrapped
                // to fail the test instead.
                throw new AssertionError(e);
            }
        });
        assertFalse(preview.isFinishing());
        assertEquals(before, NewsTests.server.db.table("info").size());
    }

    /** Two pictures are previewed side by side, each with a width. */
    @Test
    public void previewShowsTwoPictures() throws Exception {
        java.util.ArrayList<com.brisaren.bizbase.model.PhotoSelectModel> photos = new java.util.ArrayList<>();
        // Two models with no paths are enough, because the preview picks its two-picture layout
        // from how many entries the list holds; nothing is sent, so no login is needed.
        photos.add(new com.brisaren.bizbase.model.PhotoSelectModel());
        photos.add(new com.brisaren.bizbase.model.PhotoSelectModel());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPreviewActivity.class);
        intent.putExtra("news_content", "两张图的见闻");
        intent.putExtra("news_img_list", photos);
        NewsPreviewActivity preview = NewsTests.open(intent);
        assertTrue(preview.findViewById(R.id.iv_multi_two_img_one).isShown());
        // A width above zero shows that the second picture took part in layout.
        assertTrue(preview.findViewById(R.id.iv_multi_two_img_two).getWidth() > 0);
    }
}
