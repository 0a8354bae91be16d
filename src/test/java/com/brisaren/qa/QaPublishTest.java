/*
 * Tests the ask and upload screens, which share one activity chosen by INFO_TYPE (3 to ask, 7 to
 * upload a file), and the success screen that follows. A question that is sent is found in the
 * server's info table by its title. Its new id must reach the success screen, where inviting a
 * user writes an invite row for that question. The camera test reaches private members by
 * reflection to simulate a cancelled capture.
 */
package com.brisaren.qa;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.find;
import static com.brisaren.news.NewsTests.started;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brisaren.news.NewsTests;
import com.brisaren.news.R;
import com.brisaren.qa.publish.QaNewsPublishActivity;
import com.brisaren.qa.publish.QaNewsPublishSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ask a question, then invite users from the success screen. */
@RunWith(RobolectricTestRunner.class)
public class QaPublishTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    /**
     * openAsk opens the publish screen with only the mode extra; no login happens here.
     */
    private static QaNewsPublishActivity openAsk(int infoType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaNewsPublishActivity.class);
        intent.putExtra("INFO_TYPE", infoType);
        return NewsTests.open(intent);
    }

    /** A title of five characters enables 发布; the question is created and the success screen opens. */
    @Test
    public void askQuestionThenInviteFromSuccessScreen() throws Exception {
        NewsTests.login();
        QaNewsPublishActivity ask = openAsk(3);
        EditText title = ask.findViewById(R.id.et_qa_title);
        title.setText("开业季 ");
        // A title of three characters and a space leaves 发布 disabled.
        assertFalse(ask.findViewById(R.id.tv_next).isEnabled());
        title.setText("商场开业季怎么做活动？");
        ((EditText) ask.findViewById(R.id.et_qa_content)).setText("预算不多");
        assertTrue(ask.findViewById(R.id.tv_next).isEnabled());
        click(ask.findViewById(R.id.tv_next));
        // The row is looked up right after the click, since click already idled long enough for
        // the server to store it.
        JsonObject question = NewsTests.row("info", "title", "商场开业季怎么做活动？");
        assertNotNull(question);
        assertEquals(3, question.get("infoType").getAsInt());
        Intent next = started(ask);
        assertEquals(QaNewsPublishSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen receives the server-assigned id of the new question.
        assertEquals(question.get("infoId").getAsString(), next.getStringExtra("qa_info_id"));

        Activity success = NewsTests.open(next);
        View root = success.getWindow().getDecorView();
        waitUntil(() -> find(root, "逛街达人") != null && find(root, "邀请") != null);
        click(find(root, "邀请"));
        waitUntil(() -> find(root, "已邀请") != null);
        String qid = question.get("infoId").getAsString();
        assertNotNull(NewsTests.server.db.find("invite", r -> qid.equals(r.get("questionId").getAsString())));
        click(success.findViewById(R.id.iv_back));
        // Leaving the success screen through its back icon reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
    }

    /** Cancelling the camera adds no picture. */
    @Test
    public void cancelledCameraAddsNoPicture() throws Exception {
        // Cleared first because the capture file is handed out through a file provider, whose
        // cached roots would otherwise point at an earlier test's folders.
        NewsTests.forgetFileRoots();
        QaNewsPublishActivity ask = openAsk(3);
        // the camera was started (its capture file made), then the user backed out of it
        java.lang.reflect.Field helper = QaNewsPublishActivity.class.getDeclaredField("photoHelper");
        helper.setAccessible(true);
        Object photoHelper = helper.get(ask);
        // Creating the camera intent makes the capture file, as starting the camera would, without
        // launching a camera.
        photoHelper.getClass().getMethod("createCameraIntent").invoke(photoHelper);
        java.lang.reflect.Method result = QaNewsPublishActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Request code 1 with RESULT_CANCELED and no data is delivered straight to the protected
        // callback.
        result.invoke(ask, 1, Activity.RESULT_CANCELED, null);
        NewsTests.waitIdle();
        // The delete icon stays hidden, so no picture slot was filled by the empty capture.
        assertEquals(View.GONE, ask.findViewById(R.id.iv_delete_icon).getVisibility());
    }

    /** Uploading a file: submit stays off until a file is uploaded, even with a title. */
    @Test
    public void uploadModeNeedsFile() throws Exception {
        QaNewsPublishActivity upload = openAsk(7);
        ((EditText) upload.findViewById(R.id.et_qa_title)).setText("购物中心招商手册");
        assertEquals(View.VISIBLE, upload.findViewById(R.id.upload_file_layout).getVisibility());
        // In upload mode a title alone is not enough; 发布 stays off until a file is uploaded.
        assertFalse(upload.findViewById(R.id.tv_next).isEnabled());
    }

    /** The success screen of an uploaded file shows the file, not the question's block. */
    @Test
    public void fileSuccessShowsFileOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaNewsPublishSuccessActivity.class);
        intent.putExtra("INFO_TYPE", 7);
        intent.putExtra("FILE_NAME", "招商手册.pdf");
        // Opened directly with the mode and file name extras, so no server call or login is
        // involved.
        Activity success = NewsTests.open(intent);
        assertNotNull(find(success.getWindow().getDecorView(), "招商手册.pdf"));
        assertEquals(View.GONE, success.findViewById(R.id.publish_qa_success_layout).getVisibility());
    }
}
