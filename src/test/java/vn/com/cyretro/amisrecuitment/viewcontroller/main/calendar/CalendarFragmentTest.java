/*
 * Tests the month picker opened from the Calendar tab's list: which days are marked, and how
 * picking a day or the all button restarts that list. The tab, row reading and cleanup come from
 * RecruitmentListByDateFragmentTest's helpers, and closeAll runs after each test. day() finds a
 * day's cell by working out its month's adapter position, scrolling there and forcing a layout so
 * the month's view holder exists. marked() judges a cell by its background and primary-colour
 * text.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.customview.rangedate.CalendarPickerView;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.closeAll;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.gray;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.openCalendarTab;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.row;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.text;

/** The month calendar of the Calendar tab (seed: An's schedules on days -3, -1, 0, 1, 2, 4, 6 from today). */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @After
    public void end() {
        closeAll();
    }

    /**
     * Tapping the calendar icon opens CalendarFragment as the activity's current fragment; idling
     * lets that transaction run first.
     */
    private static CalendarFragment openCalendar(RecruitmentListByDateFragment list) {
        list.getView().findViewById(R.id.icCalendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CalendarFragment) ((BaseActivity) list.getActivity()).getCurrentFragment();
    }

    /** The cell of a day in the picker (its month scrolled into view). */
    private static TextView day(CalendarPickerView picker, LocalDate date) {
        // the picker starts at the month seven years back
        int position = (int) ChronoUnit.MONTHS.between(LocalDate.now().minusYears(7).withDayOfMonth(1), date.withDayOfMonth(1));
        picker.scrollToPosition(position);
        // A forced 480×800 measure and layout, so the recycler binds the scrolled-to month;
        // without it no holder exists at that position.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder month = picker.findViewHolderForAdapterPosition(position);
        // Takes the first clickable text view showing the day number, so a number shown as
        // non-clickable text is skipped.
        TextView cell = find((ViewGroup) month.itemView, String.valueOf(date.getDayOfMonth()));
        // The month's header ends with a space and the year, which confirms the position landed on
        // the right year.
        assertTrue(((TextView) ((ViewGroup) month.itemView).getChildAt(0)).getText().toString().endsWith(" " + date.getYear()));
        return cell;
    }

    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewGroup) {
                TextView found = find((ViewGroup) v, text);
                if (found != null) return found;
            } else if (v instanceof TextView && v.isClickable() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    private static boolean marked(TextView cell) {
        // Counts as marked only with both a background and text in the primary colour.
        return cell.getBackground() != null && cell.getCurrentTextColor() == ContextCompat.getColor(cell.getContext(), R.color.colorPrimary);
    }

    private static String ddMMyyyy(LocalDate d) {
        // Zero-padded day and month: day 5 of month 3 gives 05/03/ followed by the year.
        return String.format("%02d/%02d/%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear());
    }

    @Test
    public void pickingADayStartsTheListThereAndAllReturnsToToday() {
        RecruitmentListByDateFragment list = openCalendarTab();
        RecyclerView rows = list.getView().findViewById(R.id.rvData);
        // The first page of the list holds 20 rows.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        LocalDate today = LocalDate.now();

        CalendarFragment calendar = openCalendar(list);
        CalendarPickerView picker = calendar.getView().findViewById(R.id.calendarView);
        // days from today on that hold a schedule are marked once the year's days arrive; others, and past days, not
        TestServer.await(() -> today.plusDays(1).getYear() != today.getYear() || marked(day(picker, today.plusDays(1))));
        for (int d : new int[]{1, 2, 4, 6}) {
            if (today.plusDays(d).getYear() == today.getYear()) assertTrue("day +" + d, marked(day(picker, today.plusDays(d))));
        }
        // Day +3 has no schedule, and day -3 is in the past, so neither is marked even though -3
        // has a schedule.
        assertFalse(marked(day(picker, today.plusDays(3))));
        assertFalse(marked(day(picker, today.minusDays(3))));

        // a past day: the list starts there, its rows gray
        day(picker, today.minusDays(3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        View first = row(rows, 0);
        assertEquals("Phạm Thu Hà", text(first, R.id.tvName));
        assertEquals(ddMMyyyy(today.minusDays(3)), text(first, R.id.tvDate));
        assertTrue(gray(first));
        assertFalse(((BaseActivity) list.getActivity()).getCurrentFragment() instanceof CalendarFragment);

        // a day with none: the list starts at the next day that has some (+3 -> +4)
        calendar = openCalendar(list);
        // Day +3 has no schedule, so the list starts at +4 and holds 8 rows.
        day(calendar.getView().findViewById(R.id.calendarView), today.plusDays(3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals(ddMMyyyy(today.plusDays(4)), text(row(rows, 0), R.id.tvDate));

        // "all" closes the calendar and lists from today again
        calendar = openCalendar(list);
        // The calendar's own icon acts as the all button, closing it and listing 20 rows from
        // today again.
        calendar.getView().findViewById(R.id.icCalendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("Đỗ Văn Nam", text(row(rows, 0), R.id.tvName));
        assertFalse(((BaseActivity) list.getActivity()).getCurrentFragment() instanceof CalendarFragment);
    }
}
