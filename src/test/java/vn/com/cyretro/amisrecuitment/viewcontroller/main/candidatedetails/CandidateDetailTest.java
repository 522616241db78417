/*
 * Tests the candidate detail screen under Robolectric and supplies the static helpers the other
 * candidate tests import. start and open launch the screen the way the lists do, then block on
 * TestServer.await until the header, the tab adapter and the history rows are filled, or until the
 * screen finishes. detail, profile and badge reach into the resulting fragment. withText, layout,
 * topWindow and chooseMore find and tap views in popups and dialogs that sit outside the
 * activity's view tree. The tests cover the header and badges, the menu of each tab, tab
 * selection, copying the link, deleting and an unknown id.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The candidate screen against the stand-in server, opened as the candidate lists open it (seed: stubs/backend/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class CandidateDetailTest {

    @Before
    public void signIn() {
        TestServer.signIn("an.nguyen@example.com", "An@123456");
    }

    /** Starts the screen from a plain activity, as the lists do, and builds what it started. */
    public static FragmentActivity start(Bundle args, Class<? extends Fragment> screen) {
        // a click debounced in an earlier test is not left pending into this one
        try {
            // DebouncingOnClickListener keeps a static enabled flag that turns off on a click and
            // back on only when the main looper runs its reset; it is shared across tests, so it
            // is forced true by reflection.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test at once.
            throw new AssertionError(e);
        }
        // A bare Activity acts as the launcher; its shadow records the intent that
        // AloneFragmentActivity builds, and that intent is set up and made visible as the screen
        // under test.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AloneFragmentActivity.with(from).parameters(args).start(screen);
        return Robolectric.buildActivity(AloneFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps a candidate the way the lists do (id, name, recruitment) and waits for its detail. */
    public static FragmentActivity open(int id, String name, int recruitmentId, int tab) {
        Candidate c = new Candidate();
        c.setCandidateID(id);
        c.setCandidateName(name);
        c.setRecruitmentID(recruitmentId);
        return open(c, tab);
    }

    /** Opens a candidate as a list holding more of it (the search list passes whole candidates). */
    public static FragmentActivity open(Candidate c, int tab) {
        FragmentActivity a = start(CandidateDetailFragment.newBundle(c, null, tab), CandidateDetailFragment.class);
        // Since && binds tighter than ||, this is either a finished activity or all three of
        // rating text, pager adapter and at least one history row; an unknown candidate finishes
        // instead, so callers check isFinishing themselves.
        TestServer.await(() -> a.isFinishing() || ((TextView) a.findViewById(R.id.tvRate)).getText().length() > 0
                && detail(a).adapter != null && ((ViewGroup) a.findViewById(R.id.rvHistory)).getChildCount() > 0);
        return a;
    }

    public static CandidateDetailFragment detail(FragmentActivity a) {
        // The fragment is looked up by its class's simple name as the tag, so this gives null
        // until a fragment with that tag has been added.
        return (CandidateDetailFragment) a.getSupportFragmentManager().findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
    }

    public static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment profile(FragmentActivity a) {
        // Page 0 of the pager adapter is the profile tab.
        return (vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment) detail(a).adapter.getItem(0);
    }

    static String badge(CandidateDetailFragment f, int tab) {
        // views holds each tab's custom view in tab order; a badge that is not visible counts as
        // the empty string.
        TextView b = f.adapter.views.get(tab).findViewById(R.id.tvBadge);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    static void clickMenuButton(FloatingActionsMenu menu) {
        // The menu's last child is taken as its main button.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
    }

    public static String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        // Toasts here carry a custom view, so the text is read from its tvMessage; the result is
        // null when no toast has been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** The first view under root showing this text. */
    public static View withText(View root, String text) {
        // Depth-first and pre-order, so the first match in child order wins; contentEquals
        // compares the CharSequence, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Null when nothing under root matches, which callers turn into an assertion failure.
        return null;
    }

    /** Lays out a detached view tree (popups, sheets), so its lists make their rows. */
    public static void layout(View v) {
        // Width is exactly 1080 pixels and height at most 3000, so lists inside size themselves
        // and bind their rows; rows below that height may stay unbound.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Test
    public void openShowsHeaderRatingBadgesAndTheMenuOfEachTab() {
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 0);
        CandidateDetailFragment f = detail(a);
        // Badges and rating fill in asynchronously after open returns, so both are awaited.
        TestServer.await(() -> badge(f, 1).length() > 0 && ((TextView) a.findViewById(R.id.tvRate)).getText().length() > 0);
        assertEquals("Phạm Thu Hà", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        // two evaluations (4 and 3), two e-mails and one comment
        assertEquals(3.5f, ((MaterialRatingBar) a.findViewById(R.id.rbRating)).getRating(), 0.01);
        assertEquals(a.getString(R.string.total_evaluated_template, 2), ((TextView) a.findViewById(R.id.tvRate)).getText().toString());
        // Badges by tab: 1 counts e-mails, 2 evaluations and 3 comments.
        assertEquals("2", badge(f, 1));
        assertEquals("2", badge(f, 2));
        assertEquals("1", badge(f, 3));
        assertEquals(4, f.tabLayout.getTabCount());

        // profile tab: the main button opens the action menu over its overlay
        clickMenuButton(f.fabOther);
        // flFragment is the overlay shown while the menu is expanded; choosing an action hides it
        // again.
        assertEquals(View.VISIBLE, f.flFragment.getVisibility());
        assertEquals(View.VISIBLE, f.menuFloatButton.getChildAt(0).getVisibility());
        a.findViewById(R.id.fabGuiEmail).performClick();
        assertEquals(View.INVISIBLE, f.flFragment.getVisibility());
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(TypingEmailActivity.class.getName(), mail.getComponent().getClassName());
        // The candidate reaches the e-mail screen as JSON in the PASS_CANDIDATE extra.
        assertTrue(mail.getStringExtra("PASS_CANDIDATE").contains("\"CandidateID\":1001"));

        // e-mail tab: the main button writes an e-mail at once
        f.vpContent.setCurrentItem(1);
        clickMenuButton(f.fabOther);
        assertEquals(TypingEmailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // back closes the screen (clicks are debounced until the looper runs)
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        a.findViewById(R.id.ivBack).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownCandidateShowsTheMessageAndCloses() {
        // Id 999 is not seeded, so the load fails and open returns once the activity finishes.
        FragmentActivity a = open(999, "?", 0, 0);
        TestServer.await(a::isFinishing);
        assertEquals(a.getString(R.string.error_candidate_detail_fail), latestToast());
    }

    @Test
    public void tabsSwitchAndAPushOpensItsTab() {
        // a notification opens the evaluations tab
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 2);
        CandidateDetailFragment f = detail(a);
        assertEquals(2, f.vpContent.getCurrentItem());
        // reSetTabIndex both stores the index and selects the matching tab.
        f.reSetTabIndex(3);
        assertEquals(3, f.currentTabIndex);
        assertEquals(3, f.tabLayout.getSelectedTabPosition());
        f.tabLayout.getTabAt(1).select();
        // Selecting a tab moves the pager to the same page.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vpContent)).getCurrentItem());
        assertEquals(View.VISIBLE, f.fabOther.getVisibility());
        // an index past the four tabs falls back to the profile
        FragmentActivity b = open(1001, "Phạm Thu Hà", 101, 7);
        // Index 7 is out of range for the four tabs.
        assertEquals(0, detail(b).vpContent.getCurrentItem());
    }

    @Test
    public void copyLinkPutsTheCandidateAddressOnTheClipboard() {
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 0);
        chooseMore(a, a.getString(R.string.copy_url));
        ClipboardManager clip = a.getSystemService(ClipboardManager.class);
        // The copied link is the service base, then /recruit/candidates?id=, then the candidate
        // id.
        assertEquals(MisaService.Service + "/recruit/candidates?id=1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy_success), latestToast());
    }

    @Test
    public void deleteAsksThenRemovesTheCandidate() {
        FragmentActivity a = open(1007, "Lý Thanh Tâm", 102, 0);
        chooseMore(a, a.getString(R.string.delete_candidate));
        // Delete first shows a confirmation dialog; accepting it sends the request.
        DialogLogoutHolder.accept(a);
        TestServer.await(a::isFinishing);
        assertEquals(a.getString(R.string.delete_candidate_success), latestToast());
        // the candidate is gone from the server
        FragmentActivity again = open(1007, "Lý Thanh Tâm", 102, 0);
        // Opening a deleted id fails like an unknown one, so the screen finishing shows the
        // candidate was removed.
        TestServer.await(again::isFinishing);
    }

    /** Opens the header's ⋯ popup and taps an item. */
    public static void chooseMore(FragmentActivity a, String item) {
        // The popup opens in its own window, so it is found through topWindow rather than the
        // activity.
        a.findViewById(R.id.ivMore).performClick();
        View content = topWindow();
        layout(content);
        View row = withText(content, item);
        assertNotNull(row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Runs the posted work from the click, including the debounce reset.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The view of the window shown last (a popup). */
    @SuppressWarnings("unchecked")
    public static View topWindow() {
        try {
            // A popup is not part of the activity's view tree, so the window manager's global list
            // of root views is read by reflection, and its last entry is the window added most
            // recently.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> all = (java.util.List<View>) views.get(global.getMethod("getInstance").invoke(null));
            return all.get(all.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Finds the last DialogLogout in the detail's parent fragment manager, checks that it asks to
     * confirm deleting the candidate, then taps accept.
     */
    static final class DialogLogoutHolder {
        static void accept(FragmentActivity a) {
            Fragment d = null;
            for (Fragment fr : detail(a).getParentFragmentManager().getFragments()) {
                if (fr instanceof vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout) d = fr;
            }
            assertNotNull(d);
            assertEquals(a.getString(R.string.confirm_delete_candidate), ((TextView) d.getView().findViewById(R.id.tvMessage)).getText().toString());
            d.getView().findViewById(R.id.tvAccept).performClick();
        }
    }
}
