/*
 * Opens the whole app's home screen through StartApp.launchToHome, moves to the 知识 tab, and checks
 * its question lists and publish chooser. The tall screen qualifier lets the lists lay out many
 * rows at once. Both tests sign member 101 in first and go through the shared homeOnKnowledgeTab
 * helper, which clears the model cache so lists load from the server and not from an earlier test.
 */
package com.brisaren.qa;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.find;
import static com.brisaren.news.NewsTests.started;
import static com.brisaren.news.NewsTests.waitIdle;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisaren.bc.StartApp;
import com.brisaren.news.NewsTests;
import com.brisaren.news.R;
import com.brisaren.qa.knowledge.ui.home.KnowledgeHomeFragment;
import com.brisaren.qa.knowledge.ui.publish.KnowledgePublishDialog;
import com.brisaren.qa.publish.QaNewsPublishActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.io.PrintStream;

/** The knowledge tab of the home screen and its publish chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class KnowledgeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    private static Activity homeOnKnowledgeTab() throws Exception {
        com.brisaren.news.cache.ModelCache.clearCache();
        // The launch writes its progress to a stream that discards everything.
        Activity home = StartApp.launchToHome(new PrintStream(OutputStream.nullOutputStream()));
        View root = home.getWindow().getDecorView();
        View tab = find(root, "知识");
        // The 知识 label itself may have no click listener, so the walk climbs to the nearest
        // ancestor that has one, stopping when the parent is no longer a View.
        while (!tab.hasOnClickListeners() && tab.getParent() instanceof View) {
            tab = (View) tab.getParent();
        }
        click(tab);
        return home;
    }

    /** The second home tab lists the questions of the server under 发现 and 我参与的. */
    @Test
    public void knowledgeTabListsQuestions() throws Exception {
        NewsTests.login();
        Activity home = homeOnKnowledgeTab();
        // Tab item 1 of the home presenter holds the knowledge fragment, so the lists are searched
        // only inside its view.
        KnowledgeHomeFragment tab = (KnowledgeHomeFragment) ((com.brisaren.bc.home.HomeActivity) home)
                .getPresenter().getTabItems().get(1).getFragment();
        View root = tab.getView();
        assertNotNull(find(root, "发现"));
        assertNotNull(find(root, "我参与的"));
        // Both questions must appear under the tab; the next check shows an answer row is not
        // listed as a question.
        waitUntil(() -> find(root, "新开业的社区商业，首层还空着三成") != null && find(root, "周末想找个安静的地方") != null);
        // answers are not questions
        assertTrue(find(root, "万象城二楼那家手冲不错") == null);
    }

    /** Publishing on the knowledge tab offers asking and uploading; asking opens the ask screen (type 3). */
    @Test
    public void publishButtonOffersAskAndUpload() throws Exception {
        NewsTests.login();
        Activity home = homeOnKnowledgeTab();
        click(home.findViewById(com.brisaren.bc.R.id.publish_btn));
        // The most recently shown dialog is the publish chooser sheet opened by the click.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "上传文件"));
        click(sheet.findViewById(R.id.tv_publish_question));
        Intent next = started(home);
        assertEquals(QaNewsPublishActivity.class.getName(), next.getComponent().getClassName());
        // The ask screen is told its mode by INFO_TYPE; the default of 0 makes a missing extra
        // fail the check.
        assertEquals(3, next.getIntExtra("INFO_TYPE", 0));
        // Idling before the test ends lets work started by the click finish.
        waitIdle();
    }
}
