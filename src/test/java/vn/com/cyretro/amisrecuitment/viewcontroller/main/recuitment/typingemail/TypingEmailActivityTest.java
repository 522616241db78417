/*
 * Exercises the e-mail composer, TypingEmailActivity, reached from the candidate e-mail tab and
 * from the overview mail list, and reuses the e-mail tab helpers to open threads and menus.
 * compose takes the intent the previous screen started and builds the activity from it. The tests
 * then read the composer's fields directly: recipient chips, subject, template label and the
 * editor's HTML. A successful send is checked by waiting for the activity to finish and then
 * reopening the candidate's threads. A refused send is checked by its toast and by the seeded
 * threads staying unchanged.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragmentTest;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.layout;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.withText;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragmentTest.menu;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragmentTest.row;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragmentTest.subjects;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragmentTest.thread;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragmentTest.threads;

/** Writing an e-mail to a candidate: template, merge fields, recipients, send (seed: EmailTemplates, EmailMixFields). */
@RunWith(RobolectricTestRunner.class)
public class TypingEmailActivityTest {

    @Before
    public void setUp() {
        TestServer.signIn("an.nguyen@example.com", "An@123456");
    }

    static TypingEmailActivity compose(Activity from) {
        // Fails unless the last started intent targets the composer. The activity is then run
        // through setup and visible, so its views are attached to a window before any clicks or
        // popups.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TypingEmailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TypingEmailActivity.class, next).setup().visible().get();
    }

    static List<String> chips(ViewGroup box) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            // Children without a tvEmail are skipped, so the result holds only the chip texts, in
            // child order.
            TextView t = box.getChildAt(i).findViewById(R.id.tvEmail);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static void type(EditText field, String text) {
        field.setText(text);
        // Idling lets work posted in response to the edit run before the caller checks. A trailing
        // comma, as in the To and CC calls, turns the address into a chip.
        ShadowLooper.idleMainLooper();
    }

    /** The body as the editor gives it, read as text. */
    static String body(TypingEmailActivity t) {
        // Html.fromHtml with flags 0 turns the editor's HTML into plain text, so assertions
        // compare text and not markup.
        return android.text.Html.fromHtml(t.editor.getHtml(), 0).toString();
    }

    static void send(TypingEmailActivity t) {
        t.findViewById(R.id.ivSend).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the template list and picks one; false while the templates have not come yet. */
    static boolean pick(TypingEmailActivity t, String name) {
        t.lnChooseTemplate.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow p = shadowOf(t.getApplication()).getLatestPopupWindow();
        // Returns false when no popup shows, so it can serve as the condition of an await while
        // the templates load.
        if (p == null || !p.isShowing()) return false;
        layout(p.getContentView());
        View item = withText(p.getContentView(), name);
        if (item == null) {
            // The list is dismissed when the name is missing, so the next try opens a fresh popup.
            p.dismiss();
            return false;
        }
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        ShadowLooper.idleMainLooper();
        return true;
    }

    @Test
    public void newEmailFromTheEmptyEmailTabWithATemplateIsSentToTheCandidate() {
        // opened from the search list, which carries the candidate's e-mail
        Candidate c = new Candidate();
        c.setCandidateID(1002);
        c.setCandidateName("Đỗ Quang Huy");
        c.setEmail("huy.do@example.com");
        c.setRecruitmentID(101);
        FragmentActivity a = open(c, 1);
        // no e-mails yet: the tab shows its no-data row, whose link writes one
        RecyclerView none = threads(a);
        assertEquals(1, none.getAdapter().getItemCount());
        // A single item of type NODATA is the empty state. Its tvTypingEmail link starts the
        // composer.
        assertEquals(EmailListType.NODATA, none.getAdapter().getItemViewType(0));
        row(none, 0).findViewById(R.id.tvTypingEmail).performClick();
        TypingEmailActivity t = compose(a);
        // the candidate is the fixed recipient
        assertEquals("[Đỗ Quang Huy]", chips(t.flbContainerTo).toString());
        // The fixed recipient's remove icon is GONE, so that chip cannot be taken off.
        assertEquals(View.GONE, t.flbContainerTo.getChildAt(0).findViewById(R.id.ivRemove).getVisibility());

        // the template's merge fields take the candidate's data; one with no data is left blank
        String subject = "Bài kiểm tra vị trí Lập trình viên";
        // The await keeps retrying the pick until the templates have arrived and the subject field
        // shows the template's subject.
        TestServer.await(() -> pick(t, "Mời làm bài kiểm tra") && subject.equals(t.edtSubject.getText().toString()));
        assertEquals("Mời làm bài kiểm tra", t.tvTemplate.getText().toString());
        // The expected text ends in "lúc .", which is where a merge field with no data leaves
        // nothing between the word and the full stop.
        assertTrue(body(t), body(t).contains("Chào Đỗ Quang Huy,")
                && body(t).contains("Công ty Cổ phần Ánh Dương mời bạn làm bài kiểm tra cho vị trí Lập trình viên Android lúc ."));
        // the internal template (type 14) is not offered
        t.lnChooseTemplate.performClick();
        ShadowLooper.idleMainLooper();
        View list = shadowOf(t.getApplication()).getLatestPopupWindow().getContentView();
        layout(list);
        // withText returning null shows that no row of the popup carries that template's name.
        assertEquals(null, withText(list, "Thông báo nội bộ"));
        shadowOf(t.getApplication()).getLatestPopupWindow().dismiss();

        // The arrow opens the CC field, and the comma after the address makes it a chip before the
        // send.
        t.ivArrowExtends.performClick();
        ShadowLooper.idleMainLooper();
        type(t.edtCC, "ketoan@example.com,");
        assertEquals("[ketoan@example.com]", chips(t.flbContainerCC).toString());
        send(t);
        // The composer finishes only after a successful send, which the toast confirms.
        TestServer.await(t::isFinishing);
        assertEquals(t.getString(R.string.sc_send_mail_success), ShadowToast.getTextOfLatestToast());

        // the e-mail tab it was written from reloads: a new thread of the candidate, to him, copied to the CC
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = none;
        TestServer.await(() -> ("[" + subject + "]").equals(subjects(rv).toString()));
        thread(rv, subject).performClick();
        // Three items means the title plus the opened thread's rows, and row 1 shows the To
        // address.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("huy.do@example.com", ((TextView) row(rv, 1).findViewById(R.id.tvToEmail)).getText().toString());
    }

    @Test
    public void aReplyInAThreadGoesToTheSenderAndJoinsTheThread() {
        FragmentActivity a = open(1004, "Hoàng Minh Tuấn", 102, 1);
        RecyclerView rv = threads(a);
        thread(rv, "Nhắc hạn nộp bài test").performClick();
        TestServer.await(() -> rv.getAdapter().getItemCount() == 6);
        row(rv, 3).findViewById(R.id.ivReplyEmailChild).performClick();
        TypingEmailActivity t = compose(a);
        // In reply mode the title is reply_email, the subject gets a Re: prefix, and the body
        // quotes the answered e-mail.
        assertEquals(t.getString(R.string.reply_email), ((TextView) t.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("[tuan.hoang@example.com]", chips(t.flbContainerTo).toString());
        assertEquals("Re: Nhắc hạn nộp bài test", t.edtSubject.getText().toString());
        assertTrue(body(t), body(t).contains("Em đã nộp bài."));
        send(t);
        TestServer.await(t::isFinishing);

        RecyclerView again = threads(open(1004, "Hoàng Minh Tuấn", 102, 1));
        assertEquals("[Nhắc hạn nộp bài test, Lịch làm bài test]", subjects(again).toString());
        // The two subjects are unchanged and this thread's count shows 3, so the reply was added
        // to the thread and did not start a new one.
        assertEquals("3", ((TextView) thread(again, "Nhắc hạn nộp bài test").findViewById(R.id.tvChildCount)).getText().toString());
    }

    @Test
    public void aReplyToTheUsersOwnMailGoesToTheCandidate() {
        AppFlow.startMain();
        FragmentActivity a = open(1003, "Vũ Lan Anh", 101, 1);
        menu(thread(threads(a), "Bổ sung bằng cấp"), a.getString(R.string.reply));
        TypingEmailActivity t = compose(a);
        // A reply to a mail the signed-in user sent goes to the candidate, not back to the user.
        assertEquals("[anh.vu@example.com]", chips(t.flbContainerTo).toString());
        // the quoted sender keeps its address
        assertTrue(body(t), body(t).contains("Nguyễn Văn An <an.nguyen@example.com>:"));
    }

    @Test
    public void aReplyFromTheOverviewMailsGoesToTheMailsCandidate() {
        MainActivity main = AppFlow.startMain();
        main.findViewById(R.id.rlEmail).performClick();
        Activity mails = AppFlow.open(shadowOf(main).getNextStartedActivity());
        RecyclerView list = RequestEvaluationFragmentTest.list(mails);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        for (String desc : AppFlow.texts(list, R.id.tvDesc)) {
            // The more icon is tapped on each row whose description holds the subject. The latest
            // popup is used afterwards, so with several matches the last tapped row's popup is the
            // one replied from.
            if (desc.contains("Xác nhận lịch phỏng vấn")) AppFlow.row(list, R.id.tvDesc, desc).findViewById(R.id.ivMore).performClick();
        }
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvReply).performClick();
        TypingEmailActivity t = compose(mails);
        assertEquals("[uv6103@hopthu.vn]", chips(t.flbContainerTo).toString());
        send(t);
        TestServer.await(t::isFinishing);

        RecyclerView rv = threads(open(6103, "Hoàng Lan Anh", 6001, 1));
        // Opening that candidate shows the replied thread with a child count of 2.
        assertEquals("2", ((TextView) thread(rv, "Xác nhận lịch phỏng vấn").findViewById(R.id.tvChildCount)).getText().toString());
    }

    @Test
    public void noRecipientOrNoSubjectIsRefusedAndNothingIsSent() {
        FragmentActivity a = open(1003, "Vũ Lan Anh", 101, 1);
        RecyclerView rv = threads(a);
        menu(thread(rv, "Bổ sung bằng cấp"), a.getString(R.string.forward));
        TypingEmailActivity t = compose(a);
        // In forward mode the subject gets a Fwd: prefix and the To box starts empty.
        assertEquals("Fwd: Bổ sung bằng cấp", t.edtSubject.getText().toString());
        assertEquals("[]", chips(t.flbContainerTo).toString());

        send(t);
        assertEquals(t.getString(R.string.sc_require_recipient), ShadowToast.getTextOfLatestToast());
        // an address that is not one stays in the field and is refused
        type(t.edtTo, "ha.nguyen");
        send(t);
        // showedToast finds the message even if a later toast followed. The text that is not an
        // address is not turned into a chip.
        assertTrue(ShadowToast.showedToast(t.getString(R.string.sc_invalid_email)));
        assertEquals("[]", chips(t.flbContainerTo).toString());

        type(t.edtTo, "ha.nguyen@example.com");
        // A subject of only spaces counts as missing. The valid address still becomes a chip at
        // send time, yet the activity stays open.
        type(t.edtSubject, "  ");
        send(t);
        assertEquals("[ha.nguyen@example.com]", chips(t.flbContainerTo).toString());
        assertEquals(t.getString(R.string.sc_require_subject), ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        // Reopening the candidate shows the two seeded threads, so nothing was sent.
        assertEquals("[Bổ sung bằng cấp, Lịch phỏng vấn vòng 2]", subjects(threads(open(1003, "Vũ Lan Anh", 101, 1))).toString());
    }

    @Test
    public void aMistypedCopyAddressStopsTheSend() {
        FragmentActivity a = open(1003, "Vũ Lan Anh", 101, 1);
        menu(thread(threads(a), "Bổ sung bằng cấp"), a.getString(R.string.forward));
        TypingEmailActivity t = compose(a);
        // The comma turns the To address into a chip, so only the CC field can stop the send.
        type(t.edtTo, "ha.nguyen@example.com,");
        t.ivArrowExtends.performClick();
        ShadowLooper.idleMainLooper();
        // the copy lacks its @: it is refused and the e-mail does not go out without it
        type(t.edtCC, "ketoan.example.com");
        send(t);
        assertTrue(ShadowToast.showedToast(t.getString(R.string.sc_invalid_email)));
        // The seeded threads are unchanged and the composer is still open, so the bad CC blocked
        // the whole send.
        assertEquals("[Bổ sung bằng cấp, Lịch phỏng vấn vòng 2]", subjects(threads(open(1003, "Vũ Lan Anh", 101, 1))).toString());
        assertFalse(t.isFinishing());
    }
}
