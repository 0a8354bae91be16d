/*
 * Tests the member centre: reaching it from the me tab's member bar, ordering a plan with the
 * agreement ticked, the pay-check dialog, the result screen, and the member state afterwards. An
 * order shows up as the row of the server's "order" table with memberId 1. One test sets that
 * row's tradeStatus to 1 itself to reach the paid path. The helpers memberCentre, pay and
 * checkResult must run in that order, because each works on the screen or dialog the one before
 * left open. All taps go through MineTests.tap, which spaces them at least 1.1 s apart.
 */
package com.brisaren.mine;

import static com.brisaren.mine.MineTests.click;
import static com.brisaren.mine.MineTests.open;
import static com.brisaren.mine.MineTests.started;
import static com.brisaren.mine.MineTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bc.StartApp;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.person.activity.member.MemberCenterActivity;
import com.brisaren.mine.person.activity.member.PayResultActivity;
import com.brisaren.mine.person.activity.member.QuestionAnswerActivity;
import com.brisaren.mine.person.activity.member.QuestionListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The member centre and its purchase. Nothing here can complete a payment: orders stay
 * pending unless the test itself marks one paid in the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MineTests.server();
    }

    @Before
    public void freshData() throws Exception {
        // Restarted before every test as well, so an order written by one test is gone for the
        // next.
        MineTests.server();
    }

    /** From the "me" tab's member bar to the member centre, prices from the server. */
    private MemberCenterActivity memberCentre() throws Exception {
        MineTests.login();
        HomeActivity home = MineTests.home();
        View me = MineTests.tab(home, 4).getView();
        // Called for its side effect: it takes any intent already queued, so the next
        // started(home) returns the one the member bar tap starts.
        started(home);
        click(me, R.id.member_level_icon);
        MemberCenterActivity centre = open(started(home));
        List<String> texts = StartApp.texts(centre.getWindow().getDecorView());
        // A price label appearing means the prices have come back from the server before any
        // caller goes on to pay.
        assertTrue(texts.toString(), texts.contains("12个月"));
        return centre;
    }

    private JsonObject pay(MemberCenterActivity centre) throws Exception {
        // Ticks the agreement box first; without it no order is created, as
        // uncheckedAgreementStopsThePurchase shows.
        click(centre.getWindow().getDecorView(), R.id.select_protocol_box);
        click(centre.getWindow().getDecorView(), R.id.to_pay);
        // The sleep and the idle rounds give the order request time to reach the server before the
        // row is looked up; the lookup returns null if no order exists.
        Thread.sleep(300);
        MineTests.waitIdle();
        return MineTests.row("order", "memberId", "1");
    }

    /** The pay-check dialog's "paid" button, then the result screen it opens. */
    private PayResultActivity checkResult(MemberCenterActivity centre) throws Exception {
        Dialog check = ShadowDialog.getLatestDialog();
        MineTests.tap(check.findViewById(R.id.positive_button));
        return open(started(centre));
    }

    @Test
    public void purchaseEndsUnpaidWithTheOrderStillPending() throws Exception {
        MemberCenterActivity centre = memberCentre();
        JsonObject order = pay(centre);
        // The order must carry the plan id and pay-method code the screen had selected, read
        // straight from the server's row.
        assertEquals("p12", order.get("priceId").getAsString());
        assertEquals(1, order.get("wayCode").getAsInt());
        PayResultActivity result = checkResult(centre);
        assertEquals(result.getString(R.string.member_pay_checking), text(result.getWindow().getDecorView(), R.id.result_desc));
        // Advances the paused main looper's clock by five seconds, so anything the result screen
        // posted with a delay of up to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MineTests.waitIdle();
        // The text is still the checking one after the wait, because the order's tradeStatus stays
        // at 2 (pending) as the next line asserts.
        assertEquals(result.getString(R.string.member_pay_checking), text(result.getWindow().getDecorView(), R.id.result_desc));
        assertEquals(2, order.get("tradeStatus").getAsInt());
        // Pausing and resuming the centre runs its resume path again; the member is still not VIP,
        // since nothing marked the order paid.
        MineTests.resume(centre);
        assertFalse(UserSession.isVip());
    }

    @Test
    public void uncheckedAgreementStopsThePurchase() throws Exception {
        MemberCenterActivity centre = memberCentre();
        click(centre.getWindow().getDecorView(), R.id.to_pay);
        Thread.sleep(300);
        MineTests.waitIdle();
        // With the box unticked, no order row exists and the centre started no screen.
        assertNull(MineTests.row("order", "memberId", "1"));
        assertNull(started(centre));
    }

    @Test
    public void testPaidOrderShowsTheMemberState() throws Exception {
        MemberCenterActivity centre = memberCentre();
        JsonObject order = pay(centre);
        PayResultActivity result = checkResult(centre);
        // only test code marks an order paid: the stand-in server never hears of a payment
        order.addProperty("tradeStatus", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MineTests.waitIdle();
        assertEquals(result.getString(R.string.member_pay_success), text(result.getWindow().getDecorView(), R.id.result_desc));
        MineTests.resume(centre);
        // The session now reports VIP once the centre is resumed, and its label text switches to
        // the member wording.
        assertTrue(UserSession.isVip());
        assertTrue(text(centre.getWindow().getDecorView(), R.id.member_label).startsWith("已开通会员"));
    }

    @Test
    public void memberQuestionsOpenTheirAnswers() throws Exception {
        QuestionListActivity list = open(QuestionListActivity.class);
        RecyclerView questions = list.findViewById(R.id.question_list);
        // Seven questions are listed.
        assertEquals(7, questions.getAdapter().getItemCount());
        // Measure and layout are needed so the RecyclerView creates view holders; without them
        // findViewHolderForAdapterPosition returns null.
        questions.measure(0, 0);
        questions.layout(0, 0, 1000, 3000);
        // Adapter position 4 is the fifth question, which is why its answer is compared with the
        // member_question_5_answer string.
        MineTests.tap(questions.findViewHolderForAdapterPosition(4).itemView);
        Intent answer = started(list);
        QuestionAnswerActivity a = open(answer);
        assertEquals(a.getString(R.string.member_question_5_answer), text(a.getWindow().getDecorView(), R.id.question_answer));
    }
}
