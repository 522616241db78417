/*
 * Robolectric tests for the evaluation screen, reached in several ways: the tab's add-evaluation
 * sheet, an existing evaluation row, a request row, and the overview's request list. openTheTab
 * fills the shared fields f and a. addSheet, criteria and evaluateWith step through the sheet and
 * its choosers, and screen polls the activity's fragment tree for each new screen. criterion and
 * rate work on the screen's criteria list. send enters a conclusion, selects lnActive and submits,
 * then waits for the tab to show the text and for the screen to leave. request() sets a but leaves
 * f null, which is why send checks f.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateDetailAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.AddEvaluationBottomSheetFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment.ChooseRecruitmentFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform.ChooseRecruitmentFormFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.suggestion.SuggestionFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragmentTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.layout;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.withText;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragmentTest.choose;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragmentTest.find;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragmentTest.list;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragmentTest.openTab;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragmentTest.row;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragmentTest.shown;

/** Evaluating with a template and opening/editing an evaluation, from candidate 9001's evaluations tab (seed 91xx, templates 9201/9202). */
@RunWith(RobolectricTestRunner.class)
public class DetailRateCandidateFragmentTest {
    /**
     * Set before each test; request() starts from its overview.
     */
    MainActivity main;
    /**
     * Set by openTheTab to the candidate's screen, or by request() to the request list's activity.
     */
    FragmentActivity a;
    /**
     * Set only by openTheTab; addSheet, drafts and the tab check in send need it.
     */
    TabRateCandidateFragment f;

    @Before
    public void startTheApp() {
        // signed in, then Main, which keeps the app language (CACHE_LANGUAGE) that the evaluation screen reads
        main = AppFlow.startMain();
    }

    /** Main → candidate 9001 → its evaluations tab. */
    void openTheTab() {
        FragmentActivity[] out = new FragmentActivity[1];
        // openTab writes the activity into the array and returns the tab fragment.
        f = openTab(out);
        a = out[0];
    }

    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of a chooser list showing the text, once the list has it. */
    static void pick(Fragment chooser, String text) {
        // Chooser screens use rvData, not the tab's rcvData.
        RecyclerView rv = chooser.getView().findViewById(R.id.rvData);
        TestServer.await(() -> {
            // Layout happens inside the poll, so rows that arrive later get views before each
            // search.
            layout(chooser.getView());
            return withText(rv, text) != null;
        });
        // Searched again, because the poll only returned whether the text was present.
        tap(withText(rv, text));
    }

    <T extends Fragment> T screen(Class<T> type) {
        Fragment[] x = new Fragment[1];
        // Polls until the first match has a view and is not being removed. This way a screen that
        // is still closing is not taken for the new one.
        TestServer.await(() -> (x[0] = find(a.getSupportFragmentManager(), type)) != null && x[0].getView() != null && !x[0].isRemoving());
        return type.cast(x[0]);
    }

    /** The criterion row with this title, laid out. */
    static View criterion(DetailRateCandidateFragment d, String title) {
        layout(d.getView());
        // Only laid-out criteria are searched; a missing title fails with an AssertionError that
        // names it.
        for (int i = 0; i < d.rcvData.getChildCount(); i++) {
            if (withText(d.rcvData.getChildAt(i), title) != null) return d.rcvData.getChildAt(i);
        }
        throw new AssertionError("no criterion " + title);
    }

    static void rate(DetailRateCandidateFragment d, String title, int stars) {
        ((android.widget.RatingBar) criterion(d, title).findViewById(R.id.ratingBar)).setRating(stars);
        // Advances the main looper by 200 ms, so that delayed main-thread tasks due in that window
        // run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Tab → write an evaluation: the sheet, open on this recruitment with a form filled in. */
    AddEvaluationBottomSheetFragment addSheet(String recruitment) {
        f.getView().findViewById(R.id.rlAddEvaluationMySelf).performClick();
        ShadowLooper.idleMainLooper();
        AddEvaluationBottomSheetFragment sheet = screen(AddEvaluationBottomSheetFragment.class);
        // A non-empty form name shows that the sheet has loaded a form; only then is the
        // recruitment line checked.
        TestServer.await(() -> ((TextView) sheet.getView().findViewById(R.id.tvRecruitmentForm)).length() > 0);
        assertEquals(recruitment, ((TextView) sheet.getView().findViewById(R.id.tvRecruitment)).getText().toString());
        return sheet;
    }

    /** The sheet's button → the evaluation screen with the form's criteria. */
    DetailRateCandidateFragment criteria(AddEvaluationBottomSheetFragment sheet) {
        sheet.getView().findViewById(R.id.btnSendRate).performClick();
        ShadowLooper.idleMainLooper();
        DetailRateCandidateFragment d = screen(DetailRateCandidateFragment.class);
        // The screen is ready once its criteria adapter has at least one row.
        TestServer.await(() -> d.rcvData.getAdapter() != null && d.rcvData.getAdapter().getItemCount() > 0);
        return d;
    }

    /** Tab → write an evaluation → choose the recruitment and the form → the form's criteria. */
    DetailRateCandidateFragment evaluateWith(String form) {
        openTheTab();
        // The add button is polled until visible before it is tapped.
        TestServer.await(() -> f.getView().findViewById(R.id.rlAddEvaluationMySelf).getVisibility() == View.VISIBLE);
        AddEvaluationBottomSheetFragment sheet = addSheet("Lập trình viên Android");
        sheet.getView().findViewById(R.id.lnRecruitment).performClick();
        ShadowLooper.idleMainLooper();
        // Picks the recruitment explicitly through the chooser, even though the sheet opens on it
        // already.
        pick(screen(ChooseRecruitmentFragment.class), "Lập trình viên Android");
        // Choosing a recruitment reloads its forms, so the form name is awaited again before the
        // form chooser is opened.
        TestServer.await(() -> sheet.getView() != null && ((TextView) sheet.getView().findViewById(R.id.tvRecruitmentForm)).length() > 0);
        sheet.getView().findViewById(R.id.lnFormEvaluation).performClick();
        ShadowLooper.idleMainLooper();
        pick(screen(ChooseRecruitmentFormFragment.class), form);
        // Polls until the sheet has a view again after the form chooser was tapped.
        TestServer.await(() -> sheet.getView() != null);
        assertEquals(form, ((TextView) sheet.getView().findViewById(R.id.tvRecruitmentForm)).getText().toString());
        return criteria(sheet);
    }

    void send(DetailRateCandidateFragment d, String conclusion) {
        d.edInputConclude.setText(conclusion);
        tap(d.lnActive);
        tap(d.btnSendRate);
        // A screen opened from the overview has no tab (f is null), so only its own closing is
        // awaited.
        if (f != null) TestServer.await(() -> shown(f).contains(conclusion));
        // Either state means the screen is leaving after a successful send.
        TestServer.await(() -> d.isRemoving() || !d.isAdded());
    }

    @Test
    public void evaluateWithATemplateScoringTheCriteriaWithASuggestion() {
        DetailRateCandidateFragment d = evaluateWith("Phiếu phỏng vấn kỹ thuật");
        // the suggestion screen of a criterion puts the chosen suggestion into its comment
        criterion(d, "Kiến thức chuyên môn").findViewById(R.id.tvSuggestion).performClick();
        ShadowLooper.idleMainLooper();
        SuggestionFragment s = screen(SuggestionFragment.class);
        layout(s.getView());
        tap(withText(s.getView(), "Hỏi về vòng đời Activity và Fragment"));
        ((vn.com.cyretro.amisrecuitment.customview.CustomToolbar) s.getView().findViewById(R.id.toolbar)).tvRight.performClick();
        ShadowLooper.idleMainLooper();
        // The chosen suggestion becomes the criterion's comment text.
        assertEquals("Hỏi về vòng đời Activity và Fragment",
                ((TextView) criterion(d, "Kiến thức chuyên môn").findViewById(R.id.edInputRate)).getText().toString());
        rate(d, "Kiến thức chuyên môn", 4);
        rate(d, "Kỹ năng giải quyết vấn đề", 5);
        send(d, "Đạt phỏng vấn kỹ thuật");
    }

    @Test
    public void aRequiredScoreLeftEmptyIsRefusedWhileADraftIsSaved() {
        DetailRateCandidateFragment d = evaluateWith("Phiếu đánh giá thái độ");
        d.edInputConclude.setText("Chưa đủ thông tin");
        tap(d.lnActive);
        tap(d.btnSendRate);
        ShadowLooper.idleMainLooper();
        // "Thái độ làm việc" needs a score: nothing is sent, the criterion is marked
        assertTrue(d.isAdded() && !d.isRemoving());
        // The first criterion (index 0) is the required one, and it gets the warning flag.
        assertTrue(((RateDetailAdapter) d.rcvData.getAdapter()).getEvaluationContentsEntities().get(0).getShowWarning());
        // a draft is kept without the checks
        int drafts = drafts();
        tap(d.btnSendRateDraft);
        TestServer.await(() -> drafts() == drafts + 1);
    }

    int drafts() {
        layout(f.getView());
        RecyclerView rv = list(f);
        int n = 0;
        // Counts over all adapter items rather than laid-out children, so drafts outside the
        // viewport are included; type 3 is the draft row.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (rv.getAdapter().getItemViewType(i) == 3) n++;
        return n;
    }

    @Test
    public void openAnEvaluationWatchTheCvThenEditIt() {
        openTheTab();
        View row = null;
        for (int i = 0; i < list(f).getChildCount(); i++) {
            // Keeps the last laid-out row with this text; tapping it opens the evaluation
            // read-only.
            if (withText(list(f).getChildAt(i), "Còn rụt rè khi trao đổi") != null) row = list(f).getChildAt(i);
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        DetailRateCandidateFragment d = screen(DetailRateCandidateFragment.class);
        // the layout shows the CV link before the candidate arrives: wait for the header the reply fills
        TestServer.await(() -> d.tvInterview.length() > 0);
        // In read-only mode the CV link is shown and the send area is hidden.
        assertEquals(View.VISIBLE, d.tvWatchCv.getVisibility());
        assertEquals(View.GONE, d.lnSendRate.getVisibility());
        assertEquals("Phiếu đánh giá thái độ", d.tvInterview.getText().toString());

        // the device's downloads sit in its external storage, which the app's file provider shares
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        d.tvWatchCv.performClick();
        Intent[] view = new Intent[1];
        // Opening the CV ends in a started activity, which is polled for.
        TestServer.await(() -> (view[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getData().toString(), view[0].getData().toString().endsWith("CV_Vu_Hai_Yen.pdf"));

        // The toolbar's right icon opens a menu, and Edit from it shows the send area.
        d.toolbar.ivRight.performClick();
        choose(a.getString(R.string.edit));
        assertEquals(View.VISIBLE, d.lnSendRate.getVisibility());
        send(d, "Cởi mở hơn ở buổi trao đổi thứ hai");
        // The edited conclusion replaces the old text in the tab.
        assertFalse(shown(f).contains("Còn rụt rè khi trao đổi"));
    }

    @Test
    public void aRequestWithoutItsContentsGetsThemFromTheServer() {
        // 9108 asks the signed-in user to evaluate; the tab's entry carries no criteria
        openTheTab();
        View rate = null;
        layout(f.getView());
        RecyclerView rv = list(f);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View b = rv.getChildAt(i).findViewById(R.id.btnRate);
            // Keeps the last laid-out type-4 row whose rate button is visible. The type test comes
            // first, so getVisibility is only called on that row's button.
            if (rv.getAdapter().getItemViewType(rv.getChildAdapterPosition(rv.getChildAt(i))) == 4 && b.getVisibility() == View.VISIBLE) rate = b;
        }
        rate.performClick();
        ShadowLooper.idleMainLooper();
        DetailRateCandidateFragment d = screen(DetailRateCandidateFragment.class);
        // Exactly 3 criteria must load, since the entry in the tab carries none.
        TestServer.await(() -> d.rcvData.getAdapter() != null && d.rcvData.getAdapter().getItemCount() == 3);
        rate(d, "Kiến thức chuyên môn", 3);
        // The suggestion chips in a criterion row are tapped directly instead of going through the
        // suggestion screen.
        tap(withText(criterion(d, "Kiến thức chuyên môn").findViewById(R.id.rvSuggestion), "Hỏi về vòng đời Activity và Fragment"));
        rate(d, "Kỹ năng giải quyết vấn đề", 4);
        send(d, "Đạt yêu cầu của phiếu");
    }

    @Test
    public void theConclusionOfAFormInTheOtherRecruitmentIsSavedThere() {
        // the candidate was opened from "Lập trình viên Android"; the tab switches to her other recruitment
        openTheTab();
        f.getView().findViewById(R.id.lnRecipient).performClick();
        choose("Nhân viên kinh doanh");
        TestServer.await(() -> shown(f).contains("Chưa có kinh nghiệm bán hàng"));
        // addSheet also asserts that the sheet opens on the recruitment the tab switched to, not
        // the one the candidate was opened from.
        DetailRateCandidateFragment d = criteria(addSheet("Nhân viên kinh doanh"));
        rate(d, "Thái độ làm việc", 4);
        send(d, "Chủ động, hợp với nhóm kinh doanh");

        // the attitude form of this recruitment now asks for its conclusion
        row(f, -999).findViewById(R.id.btnGeneralConclusion).performClick();
        ShadowLooper.idleMainLooper();
        Fragment c = screen(vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion.ConclusionFragment.class);
        ((TextView) c.getView().findViewById(R.id.edInputRate)).setText("Đạt vòng kinh doanh");
        c.getView().findViewById(R.id.lnActive).performClick();
        c.getView().findViewById(R.id.btnSendRate).performClick();
        TestServer.await(() -> shown(f).contains("Đạt vòng kinh doanh"));
        assertEquals(null, row(f, -999));
    }

    /** Overview → evaluation requests → the rate button of this candidate's request. */
    DetailRateCandidateFragment request(String name) {
        main.findViewById(R.id.rlRequestEvaluation).performClick();
        // AppFlow.open builds the request list activity from the intent that the main screen
        // started.
        a = (FragmentActivity) AppFlow.open(shadowOf(main).getNextStartedActivity());
        RecyclerView requests = RequestEvaluationFragmentTest.list(a);
        TestServer.await(() -> AppFlow.texts(requests, R.id.tvName).contains(name));
        // Uses the rate button of the row whose tvName equals this name.
        AppFlow.row(requests, R.id.tvName, name).findViewById(R.id.btnRate).performClick();
        ShadowLooper.idleMainLooper();
        DetailRateCandidateFragment d = screen(DetailRateCandidateFragment.class);
        // The header is filled by the server reply, so the screen is used only once the name
        // appears.
        TestServer.await(() -> name.contentEquals(d.tvFullName.getText()));
        return d;
    }

    @Test
    public void anEvaluationRequestOpenedFromTheOverviewIsAnsweredAndLeavesTheList() {
        DetailRateCandidateFragment d = request("Hoàng Lan Anh");
        assertTrue(d.tvTime.getText().length() > 0);
        send(d, "Tự tin, phù hợp vị trí kinh doanh");
        // Answering removes the request, and that request list is polled until the name is gone.
        TestServer.await(() -> !AppFlow.texts(RequestEvaluationFragmentTest.list(a), R.id.tvName).contains("Hoàng Lan Anh"));
    }

    @Test
    public void anExamScoreClearedAgainCountsAsZero() {
        DetailRateCandidateFragment d = request("Lý Ngọc Trâm");
        layout(d.getView());
        EditText score = d.rcvInputPoint.getChildAt(0).findViewById(R.id.etScore);
        score.setText("8");
        // The focus listener is called by hand with hasFocus false to run the leave-field
        // handling. A plain setText does not move focus.
        score.getOnFocusChangeListener().onFocusChange(score, false);
        // String.format uses the default locale, so the expected decimal separator follows the
        // same locale.
        assertEquals(String.format("%.1f", 8.0), d.tvAvgPoint.getText().toString());
        score.setText("");
        score.getOnFocusChangeListener().onFocusChange(score, false);
        // An emptied score is written back as "0", and the average is then 0.0.
        assertEquals("0", score.getText().toString());
        assertEquals(String.format("%.1f", 0.0), d.tvAvgPoint.getText().toString());
    }
}
