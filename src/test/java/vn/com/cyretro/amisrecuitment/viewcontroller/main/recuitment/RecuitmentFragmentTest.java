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
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Recruitment tab: the posts, 20 a page, newest first, with their status filter. */
@RunWith(RobolectricTestRunner.class)
public class RecuitmentFragmentTest {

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
        TestServer.await(() -> posts.getItemCount() == 20);
        assertEquals(main.getString(R.string.recruitment_current_type) + " (28)", RecruitmentTab.text(tab, R.id.tvTotalCount));
        View first = posts.rvRecyclerView.getChildAt(0);
        assertEquals("Lập trình viên Android", RecruitmentTab.text(first, R.id.tvDivisionName));
        assertEquals("8", RecruitmentTab.text(first, R.id.tvCandidateTotalAmount));

        // scrolled to the end: the second page follows
        posts.rvRecyclerView.scrollBy(0, 100000);
        TestServer.await(() -> posts.getItemCount() == 28);

        // pulled down: page 1 again
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swSwipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(0, posts.getItemCount());
        TestServer.await(() -> posts.getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, posts.getItemCount());
    }

    /** Opens the status filter and taps its row at index; returns the rows' labels. */
    static String[] pickStatus(View tab, int index) {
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
        int[] names = {R.string.recruitment_all_type, R.string.recruitment_current_type, R.string.recruitment_public_type,
                R.string.recruitment_private_type, R.string.recruitment_cancel_receipt_type, R.string.recruitment_closed_type,
                R.string.recruitment_draft_type};
        int[] counts = {32, 28, 18, 6, 4, 3, 1};
        for (int i = 0; i < names.length; i++) assertEquals(main.getString(names[i]) + " (" + counts[i] + ")", labels[i]);
        TestServer.await(() -> posts.getItemCount() == 3);
        assertEquals(labels[5], RecruitmentTab.text(tab, R.id.tvTotalCount));
        assertEquals("Nhân viên kinh doanh", RecruitmentTab.text(posts.rvRecyclerView.getChildAt(0), R.id.tvDivisionName));

        pickStatus(tab, 6);
        TestServer.await(() -> posts.getItemCount() == 1);
        assertEquals(labels[6], RecruitmentTab.text(tab, R.id.tvTotalCount));
        assertEquals("Trưởng nhóm kỹ thuật", RecruitmentTab.text(posts.rvRecyclerView.getChildAt(0), R.id.tvDivisionName));
    }
}
