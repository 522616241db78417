/*
 * Drives the candidate detail screen through three actions that reach the server under
 * Robolectric: moving a candidate to another round with the change-round sheet, rejecting it with
 * a reason and an optional e-mail on a separate reject screen, and listing training results on the
 * evaluations tab. Each test signs in, opens the screen with the helpers imported from
 * CandidateDetailTest, taps views, then polls TestServer.await until the server's answer shows in
 * the UI. For changes, the candidate is opened again to confirm that the server kept them.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.CandidateChangeRoundDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.badge;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.detail;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.latestToast;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.layout;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.withText;

/** Moving a candidate to another round, rejecting it, and its training results (seed: stubs/backend/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class CandidateActionsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen opened below works as the same signed-in seeded
        // user.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
    }

    /**
     * Text found by withText usually sits in a child TextView of a clickable row, so the walk
     * climbs parents until one has a click listener and clicks that; it relies on some ancestor
     * being clickable.
     */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void moveToAnotherRoundOfTheBatchAndTheListsReload() {
        // 1005 sits in "Ứng tuyển" of post 102, batch "Đợt tháng 12"
        FragmentActivity a = open(1005, "Ngô Bảo Ngọc", 102, 0);
        CandidateDetailFragment f = detail(a);
        // The round id is filled once the detail has loaded, and 1021 is the round the candidate
        // starts in, so the later check for 1022 shows a real move.
        TestServer.await(() -> f.mCandidate.getRecruitmentRoundID() == 1021);
        a.findViewById(R.id.fabChuyenVong).performClick();
        // Lets the fab click's fragment transaction run, so the sheet is in the manager before the
        // search below.
        ShadowLooper.idleMainLooper();
        CandidateChangeRoundDialogFragment sheet = null;
        // The sheet is added to the detail fragment's parent manager; if several match, the last
        // one in the list is kept.
        for (Fragment fr : f.getParentFragmentManager().getFragments()) {
            if (fr instanceof CandidateChangeRoundDialogFragment) sheet = (CandidateChangeRoundDialogFragment) fr;
        }
        assertNotNull(sheet);
        // The sheet has its own dialog window, which is not laid out with the activity, so its
        // decor view is measured by hand before rows are searched.
        View content = sheet.getDialog().getWindow().getDecorView();
        layout(content);
        // the candidate's batch is open, listing the post's rounds in their order
        assertNotNull(withText(content, "Đợt tháng 12"));
        // A second measure-and-layout pass lets the list bind rows that appeared after the first
        // one, so the round row exists to be tapped.
        layout(content);
        tap(withText(content, "Phỏng vấn"));
        // Both the in-memory round id and the success toast are awaited, so the update's response
        // has been fully handled on screen.
        TestServer.await(() -> f.mCandidate.getRecruitmentRoundID() == 1022 && a.getString(R.string.update_round_success).equals(latestToast()));
        // reopened, the server has it in the new round
        FragmentActivity again = open(1005, "Ngô Bảo Ngọc", 102, 0);
        // A fresh load of the same candidate reports round 1022, and its history lists the new
        // round.
        TestServer.await(() -> detail(again).mCandidate.getRecruitmentRoundID() == 1022);
        assertNotNull(withText(again.findViewById(R.id.rvHistory), "Phỏng vấn"));
    }

    @Test
    public void rejectNeedsAReasonThenSendsTheEmailAndCloses() {
        // opened from the search list, which carries the candidate's e-mail
        Candidate c = new Candidate();
        c.setCandidateID(1006);
        c.setCandidateName("Trịnh Gia Bảo");
        c.setEmail("bao.trinh@example.com");
        c.setRecruitmentID(101);
        // Goes through open(Candidate, int), so the e-mail travels in the screen's arguments along
        // with the id and recruitment.
        FragmentActivity a = open(c, 0);
        a.findViewById(R.id.fabLoaiUV).performClick();
        // The reject button starts another AloneFragmentActivity, which Robolectric only records,
        // so the recorded intent is built into a visible activity by hand.
        FragmentActivity r = Robolectric.buildActivity(AloneFragmentActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        RecyclerView reasons = r.findViewById(R.id.rvReason);
        // Waits until the four seeded reasons have loaded, so the submit checks below see a filled
        // list.
        TestServer.await(() -> reasons.getAdapter().getItemCount() == 4);
        ShadowLooper.idleMainLooper();

        // With no reason chosen, submit is refused with a toast.
        r.findViewById(R.id.tvSubmit).performClick();
        assertEquals(r.getString(R.string.error_require_reason), latestToast());
        // "other" with no text is refused
        tap(withText(reasons, r.getString(R.string.reason_other)));
        ShadowLooper.idleMainLooper();
        r.findViewById(R.id.tvSubmit).performClick();
        assertEquals(r.getString(R.string.error_require_reason_text), latestToast());
        // A refused submit leaves the reject screen open.
        assertFalse(r.isFinishing());

        ((TextView) r.findViewById(R.id.edtReason)).setText("Không liên lạc được");
        ((android.widget.CompoundButton) r.findViewById(R.id.swSendEmail)).setChecked(true);
        // Chooses the timing row rendered from after_reject_template with the argument 1.
        tap(withText(r.findViewById(R.id.rvTime), r.getString(R.string.after_reject_template, 1)));
        ShadowLooper.idleMainLooper();
        r.findViewById(R.id.tvSubmit).performClick();
        // Success shows as the reject screen finishing; the toast is read after that.
        TestServer.await(r::isFinishing);
        assertEquals(r.getString(R.string.reject_send_email_success), latestToast());
        // the open candidate screen closes with it
        assertTrue(a.isFinishing());

        // the server has the rejection with its reason, and the e-mail merged from the template
        FragmentActivity again = open(1006, "Trịnh Gia Bảo", 101, 0);
        // The history shows the typed reason, and the badge of tab 1, the e-mail tab, reads 1 for
        // the sent mail.
        TestServer.await(() -> withText(again.findViewById(R.id.rvHistory), "Không liên lạc được") != null && badge(detail(again), 1).equals("1"));
    }

    @Test
    public void trainingResultsShowOnTheEvaluationsTab() {
        // Tab index 2 opens the evaluations tab directly.
        FragmentActivity a = open(1003, "Vũ Lan Anh", 101, 2);
        RecyclerView courses = a.findViewById(R.id.rvResultTrain);
        // The adapter is attached only after the data loads, so null is checked before counting
        // the two seeded courses.
        TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnResultTrain).getVisibility());
        // Rows are laid out by hand so withText can find their titles.
        layout(courses);
        assertNotNull(withText(courses, "[HN01] Hội nhập nhân viên mới"));
        assertNotNull(withText(courses, "[KN02] Kỹ năng giao tiếp"));
    }
}
