/*
 * Checks feed rows and their actions against the server's tables. Each social test logs in, opens
 * a user page or the question page, finds a row by its shown text and clicks widgets inside it. It
 * then polls until the server's db rows or call log, and the shown UI, reach the expected state.
 * All tests share the one server started for the class. The two picture-grid tests use no server:
 * they build PictureNineGridWidget directly in a bare FragmentActivity and bind posts whose
 * picture URLs are paths in the cache directory.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.testing.TestServer.waitUntil;
import static com.brisaren.bizbase.SocialTestSupport.dialog;
import static com.brisaren.bizbase.SocialTestSupport.row;
import static com.brisaren.bizbase.SocialTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.bizbase.biz.user.detail.UserInfoDetailActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Feed rows and their actions in the base feed list, on the user page. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Opens the user page for memberId and polls until the text in shown appears, because the feed
     * fills in only after setup returns.
     */
    private static UserInfoDetailActivity userPage(String memberId, String shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoDetailActivity.class).putExtra("member_id", memberId);
        UserInfoDetailActivity a = Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup().get();
        waitUntil(() -> shows(a, shown));
        return a;
    }

    /**
     * Reads an integer counter from the info row with a matching infoId. The row must exist,
     * because calling get on a missing row would throw.
     */
    private static int count(String infoId, String field) {
        return SocialTestSupport.row(server, "info", "infoId", infoId).get(field).getAsInt();
    }

    /**
     * Clicks an entry by its text in the BottomDialog currently shown. assertNotNull stops the
     * test at once when no menu is open, instead of failing later on a null click.
     */
    private static void menu(UserInfoDetailActivity a, String item) throws Exception {
        BottomDialog d = dialog(a, BottomDialog.class);
        assertNotNull(d);
        click(row(d.getView(), item));
    }

    @Test
    public void ownPostIsLikedCollectedAndDeleted() throws Exception {
        loginAs(server, "13900000101");
        UserInfoDetailActivity a = userPage("101", "万象城周末客流回暖");
        View post = row(a.getWindow().getDecorView(), "万象城周末客流回暖");
        click(post.findViewById(R.id.btn_star));
        // The server's like count for post 9001 has to reach 3 after this single like. Only after
        // that does the test poll the shown count.
        waitUntil(() -> count("9001", "likesCount") == 3);
        // Looks the row up again by its text on each poll instead of keeping post, so the check
        // still finds the row if the list has rebound it since the click.
        waitUntil(() -> "3".equals(((TextView) row(a.getWindow().getDecorView(), "万象城周末客流回暖").findViewById(R.id.tv_star)).getText().toString()));
        click(row(a.getWindow().getDecorView(), "万象城周末客流回暖").findViewById(R.id.btn_collect));
        waitUntil(() -> count("9001", "collectionCount") == 1);

        // The arrow on a row opens that row's BottomDialog menu. The test then picks the delete
        // entry, and the check requires that both the row and the server's info row are gone.
        click(row(a.getWindow().getDecorView(), "万象城周末客流回暖").findViewById(R.id.iv_arrow));
        menu(a, "删除");
        waitUntil(() -> !shows(a, "万象城周末客流回暖"));
        assertNull(SocialTestSupport.row(server, "info", "infoId", "9001"));
    }

    @Test
    public void othersPostMenuUnfollowsReportsAndBlocks() throws Exception {
        loginAs(server, "13900000101");
        UserInfoDetailActivity a = userPage("102", "天环广场新店开业");
        click(row(a.getWindow().getDecorView(), "天环广场新店开业").findViewById(R.id.iv_arrow));
        // In the menu of another member's post, this entry removes the follow. The wait checks
        // that no attention row from 101 to 102 remains.
        menu(a, "取消关注");
        waitUntil(() -> server.db.find("attention", r -> "101".equals(r.get("memberId").getAsString())
                && "102".equals(r.get("attentionMemberId").getAsString())) == null);

        click(row(a.getWindow().getDecorView(), "天环广场新店开业").findViewById(R.id.iv_arrow));
        menu(a, "举报");
        // The report entry opens a second menu of reasons. Picking this reason stores a report row
        // for post 9002 with reportReasonId 2.
        menu(a, "内容不实");
        waitUntil(() -> SocialTestSupport.row(server, "report", "infoId", "9002") != null);
        assertEquals(2, SocialTestSupport.row(server, "report", "infoId", "9002").get("reportReasonId").getAsInt());

        click(row(a.getWindow().getDecorView(), "天环广场新店开业").findViewById(R.id.iv_arrow));
        menu(a, "屏蔽用户");
        // Blocking asks for confirmation in a plain Dialog instead of a BottomDialog, so the test
        // takes the newest dialog from ShadowDialog and clicks its yes button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(SocialTestSupport.findText(confirm.getWindow().getDecorView(), "是", false));
        waitUntil(() -> server.db.find("disable", r -> "101".equals(r.get("memberId").getAsString())
                && "102".equals(r.get("disableMemberId").getAsString())) != null);
        // Besides the disable row linking 101 to 102, the call log must show that the
        // v1/member/disable action was sent.
        assertTrue(server.calls.stream().anyMatch(c -> "v1/member/disable".equals(c.action)));
    }

    /** The picture body of a post: the typesetting with an asset font, and each picture previews itself. */
    @Test
    public void pictureGridPreviewsTheTappedPicture() throws Exception {
        androidx.fragment.app.FragmentActivity a = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.brisaren.bizbase.biz.newsfragment.widget.PictureNineGridWidget grid = new com.brisaren.bizbase.biz.newsfragment.widget.PictureNineGridWidget(a);
        a.setContentView(grid);
        // Each entry is {picture count, id of the image view tapped, expected position extra}. For
        // example, {6, R.id.iv_multi_six_img_three, 2} means tapping the third view of the
        // six-picture layout must preview index 2.
        int[][] taps = {{2, R.id.iv_multi_two_img_two, 1}, {3, R.id.iv_multi_three_img_one, 0}, {3, R.id.iv_multi_three_img_two, 1},
                {6, R.id.iv_multi_six_img_one, 0}, {6, R.id.iv_multi_six_img_three, 2}, {6, R.id.iv_multi_six_img_six, 5}};
        for (int[] tap : taps) {
            com.brisaren.bizbase.model.NewsListModel post = new com.brisaren.bizbase.model.NewsListModel();
            post.setTitle("图集");
            post.setFont(0);
            java.util.List<com.brisaren.bizbase.model.NewsListModel.ImageVo> images = new java.util.ArrayList<>();
            for (int i = 0; i < tap[0]; i++) {
                com.brisaren.bizbase.model.NewsListModel.ImageVo image = new com.brisaren.bizbase.model.NewsListModel.ImageVo();
                image.setImageUrl(new java.io.File(a.getCacheDir(), "p" + i + ".png").getPath());
                images.add(image);
            }
            post.setImageList(images);
            // The same grid is rebound for each entry, so each bind must switch to the layout for
            // that picture count before the tap.
            grid.setNewsData(post);
            click(grid.findViewById(tap[1]));
            // getNextStartedActivity removes the intent from the queue, so each loop round sees
            // only the preview started by its own tap.
            Intent preview = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            // The tapped view id is the failure message, so a wrong position names the tap that
            // caused it.
            assertEquals(tap[1] + "", tap[2], preview.getIntExtra("position", -1));
        }
    }

    /** A post with this many pictures, as the feed hands it to the picture body. */
    private static com.brisaren.bizbase.model.NewsListModel post(android.content.Context c, int pictures) {
        com.brisaren.bizbase.model.NewsListModel post = new com.brisaren.bizbase.model.NewsListModel();
        post.setTitle("图集");
        post.setFont(0);
        java.util.List<com.brisaren.bizbase.model.NewsListModel.ImageVo> images = new java.util.ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            com.brisaren.bizbase.model.NewsListModel.ImageVo image = new com.brisaren.bizbase.model.NewsListModel.ImageVo();
            image.setImageUrl(new java.io.File(c.getCacheDir(), "p" + i + ".png").getPath());
            images.add(image);
        }
        post.setImageList(images);
        return post;
    }

    /** A reused picture body shows only the layout of the post it is bound to last. */
    @Test
    public void reusedPictureGridShowsOnlyTheLastPostsLayout() throws Exception {
        androidx.fragment.app.FragmentActivity a = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.brisaren.bizbase.biz.newsfragment.widget.PictureNineGridWidget grid = new com.brisaren.bizbase.biz.newsfragment.widget.PictureNineGridWidget(a);
        a.setContentView(grid);
        // Binding 3, then 2, then 0 pictures checks that each bind hides the previous count's
        // layout, and that with no pictures the whole image_layout is GONE.
        grid.setNewsData(post(a, 3));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.img_three_count).getVisibility());
        grid.setNewsData(post(a, 2));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.img_two_count).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.img_three_count).getVisibility());
        grid.setNewsData(post(a, 0));
        assertEquals(View.GONE, grid.findViewById(R.id.img_two_count).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.image_layout).getVisibility());
    }

    @Test
    public void questionPageListsItsAnswers() throws Exception {
        // The question id goes in the qa_info_id extra. The page loads its answers after setup, so
        // the test polls for two answer texts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.brisaren.qa.detail.QaNewsDetailActivity.class)
                .putExtra("qa_info_id", "9003");
        com.brisaren.qa.detail.QaNewsDetailActivity a = Robolectric.buildActivity(com.brisaren.qa.detail.QaNewsDetailActivity.class, intent).setup().get();
        waitUntil(() -> shows(a, "万象城二楼那家手冲不错") && shows(a, "天环广场负一楼也可以"));
        // The answers must come from the v1/question/detail/list call, sent with questionId 9003,
        // the same id as the extra.
        assertTrue(server.calls.stream().anyMatch(c -> "v1/question/detail/list".equals(c.action) && "9003".equals(c.str("questionId"))));
        // the answer's author opens the user page
        click(row(a.getWindow().getDecorView(), "万象城二楼那家手冲不错").findViewById(R.id.user_icon));
        Intent author = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), author.getComponent().getClassName());
        // The author's page is started with the member_id extra, the same extra that userPage uses
        // to open a member's page.
        assertEquals("101", author.getStringExtra("member_id"));
    }
}
