package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Calendar tab from the app's start against the stand-in's schedules (seed: InterviewSchedules, user An). */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentListByDateFragmentTest {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts an activity (visible); closeAll ends it after the test. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        started.add(c);
        return c.get();
    }

    /** Ends the activities started (their EventBus subscribers with them). */
    public static void closeAll() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    @After
    public void end() {
        closeAll();
    }

    /** Signs An in, starts the app (Splash -> Main), taps the Calendar tab and returns its list screen. */
    public static RecruitmentListByDateFragment openCalendarTab() {
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        CustomBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        bottomBar.findViewHolderForAdapterPosition(CustomBottomNavigation.CALENDAR_INDEX).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitmentListByDateFragment && f.isVisible()) return (RecruitmentListByDateFragment) f;
        }
        throw new AssertionError("Calendar tab not shown");
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static boolean gray(View row) {
        // bg_gray_radius, bg_white_radius
        return ((GradientDrawable) row.findViewById(R.id.lnContent).getBackground()).getColor().getDefaultColor() == 0xFFEEEEEE;
    }

    /** Binds row i of the list (scrolling to it) and returns its view. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void listsTheUsersSchedulesFromTodayByDayAndLoadsTheNextPage() {
        RecruitmentListByDateFragment fragment = openCalendarTab();
        RecyclerView list = fragment.getView().findViewById(R.id.rvData);
        // 22 of An's schedules start today or later: the first page holds 20
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // rows by start time from today; a row that has started is gray (as the clock stands), a later one white
        View first = row(list, 0);
        assertEquals("Đỗ Văn Nam", text(first, R.id.tvName));
        assertEquals("07:30 - 08:00", text(first, R.id.tvTime));
        assertEquals(fragment.getString(R.string.calendar_video_call), text(first, R.id.tvTypeInterview));
        assertEquals("Lập trình viên Android", text(first, R.id.tvPosition));
        assertEquals(DateTime.now().getMillisOfDay() > 7.5 * 3600_000, gray(first));
        // the day shows on the first row of each day only
        assertEquals(LocalDate.now().toString().replaceAll("(\\d+)-(\\d+)-(\\d+)", "$3/$2/$1"), text(first, R.id.tvDate));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvDate).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvDate).getVisibility());
        View tomorrow = row(list, 4);
        assertEquals(View.VISIBLE, tomorrow.findViewById(R.id.tvDate).getVisibility());
        assertEquals("Vũ Ngọc Lan", text(tomorrow, R.id.tvName));
        assertEquals(fragment.getString(R.string.examination), text(tomorrow, R.id.tvTypeInterview));
        assertFalse(gray(tomorrow));

        // the tab badge counts the days from today on that hold a schedule (seed: today, +1, +2, +4, +6) in this year
        int days = 0;
        for (int d : new int[]{0, 1, 2, 4, 6}) days += LocalDate.now().plusDays(d).getYear() == LocalDate.now().getYear() ? 1 : 0;
        CustomBottomNavigation bottomBar = fragment.getActivity().findViewById(R.id.bottomBar);
        int expected = days;
        TestServer.await(() -> bottomBar.getAdapter().getItem(CustomBottomNavigation.CALENDAR_INDEX).getCount() == expected);

        // scrolling near the end asks for the rest: the 2 left, the same day as the last row, under its header
        list.scrollToPosition(19);
        TestServer.await(() -> list.getAdapter().getItemCount() == 22);
        View last = row(list, 21);
        assertEquals("Ngô Thanh Tâm", text(last, R.id.tvName));
        assertEquals(View.GONE, last.findViewById(R.id.tvDate).getVisibility());
        assertEquals(View.VISIBLE, row(list, 18).findViewById(R.id.tvDate).getVisibility());
    }

    @Test
    public void pullToRefreshAfterPickingADayReloadsThatDay() throws Exception {
        RecruitmentListByDateFragment fragment = openCalendarTab();
        RecyclerView list = fragment.getView().findViewById(R.id.rvData);
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // today picked in the calendar: the same first page
        fragment.iCallback.onDateSelected(Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()));
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // pulled down: the picked day again, from its first schedule
        SwipeRefreshLayout swipe = fragment.swSwipeRefreshLayout;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // the permissions that come first rebuild the tabs, so the list is looked up again
        TestServer.await(() -> fragment.swSwipeRefreshLayout != swipe && !fragment.swSwipeRefreshLayout.isRefreshing());
        AppFlow.pass(500);
        View first = row(fragment.getView().findViewById(R.id.rvData), 0);
        assertEquals("Đỗ Văn Nam", text(first, R.id.tvName));
        assertEquals("07:30 - 08:00", text(first, R.id.tvTime));
    }
}
