/*
 * Tests the Recruitment tab against the served seed data: a first page of 20 posts, the rest
 * loaded by scrolling to the end, newest-first order, pull-to-refresh starting over from page one,
 * and the status filter popup with per-status counts. Each test opens Main through
 * RecruitmentTab.open, takes the tab's root view from tab(), and uses TestServer.await to wait
 * until the list's item count matches a number worked out from the served JSON. Expected counts
 * are computed when the test runs, not fixed, because other areas' posts and earlier tests' saves
 * can be in the served lists.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruitment tab: the posts, 20 a page, newest first, with their status filter. */
@RunWith(RobolectricTestRunner.class)
public class RecuitmentFragmentTest {

    /**
     * Returns the root view of the first RecuitmentFragment in the activity's support fragment
     * manager; if none is attached it throws an AssertionError, so a test fails at the lookup and
     * not later on a null view.
     */
    public static View tab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecuitmentFragment) return f.getView();
        }
        throw new AssertionError("no Recruitment tab");
    }

    @Test
    public void browsesPostsPageByPageAndRefreshes() throws Exception {
        MainActivity main = RecruitmentTab.open();
        View tab = tab(main);
        ExtRecyclerView<?, ?> posts = tab.findViewById(R.id.recyclerView);
        // the current posts (statuses 1, 2, 5) as served, other areas' included; our seed alone has 22
        int current = RecruitmentTab.postsOf(1, 2, 5);
        // More than 20 ensures a second page exists, and at most 40 ensures two pages hold every
        // current post, so the single scroll to the end below can reach the full count.
        assertTrue(current > 20 && current <= 40);
        TestServer.await(() -> posts.getItemCount() == 20);
        // The header is the "current" status label followed by the served count in parentheses;
        // with 22 current posts it reads "<label> (22)".
        assertEquals(main.getString(R.string.recruitment_current_type) + " (" + current + ")", RecruitmentTab.text(tab, R.id.tvTotalCount));
        // row() scrolls post 1001 into view first, because only laid-out positions have a view
        // holder to read.
        View ours = RecruitmentTab.row(posts, 1001);
        assertEquals("Lập trình viên Android", RecruitmentTab.text(ours, R.id.tvDivisionName));
        assertEquals("8", RecruitmentTab.text(ours, R.id.tvCandidateTotalAmount));

        // scrolled to the end: the second page follows; newest first over both pages
        posts.rvRecyclerView.scrollBy(0, 100000);
        TestServer.await(() -> posts.getItemCount() == current);
        String newer = null;
        for (RecruitmentItem post : RecruitmentTab.items(posts)) {
            // Posts without a created date are skipped. The dates are compared as strings, so the
            // check matches time order only when every date has the same fixed-width layout.
            if (post.getCreatedDate() == null) continue;
            if (newer != null) assertTrue(post.getCreatedDate() + " after " + newer, post.getCreatedDate().compareTo(newer) <= 0);
            newer = post.getCreatedDate();
        }

        // pulled down: page 1 again
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swSwipeRefreshLayout);
        // SwipeRefreshLayout keeps its refresh listener in a private field, so the test reads it
        // by reflection and calls onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh clears the list at once, before any reply arrives, so the count is 0 right
        // after the call.
        assertEquals(0, posts.getItemCount());
        TestServer.await(() -> posts.getItemCount() > 0);
        // Waiting until the first rows appear is not enough; idling the looper lets the rest of
        // the page land before the test asserts exactly 20.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, posts.getItemCount());
    }

    /** Opens the status filter and taps its row at index; returns the rows' labels. */
    static String[] pickStatus(View tab, int index) {
        // Only the rows laid out as children of the popup's RecyclerView are read, so index must
        // fall among them. After the tap, 300 ms of idling must be enough for the popup to close.
        tab.findViewById(R.id.lnFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rvPopupList);
        String[] labels = new String[rows.getChildCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = RecruitmentTab.text(rows.getChildAt(i), R.id.tvContent);
        rows.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(popup.isShowing());
        return labels;
    }

    @Test
    public void filtersPostsByStatusWithCounts() throws Exception {
        MainActivity main = RecruitmentTab.open();
        View tab = tab(main);
        ExtRecyclerView<?, ?> posts = tab.findViewById(R.id.recyclerView);
        TestServer.await(() -> posts.getItemCount() == 20);

        String[] labels = pickStatus(tab, 5);
        // These labels are in the popup's row order, which matches the counts below: all, current
        // (1, 2 and 5), 1, 2, 5, 3, 4.
        int[] names = {R.string.recruitment_all_type, R.string.recruitment_current_type, R.string.recruitment_public_type,
                R.string.recruitment_private_type, R.string.recruitment_cancel_receipt_type, R.string.recruitment_closed_type,
                R.string.recruitment_draft_type};
        // counts of the served posts per status (the rows' order: all, 1+2+5, 1, 2, 5, 3, 4)
        int[] counts = {RecruitmentTab.served("Recruitments").size(), RecruitmentTab.postsOf(1, 2, 5), RecruitmentTab.postsOf(1),
                RecruitmentTab.postsOf(2), RecruitmentTab.postsOf(5), RecruitmentTab.postsOf(3), RecruitmentTab.postsOf(4)};
        for (int i = 0; i < names.length; i++) assertEquals(main.getString(names[i]) + " (" + counts[i] + ")", labels[i]);
        // Row 5 is status 3. The list must then hold every served post of that status, post 1003
        // among them.
        TestServer.await(() -> posts.getItemCount() == counts[5]);
        assertEquals(labels[5], RecruitmentTab.text(tab, R.id.tvTotalCount));
        assertEquals("Nhân viên kinh doanh", RecruitmentTab.text(RecruitmentTab.row(posts, 1003), R.id.tvDivisionName));

        // the last status (none of our seed's posts): its posts, or the no-data view where none is served
        pickStatus(tab, 6);
        // Row 6 is status 4. When no post has it, the list stays empty and the flMessage view must
        // be visible; otherwise the wait is for the served count.
        TestServer.await(() -> posts.getItemCount() == counts[6] && (counts[6] > 0 || tab.findViewById(R.id.flMessage).getVisibility() == View.VISIBLE));
        assertEquals(labels[6], RecruitmentTab.text(tab, R.id.tvTotalCount));
    }
}
