/*
 * Drives the candidate screen's e-mail tab under Robolectric against the TestServer backend, with
 * every test signed in first. The static helpers build on each other, and the composer tests reuse
 * them. threads advances the looper and returns the tab's RecyclerView. row lays that list out and
 * returns one row's view. thread scans the rows for a subject, and menu taps a row's more icon and
 * then a popup label. The two tests open and fold threads, follow a link in a message body, and
 * check what reply, forward and delete do: the intents they start or the confirmation they show.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.detail;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.latestToast;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.layout;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;

/** The candidate's e-mail tab: threads, reply / forward / delete (seed: Emails 71xx of candidates 1003, 1004). */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentEmailFragmentTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen opened below talks to the backend as this seeded
        // user.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
    }

    /**
     * Searches the child fragments of the candidate detail fragment that detail(a) returns. The
     * first matching instance is returned. When none is attached, it throws an AssertionError
     * instead of returning null, so callers can use the result directly.
     */
    public static RecruitmentEmailFragment tab(FragmentActivity a) {
        for (Fragment f : detail(a).getChildFragmentManager().getFragments()) {
            if (f instanceof RecruitmentEmailFragment) return (RecruitmentEmailFragment) f;
        }
        throw new AssertionError("no e-mail tab");
    }

    /** Opens the candidate on its e-mail tab and waits for the threads (the list loads 3 s after it shows). */
    public static RecyclerView threads(FragmentActivity a) {
        // Moves the main looper's clock forward three seconds, so the list load scheduled after
        // the tab shows can run before the view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView rv = tab(a).getView().findViewById(R.id.rcvData);
        // Returns once the adapter holds at least one item. A candidate with no e-mails still
        // passes, because the composer tests find a single NODATA row in that case.
        TestServer.await(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Subjects of the threads, top down. */
    public static List<String> subjects(RecyclerView rv) {
        // Lays the list out before the loop so that row can find a bound holder for each position.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView t = row(rv, i).findViewById(R.id.tvSubject);
            // Rows whose view has no tvSubject are skipped, so only rows that show a subject add
            // to the list, in adapter order.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    public static View row(RecyclerView rv, int position) {
        layout(rv);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, and
        // the itemView access would then throw, which is why callers lay the list out first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The title row of the thread. */
    public static View thread(RecyclerView rv, String subject) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView t = row(rv, i).findViewById(R.id.tvSubject);
            // contentEquals compares against the CharSequence without converting it first. The
            // first match is returned, so a duplicate subject resolves to the topmost row.
            if (t != null && subject.contentEquals(t.getText())) return row(rv, i);
        }
        throw new AssertionError("no thread " + subject);
    }

    /** Taps the row's ⋯ and the popup item that starts with the label. */
    public static void menu(View row, String label) {
        // The popup must be open before AppFlow.pick looks for the label. Idling afterwards lets
        // whatever the picked item posts, such as an activity start or a dialog, run before the
        // caller checks for it.
        row.findViewById(R.id.ivMore).performClick();
        AppFlow.pick(label);
        ShadowLooper.idleMainLooper();
    }

    static String text(View row, int id) {
        // Trims the text so surrounding whitespace does not affect the comparisons. The view must
        // be a TextView or the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void threadsShowNewestFirstAndOneExpandsToItsEmails() {
        FragmentActivity a = open(1003, "Vũ Lan Anh", 101, 1);
        RecyclerView rv = threads(a);
        // Comparing the list's toString checks both the order and the count of threads in one
        // assertion.
        assertEquals("[Bổ sung bằng cấp, Lịch phỏng vấn vòng 2]", subjects(rv).toString());
        View failed = thread(rv, "Bổ sung bằng cấp");
        assertEquals(a.getString(R.string.send_mail_error), text(failed, R.id.tvMailStatus));
        View sent = thread(rv, "Lịch phỏng vấn vòng 2");
        // tvChildCount shows this thread's four e-mails, and tvMailStatus holds the time_sendmail
        // resource formatted with a time and then a date.
        assertEquals("4", text(sent, R.id.tvChildCount));
        assertEquals(a.getString(R.string.time_sendmail, "09:00", "10/12/2026"), text(sent, R.id.tvMailStatus));

        // the thread opens: its first and last e-mail, the two between folded into a count
        sent.performClick();
        // Seven items means the two titles plus five rows for the opened thread. Below, position 2
        // is its first e-mail, position 4 is the fold showing the count 2, and position 5 is its
        // last e-mail.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 7);
        assertEquals("Nguyễn Văn An", text(row(rv, 2), R.id.tvSender));
        assertEquals("2", text(row(rv, 4), R.id.tvNumberNotSeen));
        assertEquals("Vũ Lan Anh", text(row(rv, 5), R.id.tvSender));
        row(rv, 4).performClick();
        // Tapping the fold raises the item count by three, from 7 to 10, and the folded e-mails
        // then sit at positions 4 and 6.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("Vũ Lan Anh", text(row(rv, 4), R.id.tvSender));
        assertEquals("Nguyễn Văn An", text(row(rv, 6), R.id.tvSender));

        // the body shows in the row; a link in it opens in the browser
        WebView body = row(rv, 3).findViewById(R.id.wvContent);
        // The body is loaded as data with a base URL, so the shadow's last such load holds the
        // HTML this row shows.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("vòng 2 diễn ra lúc 14h"));
        Uri link = Uri.parse("https://maps.example.com/van-phong");
        // Calls the row's WebViewClient directly with a request built by request(). A true result
        // means the WebView does not load the link itself, and the next started activity must be
        // an ACTION_VIEW for the same Uri.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, request(link)));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getData());

        // tapped again, the thread folds
        thread(rv, "Lịch phỏng vấn vòng 2").performClick();
        // Folding removes every row of the thread, which leaves only the two titles.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /**
     * Builds the smallest WebResourceRequest that shouldOverrideUrlLoading needs: a main-frame GET
     * made with a user gesture, not a redirect, with an empty header map. Only the URL varies
     * between calls.
     */
    static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return url;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new java.util.HashMap<>();
            }
        };
    }

    @Test
    public void replyForwardFromTheMenusThenDeleteAfterConfirming() {
        FragmentActivity a = open(1004, "Hoàng Minh Tuấn", 102, 1);
        RecyclerView rv = threads(a);
        assertEquals("[Nhắc hạn nộp bài test, Lịch làm bài test]", subjects(rv).toString());

        menu(thread(rv, "Nhắc hạn nộp bài test"), a.getString(R.string.reply));
        Intent reply = shadowOf(a).getNextStartedActivity();
        assertEquals(TypingEmailActivity.class.getName(), reply.getComponent().getClassName());
        // In these assertions PASS_EMAIL_MODE is 1 for reply and 2 for forward. A result of 0, the
        // default, would mean the extra is absent.
        assertEquals(1, reply.getIntExtra("PASS_EMAIL_MODE", 0));
        // The e-mail and the candidate travel as JSON strings, so the checks look for their id
        // fields as substrings.
        assertTrue(reply.getStringExtra("PASS_EMAIL").contains("\"EmailID\":7112"));
        assertTrue(reply.getStringExtra("PASS_CANDIDATE").contains("\"CandidateID\":1004"));
        menu(thread(rv, "Nhắc hạn nộp bài test"), a.getString(R.string.forward));
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("PASS_EMAIL_MODE", 0));

        // in the open thread, the answer's reply button answers in the thread; its menu forwards it alone
        thread(rv, "Nhắc hạn nộp bài test").performClick();
        // Six items means the two titles plus four rows for this thread. Position 3 holds the
        // candidate's answer.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 6);
        View answer = row(rv, 3);
        assertEquals("Hoàng Minh Tuấn", text(answer, R.id.tvSender));
        answer.findViewById(R.id.ivReplyEmailChild).performClick();
        Intent inThread = shadowOf(a).getNextStartedActivity();
        assertEquals(1, inThread.getIntExtra("PASS_EMAIL_MODE", 0));
        assertTrue(inThread.getStringExtra("PASS_EMAIL"), inThread.getStringExtra("PASS_EMAIL").contains("\"EmailID\":7112,")
                && inThread.getStringExtra("PASS_EMAIL").contains("\"MessageID\":\"\\u003c7112@mail.example.com\\u003e\""));
        menu(row(rv, 3), a.getString(R.string.forward));
        Intent forward = shadowOf(a).getNextStartedActivity();
        assertEquals(2, forward.getIntExtra("PASS_EMAIL_MODE", 0));
        assertTrue(forward.getStringExtra("PASS_EMAIL").contains("Em đã nộp bài"));
        // a thread above another folds up to the next title
        thread(rv, "Nhắc hạn nộp bài test").performClick();
        assertEquals(2, rv.getAdapter().getItemCount());

        // delete asks first, then the list comes back from the server without the thread
        menu(thread(rv, "Lịch làm bài test"), a.getString(R.string.delete_email));
        // The dialog is looked up in the tab's parent fragment manager. If several DialogLogout
        // fragments are attached, the last one listed is kept.
        DialogLogout confirm = null;
        for (Fragment f : tab(a).getParentFragmentManager().getFragments()) {
            if (f instanceof DialogLogout) confirm = (DialogLogout) f;
        }
        assertNotNull(confirm);
        assertEquals(a.getString(R.string.are_you_sure_delete_email), text(confirm.getView(), R.id.tvMessage));
        // Accepting starts the delete. The await lets the reload bring the list down to one thread
        // before the toast is read.
        confirm.getView().findViewById(R.id.tvAccept).performClick();
        TestServer.await(() -> subjects(rv).size() == 1);
        assertEquals(a.getString(R.string.delete_email_success), latestToast());
        // Opening the candidate again rebuilds the list from the server, so this shows the
        // deletion held there and was not only dropped from this adapter.
        assertEquals("[Nhắc hạn nộp bài test]", subjects(threads(open(1004, "Hoàng Minh Tuấn", 102, 1))).toString());
    }
}
