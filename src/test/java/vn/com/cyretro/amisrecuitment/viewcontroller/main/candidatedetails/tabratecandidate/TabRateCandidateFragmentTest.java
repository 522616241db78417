/*
 * Robolectric tests for candidate 9001's evaluations tab, plus static helpers that other test
 * classes import. openTab goes from the main screen into the candidate's detail screen. It then
 * polls until the tab fragment is among the detail fragment's children, has a view and shows a
 * non-empty list. The other helpers all read or drive that fragment's RecyclerView and its popups:
 * shown, row, choose, filter and accept. After each tap on a popup or dialog the main looper is
 * idled, so posted work runs before the next lookup or assertion.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.detail;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.latestToast;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.layout;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.topWindow;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.withText;

/** The candidate's evaluations tab against the stand-in (seed: candidate 9001, Evaluations 91xx). */
@RunWith(RobolectricTestRunner.class)
public class TabRateCandidateFragmentTest {

    @Before
    public void startTheApp() {
        // Each test begins at the main screen, which is where openTab's route starts.
        vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow.startMain();
    }

    /** Main → candidate 9001 → evaluations tab, waiting for its list. */
    public static TabRateCandidateFragment openTab(FragmentActivity[] out) {
        FragmentActivity a = open(9001, "Vũ Hải Yến", 101, 2);
        // The activity goes out through the one-slot array because the return value is already
        // taken by the fragment.
        out[0] = a;
        // A one-slot array lets the polling lambda store what it finds, since a lambda can only
        // capture effectively final locals.
        TabRateCandidateFragment[] tab = new TabRateCandidateFragment[1];
        // The && chain short-circuits, so list() is only reached once the fragment and its view
        // exist. The wait ends when the first reply has filled at least one row.
        TestServer.await(() -> (tab[0] = find(detail(a).getChildFragmentManager().getFragments())) != null
                && tab[0].getView() != null && list(tab[0]).getAdapter().getItemCount() > 0);
        return tab[0];
    }

    static TabRateCandidateFragment find(List<Fragment> fragments) {
        // Returns the first match in manager order, or null; openTab treats null as "keep
        // polling".
        for (Fragment f : fragments) if (f instanceof TabRateCandidateFragment) return (TabRateCandidateFragment) f;
        return null;
    }

    public static RecyclerView list(TabRateCandidateFragment f) {
        // Needs the fragment's view; with no view this throws a NullPointerException.
        return f.getView().findViewById(R.id.rcvData);
    }

    /** The texts the list shows now. */
    public static List<String> shown(TabRateCandidateFragment f) {
        // Lays the tree out first, because a RecyclerView creates child views only for rows that
        // have been laid out after the data changed.
        layout(f.getView());
        List<String> out = new ArrayList<>();
        // Only the list is walked, so header texts such as tvRecipient never appear in the result.
        collect(list(f), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        // Only the view's own visibility is checked, and the walk goes on into hidden groups. A
        // visible TextView under a GONE parent is therefore still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks an item of the popup shown last. */
    public static void choose(String item) {
        // topWindow gives the content of the window shown last; it is laid out so that withText
        // can find its rows.
        View content = topWindow();
        layout(content);
        View row = withText(content, item);
        // The message is the item itself, so a failure names the missing text.
        assertNotNull(item, row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Runs the work the click posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void evaluationsPerRecruitmentFilteredAllCompletedWaiting() {
        FragmentActivity[] a = new FragmentActivity[1];
        TabRateCandidateFragment f = openTab(a);
        // The quick-rate entry shows this resource text, so the expected value follows the app's
        // language.
        String quick = a[0].getString(R.string.rate_fast_title);
        List<String> all = shown(f);
        assertEquals("Lập trình viên Android", ((TextView) f.getView().findViewById(R.id.tvRecipient)).getText().toString());
        assertTrue(all.toString(), all.containsAll(List.of("Phiếu phỏng vấn kỹ thuật", "Phiếu đánh giá thái độ", quick,
                "Ứng viên nhanh nhẹn, đạt vòng hồ sơ", "Còn rụt rè khi trao đổi")));

        // completed: the quick rate and the done evaluations, no request or draft
        filter(f, a[0].getString(R.string.completed), () -> !shown(f).contains("Phiếu phỏng vấn kỹ thuật") || shown(f).size() < all.size());
        List<String> done = shown(f);
        assertTrue(done.toString(), done.containsAll(List.of(quick, "Còn rụt rè khi trao đổi")));
        // waiting: the request and the draft of the interview form only
        filter(f, a[0].getString(R.string.awaiting_evaluation), () -> !shown(f).contains(quick));
        List<String> waiting = shown(f);
        assertTrue(waiting.toString(), waiting.contains("Phiếu phỏng vấn kỹ thuật"));
        assertFalse(waiting.toString(), waiting.contains("Phiếu đánh giá thái độ"));
        // Under this filter the count label shows the filter's own name rather than a number.
        assertEquals(a[0].getString(R.string.awaiting_evaluation), ((TextView) f.getView().findViewById(R.id.tvTotalCount)).getText().toString());

        // all again, then the other recruitment of the candidate
        filter(f, a[0].getString(R.string.tab_rate_all), () -> shown(f).contains(quick));
        // The recipient header opens a popup of the candidate's recruitments, and choose() picks
        // one from it.
        f.getView().findViewById(R.id.lnRecipient).performClick();
        choose("Nhân viên kinh doanh");
        // This text belongs only to the other recruitment, so seeing it proves the reload
        // finished. The next line checks the first recruitment's text is gone.
        TestServer.await(() -> shown(f).contains("Chưa có kinh nghiệm bán hàng"));
        assertFalse(shown(f).contains("Ứng viên nhanh nhẹn, đạt vòng hồ sơ"));
        assertEquals("Nhân viên kinh doanh", ((TextView) f.getView().findViewById(R.id.tvRecipient)).getText().toString());
    }

    @Test
    public void quickRateAsksForAChoiceThenSavesAndTheTabReloads() {
        FragmentActivity[] a = new FragmentActivity[1];
        TabRateCandidateFragment f = openTab(a);
        TextView header = a[0].findViewById(R.id.tvRate);
        // two of its evaluations carry a score
        assertEquals(a[0].getString(R.string.total_evaluated_template, 2), header.getText().toString());
        a[0].findViewById(R.id.fabDanhGiaNhanh).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is looked up by its simple class name used as a tag, in the manager that holds
        // the detail fragment.
        Fragment sheet = detail(a[0]).getParentFragmentManager().findFragmentByTag(
                vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment.class.getSimpleName());
        View v = sheet.getView();
        ((TextView) v.findViewById(R.id.edInputRate)).setText("Phỏng vấn nhanh: tự tin, cần thêm kinh nghiệm");
        v.findViewById(R.id.btnSendRate).performClick();
        ShadowLooper.idleMainLooper();
        // neither pass nor fail chosen: refused
        assertEquals(a[0].getString(R.string.rate_fast_please_choose_rate), toast());
        // Tapping lnActive supplies the pass/fail choice, so the second send is accepted.
        v.findViewById(R.id.lnActive).performClick();
        ShadowLooper.idleMainLooper();
        v.findViewById(R.id.btnSendRate).performClick();
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> shown(f).contains("Phỏng vấn nhanh: tự tin, cần thêm kinh nghiệm"));
        // Right after saving, the sheet may be removing, may have lost its view, or may be
        // detached; any of the three counts as closed.
        assertTrue(sheet.isRemoving() || sheet.getView() == null || !sheet.isAdded());
        // The header is polled, because its count changes only after the tab reloads.
        TestServer.await(() -> header.getText().toString().equals(a[0].getString(R.string.total_evaluated_template, 3)));
    }

    @Test
    public void deleteADraftAfterConfirming() {
        FragmentActivity[] a = new FragmentActivity[1];
        TabRateCandidateFragment f = openTab(a);
        // View type 3 marks a draft row, as row()'s comment lists.
        View draft = row(f, 3);
        assertNotNull(draft);
        draft.findViewById(R.id.ivMore).performClick();
        choose(a[0].getString(R.string.delete));
        accept(f);
        // Polls until no draft row is laid out, meaning the delete reached the list.
        TestServer.await(() -> row(f, 3) == null);
        // Deleting the draft keeps the interview form's other entries.
        assertTrue(shown(f).contains("Phiếu phỏng vấn kỹ thuật"));
    }

    @Test
    public void writeTheRoundConclusionThenDeleteIt() {
        FragmentActivity[] a = new FragmentActivity[1];
        TabRateCandidateFragment f = openTab(a);
        // the interview form has evaluations but no conclusion yet
        row(f, -999).findViewById(R.id.btnGeneralConclusion).performClick();
        ShadowLooper.idleMainLooper();
        Fragment c = find(a[0].getSupportFragmentManager(), vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion.ConclusionFragment.class);
        ((TextView) c.getView().findViewById(R.id.edInputRate)).setText("Đạt vòng phỏng vấn kỹ thuật");
        c.getView().findViewById(R.id.lnActive).performClick();
        c.getView().findViewById(R.id.btnSendRate).performClick();
        TestServer.await(() -> shown(f).contains("Đạt vòng phỏng vấn kỹ thuật"));
        // Once the conclusion is saved, no placeholder row remains.
        assertEquals(null, row(f, -999));

        // delete the conclusion of the attitude form: its place asks for one again
        View old = null;
        for (int i = 0; i < list(f).getChildCount(); i++) {
            View r = list(f).getChildAt(i);
            // Keeps the last laid-out row containing this conclusion text.
            if (withText(r, "Chưa phù hợp văn hoá nhóm") != null) old = r;
        }
        assertNotNull(old);
        // lnPass on a conclusion row opens the menu that holds Delete.
        old.findViewById(R.id.lnPass).performClick();
        choose(a[0].getString(R.string.delete));
        accept(f);
        TestServer.await(() -> !shown(f).contains("Chưa phù hợp văn hoá nhóm"));
        // After the conclusion is deleted, the placeholder comes back for that form.
        assertNotNull(row(f, -999));
    }

    /**
     * Searches depth-first through each fragment's child manager and returns the first instance of
     * the type. Child managers are asked only of added fragments, because a fragment that is not
     * attached throws when asked for its child manager.
     */
    public static Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x)) return x;
            Fragment in = x.isAdded() ? find(x.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** The first shown row of this view type (3 draft, 11 conclusion, -999 no conclusion yet), or null. */
    public static View row(TabRateCandidateFragment f, int type) {
        // Only laid-out children are searched, so a row of this type that is scrolled out of view
        // gives null.
        layout(f.getView());
        RecyclerView rv = list(f);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A child that is being removed has no adapter position (-1), and the pos >= 0 check
            // skips it.
            int pos = rv.getChildAdapterPosition(rv.getChildAt(i));
            if (pos >= 0 && rv.getAdapter().getItemViewType(pos) == type) return rv.getChildAt(i);
        }
        return null;
    }

    /** Accepts the confirmation dialog the tab shows. */
    static void accept(Fragment f) {
        // Idles first so the dialog posted by the Delete choice is added before the search.
        ShadowLooper.idleMainLooper();
        for (Fragment d : f.getParentFragmentManager().getFragments()) {
            // Looks for the confirmation dialog in the manager that holds the tab, and presses
            // accept on the first one found.
            if (d instanceof vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout) {
                d.getView().findViewById(R.id.tvAccept).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no confirmation");
    }

    /** The latest toast's text, with the app's own layout or a plain one. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // A toast with a custom view is read through the app layout's reader; a plain toast, or
        // none at all, goes to Robolectric's text lookup.
        return t != null && t.getView() != null ? latestToast() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the filter popup, picks the item, then waits on the caller's condition, because the
     * list reloads asynchronously.
     */
    static void filter(TabRateCandidateFragment f, String item, java.util.function.BooleanSupplier changed) {
        f.getView().findViewById(R.id.lnFilter).performClick();
        choose(item);
        TestServer.await(changed);
    }
}
