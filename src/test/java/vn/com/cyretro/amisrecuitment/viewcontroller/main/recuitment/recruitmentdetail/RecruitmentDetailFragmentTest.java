/*
 * Opens recruitment post 1001 from the main screen's Recruitment tab and checks its detail screen
 * against the TestServer seed. openFirstPost drives the app from its start to the
 * DirectionalActivity and waits for four rounds. rounds reads the adapter's data, and shown
 * flattens that data into one line per round. type edits the search box and waits for the display
 * to change, and pick opens a popup and taps a row by index. Round contents are read from adapter
 * data while counts and labels are read from views, so the tests cover both the filtered data and
 * what the screen says about it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecruitmentTab;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragmentTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post opened from the Recruitment tab: rounds with candidates, batches, search, state filter, public page. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentDetailFragmentTest {

    /** From the app's start, taps our post 1001 (Lập trình viên Android) and waits for its rounds. */
    static DirectionalActivity openFirstPost() throws Exception {
        // Twenty posts must be loaded before the row for 1001 can be found and tapped. follow then
        // gives the DirectionalActivity, and the await holds until all four rounds are in.
        MainActivity main = RecruitmentTab.open();
        ExtRecyclerView<?, ?> posts = RecuitmentFragmentTest.tab(main).findViewById(R.id.recyclerView);
        TestServer.await(() -> posts.getItemCount() == 20);
        RecruitmentTab.row(posts, 1001).performClick();
        DirectionalActivity detail = RecruitmentTab.follow(main, DirectionalActivity.class);
        TestServer.await(() -> rounds(detail).size() == 4);
        return detail;
    }

    @SuppressWarnings("unchecked")
    static List<RecruitmentRoundDetail> rounds(DirectionalActivity detail) {
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Returns an empty list while the view or its adapter is not there yet, so the awaits in
        // callers can check it from the start without a NullPointerException. The cast requires
        // the adapter to be a RecruitmentDetailAdapter.
        return list == null || list.getAdapter() == null ? new ArrayList<>() : ((RecruitmentDetailAdapter) list.getAdapter()).getData();
    }

    /** "round: names" per round as shown. */
    static String shown(DirectionalActivity detail) {
        // Each round gives one line: its name and a colon, then each candidate name after a space.
        // An empty round ends right after the colon, so rounds A with x and y and B with nobody
        // read "A: x y\nB:\n".
        StringBuilder s = new StringBuilder();
        for (RecruitmentRoundDetail round : rounds(detail)) {
            s.append(round.getRecruitmentRoundName()).append(':');
            for (Candidate c : round.getCandidates()) s.append(' ').append(c.getCandidateName());
            s.append('\n');
        }
        return s.toString();
    }

    static void type(DirectionalActivity detail, String text) {
        // The display from before the edit is kept, and the wait ends only when the display
        // differs from it. The typed text must therefore change the result.
        String before = shown(detail);
        ((EditText) detail.findViewById(R.id.edtSearch)).setText(text);
        TestServer.await(() -> !shown(detail).equals(before));
    }

    /** Taps the row at index of the popup the view opens. */
    static void pick(View opener, int index) {
        opener.performClick();
        // Idling lets the popup show before the latest PopupWindow is read. Afterwards, 300 ms of
        // looper time let work posted by the tap run before callers read the screen.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rvPopupList);
        // getChildAt counts attached child views, so index matches a popup row only while every
        // row up to it is laid out.
        rows.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void opensPostWithRoundsAndItsPublicPage() throws Exception {
        DirectionalActivity detail = openFirstPost();
        assertEquals("Lập trình viên Android", RecruitmentTab.text(detail.findViewById(R.id.toolbar), R.id.tvTitle));
        // rounds in their order; the current candidates (rejected ones filtered out)
        assertEquals("Ứng tuyển: Nguyễn Văn An Trần Thị Bình Phạm Thu Dung\nThi tuyển: Hoàng Minh Đức\n"
                + "Phỏng vấn: Vũ Thị Giang\nĐã tuyển: Bùi Thị Lan\n", shown(detail));
        // tvTotalCount joins the state label with the number of candidates shown. With 3, 1, 1 and
        // 1 in the rounds, that number is 6.
        assertEquals(detail.getString(R.string.current_candidate_state) + " (6)", RecruitmentTab.text(detail, R.id.tvTotalCount));
        // Child 0 is the first round's row view, which holds the round title and its own nested
        // candidate list.
        View first = ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Ứng tuyển (3)", RecruitmentTab.text(first, R.id.tvTitle));
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.rvCandidate)).getAdapter().getItemCount());
        // all states: four in the first round, three shown and one behind "view more"
        pick(detail.findViewById(R.id.lnFilterCandidate), 0);
        first = ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0);
        RecyclerView firstRows = first.findViewById(R.id.rvCandidate);
        assertEquals("Ứng tuyển (4)", RecruitmentTab.text(first, R.id.tvTitle));
        // With four candidates only three rows show, and tvViewMore offers the remaining 1. The
        // first tap shows all four and switches the label to stand_for, and the second tap goes
        // back to three.
        assertEquals(String.format(detail.getString(R.string.recruitment_detail_view_more), 1), RecruitmentTab.text(first, R.id.tvViewMore));
        assertEquals(3, firstRows.getAdapter().getItemCount());
        first.findViewById(R.id.tvViewMore).performClick();
        assertEquals(4, firstRows.getAdapter().getItemCount());
        assertEquals(detail.getString(R.string.stand_for), RecruitmentTab.text(first, R.id.tvViewMore));
        first.findViewById(R.id.tvViewMore).performClick();
        assertEquals(3, firstRows.getAdapter().getItemCount());

        // the toolbar's right icon opens the post's page in a browser
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        ComponentName component = new ComponentName("org.example.browser", "Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, browser);
        detail.findViewById(R.id.toolbar).findViewById(R.id.ivRight).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://jobs.example.com/tin-tuyen-dung/1001"), web.getData());
    }

    @Test
    public void choosesBatchSearchesFiltersAndOpensCandidate() throws Exception {
        DirectionalActivity detail = openFirstPost();
        View round = detail.findViewById(R.id.tvRound);
        // The batch label starts at all_batches before any batch is picked.
        assertEquals(detail.getString(R.string.all_batches), RecruitmentTab.text(detail, R.id.tvRound));

        // batch "Đợt 2": the server sends only its candidates
        pick(round, 2);
        TestServer.await(() -> shown(detail).contains("Phỏng vấn: Vũ Thị Giang\n") && !shown(detail).contains("An"));
        assertEquals("Đợt 2 (01/11/2026 - 30/11/2026)", RecruitmentTab.text(detail, R.id.tvRound));
        assertEquals("Ứng tuyển:\nThi tuyển:\nPhỏng vấn: Vũ Thị Giang\nĐã tuyển:\n", shown(detail));
        // state filter: the rejected ones of this batch
        pick(detail.findViewById(R.id.lnFilterCandidate), 2);
        assertEquals("Ứng tuyển: Lê Hoàng Cường\nThi tuyển:\nPhỏng vấn: Đặng Quốc Huy\nĐã tuyển:\n", shown(detail));
        assertEquals(detail.getString(R.string.reject_candidate_state) + " (2)", RecruitmentTab.text(detail, R.id.tvTotalCount));

        // candidates in no batch, all states, searched by name
        pick(detail.findViewById(R.id.lnFilterCandidate), 0);
        // With all states selected again, batch index 3 lists candidates in no batch. Index 0 then
        // returns to all batches before the searches.
        pick(round, 3);
        TestServer.await(() -> shown(detail).contains("Phạm Thu Dung"));
        assertEquals("Ứng tuyển: Phạm Thu Dung\nThi tuyển:\nPhỏng vấn:\nĐã tuyển:\n", shown(detail));
        pick(round, 0);
        TestServer.await(() -> shown(detail).contains("Lê Hoàng Cường"));
        // The lower-case query matches a name with a capital letter, so the search ignores case.
        type(detail, "đặng");
        assertEquals("Ứng tuyển:\nThi tuyển:\nPhỏng vấn: Đặng Quốc Huy\nĐã tuyển:\n", shown(detail));
        assertEquals(detail.getString(R.string.all_candidate_state) + " (1)", RecruitmentTab.text(detail, R.id.tvTotalCount));

        // a search that finds nobody
        type(detail, "zzz");
        assertEquals("Ứng tuyển:\nThi tuyển:\nPhỏng vấn:\nĐã tuyển:\n", shown(detail));
        assertEquals(detail.getString(R.string.all_candidate_state) + " (0)", RecruitmentTab.text(detail, R.id.tvTotalCount));

        // by e-mail, then open the candidate: the candidate screen starts with their id
        type(detail, "huy.dang@");
        RecyclerView sections = detail.findViewById(R.id.recyclerView);
        RecyclerView interview = sections.getChildAt(2).findViewById(R.id.rvCandidate);
        interview.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AloneFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CandidateDetailFragment.class.getName(), next.getStringExtra("FRAGMENT_NAME"));
        // The candidate travels as JSON in the ARGS bundle, so Gson parses it back before the ids
        // are compared.
        Candidate opened = new com.google.gson.Gson().fromJson(
                next.getBundleExtra("ARGS").getString(CandidateDetailFragment.EXTRA_CANDIDATE), Candidate.class);
        assertEquals(107, opened.getCandidateID());
        assertEquals(1001, opened.getRecruitmentID());
        assertTrue(next.getBundleExtra("ARGS").getString(CandidateDetailFragment.EXTRA_RECRUITMENT).contains("Phỏng vấn"));
    }

    @Test
    public void stateCountsFollowTheSearch() throws Exception {
        DirectionalActivity detail = openFirstPost();
        // under "current", a search that finds only a rejected candidate shows none, and the counts say so
        type(detail, "huy");
        assertEquals("Ứng tuyển:\nThi tuyển:\nPhỏng vấn:\nĐã tuyển:\n", shown(detail));
        assertEquals(detail.getString(R.string.current_candidate_state) + " (0)", RecruitmentTab.text(detail, R.id.tvTotalCount));
        detail.findViewById(R.id.lnFilterCandidate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvPopupList);
        // The state popup's labels carry counts for the same search: 1 for all states at row 0 and
        // 1 for rejected at row 2.
        assertEquals(detail.getString(R.string.all_candidate_state) + " (1)", RecruitmentTab.text(rows.getChildAt(0), R.id.tvContent));
        assertEquals(detail.getString(R.string.reject_candidate_state) + " (1)", RecruitmentTab.text(rows.getChildAt(2), R.id.tvContent));
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Ứng tuyển:\nThi tuyển:\nPhỏng vấn: Đặng Quốc Huy\nĐã tuyển:\n", shown(detail));
        // with the search cleared, the counts are the whole post's again
        type(detail, "");
        assertEquals(detail.getString(R.string.reject_candidate_state) + " (2)", RecruitmentTab.text(detail, R.id.tvTotalCount));
    }
}
