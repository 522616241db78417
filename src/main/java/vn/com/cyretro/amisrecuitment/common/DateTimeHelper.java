/*
 * Turns a time-filter choice into an inclusive calendar range, and turns a date into a relative
 * posting label. getTimeRangeFilter starts both ends at today's midnight, moves them according to
 * the filter using the private startOfDay and setMonthRange helpers, stretches the end to the last
 * millisecond of its day, and hands both Calendars to the callback. getTimePost measures elapsed
 * time, formats it through localized string resources, and falls back to a formatted date once a
 * year has passed.
 */
package vn.com.cyretro.amisrecuitment.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.amisrecuitment.enums.ETimeFilter;

/**
 * Tính khoảng thời gian lọc và nhãn thời gian đăng.
 */
public class DateTimeHelper {

    /**
     * Nhận khoảng thời gian [fromDate, toDate] đã tính
     */
    public interface ITimeRangeCallback {
        void onTimeRange(Calendar fromDate, Calendar toDate);
    }

    /**
     * Tính khoảng thời gian của bộ lọc (tuần bắt đầu thứ hai). CUSTOM/null không có khoảng nên không gọi callback.
     */
    public static void getTimeRangeFilter(ETimeFilter timeFilter, ITimeRangeCallback callback) {
        if (timeFilter == null || callback == null || timeFilter == ETimeFilter.CUSTOM) {
            return;
        }
        // Both ends begin at today's midnight in the default time zone, so TODAY needs no further
        // change and the day-count filters only have to move from.
        Calendar from = startOfDay(Calendar.getInstance());
        Calendar to = startOfDay(Calendar.getInstance());
        // This is computed from the current month before any case changes from; for August (month
        // 7) it gives 7 / 3 * 3 = 6, which is July.
        int quarterStartMonth = (from.get(Calendar.MONTH) / 3) * 3;
        switch (timeFilter) {
            case TODAY:
                break;
            case LAST_DAY:
                from.add(Calendar.DAY_OF_MONTH, -1);
                to.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case THIS_WEEK:
            case LAST_WEEK:
                // Số ngày từ thứ hai đến hôm nay
                int fromMonday = (from.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                // Calendar.SUNDAY is 1 and MONDAY is 2, so a Wednesday (4) gives (4 + 5) % 7 = 2
                // days back and a Sunday gives 6; LAST_WEEK steps back a further seven days.
                from.add(Calendar.DAY_OF_MONTH, -fromMonday - (timeFilter == ETimeFilter.LAST_WEEK ? 7 : 0));
                // to copies the adjusted Monday and then adds six days, so the range ends on
                // Sunday.
                to.setTimeInMillis(from.getTimeInMillis());
                to.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case THIS_MONTH:
            case LAST_MONTH:
                // The day is set to 1 before any month change, so a 31st cannot roll over into the
                // following month when the target month is shorter.
                from.set(Calendar.DAY_OF_MONTH, 1);
                if (timeFilter == ETimeFilter.LAST_MONTH) {
                    from.add(Calendar.MONTH, -1);
                }
                setMonthRange(from, to, 1);
                break;
            case THIS_QUARTER:
            case LAST_QUARTER:
                from.set(Calendar.DAY_OF_MONTH, 1);
                from.set(Calendar.MONTH, quarterStartMonth);
                if (timeFilter == ETimeFilter.LAST_QUARTER) {
                    from.add(Calendar.MONTH, -3);
                }
                setMonthRange(from, to, 3);
                break;
            case QUARTER_1:
            case QUARTER_2:
            case QUARTER_3:
            case QUARTER_4:
                from.set(Calendar.DAY_OF_MONTH, 1);
                // The offset from QUARTER_1 times three gives the quarter's first month, for
                // example month 6 for a code two after QUARTER_1.
                from.set(Calendar.MONTH, (timeFilter.codeInt - ETimeFilter.QUARTER_1.codeInt) * 3);
                setMonthRange(from, to, 3);
                break;
            case THIS_YEAR:
            case LAST_YEAR:
                from.set(Calendar.DAY_OF_YEAR, 1);
                if (timeFilter == ETimeFilter.LAST_YEAR) {
                    from.add(Calendar.YEAR, -1);
                }
                setMonthRange(from, to, 12);
                break;
            case LAST_7_DAYS:
                // Today counts as one of the days, so going six days back spans seven calendar
                // days; LAST_30_DAYS uses 29 for the same reason.
                from.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case LAST_30_DAYS:
                from.add(Calendar.DAY_OF_MONTH, -29);
                break;
            default:
                // Các tháng trong năm hiện tại: JANUARY (8) .. DECEMBER (19)
                from.set(Calendar.DAY_OF_MONTH, 1);
                // The offset from JANUARY's code is the zero-based Calendar month within the
                // current year.
                from.set(Calendar.MONTH, timeFilter.codeInt - ETimeFilter.JANUARY.codeInt);
                setMonthRange(from, to, 1);
                break;
        }
        // Hết ngày cuối
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        to.set(Calendar.MILLISECOND, 999);
        // from stays at midnight and to ends at 23:59:59.999, so both end days lie wholly inside
        // the range.
        callback.onTimeRange(from, to);
    }

    /**
     * Nhãn thời gian đăng: phút/giờ/ngày/tuần/tháng trước, quá một năm thì hiện ngày.
     */
    public static String getTimePost(Date date, Context context) {
        if (date == null || context == null) {
            return "";
        }
        // A date in the future clamps to zero minutes. Integer division truncates, so 90 minutes
        // shows one hour, 10 days one week, 45 days one month, and 400 days the formatted date.
        long minutes = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 60000L);
        long days = minutes / (60 * 24);
        if (minutes < 60) {
            // Anything under one minute still reads as one minute rather than zero.
            return context.getString(CommonEnum.TimePost.MinutesAgo.getText(), Math.max(1, minutes));
        } else if (minutes < 60 * 24) {
            return context.getString(CommonEnum.TimePost.HoursAgo.getText(), minutes / 60);
        } else if (days < 7) {
            return context.getString(CommonEnum.TimePost.DaysAgo.getText(), days);
        } else if (days < 30) {
            return context.getString(CommonEnum.TimePost.WeeksAgo.getText(), days / 7);
        } else if (days < 365) {
            return context.getString(CommonEnum.TimePost.MonthsAgo.getText(), days / 30);
        }
        return DateTimeUtils.convertDateToString(date, AmisConstant.DateFormat.DAY_MONTH_YEAR);
    }

    /**
     * Changes the passed Calendar in place and returns that same object.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * to = ngày cuối của khoảng monthCount tháng bắt đầu từ from (from là ngày 1).
     */
    private static void setMonthRange(Calendar from, Calendar to, int monthCount) {
        // The last day is from plus monthCount months minus one day: from 1 February of a leap
        // year with 1 gives 29 February, and from 1 January with 3 gives 31 March.
        to.setTimeInMillis(from.getTimeInMillis());
        to.add(Calendar.MONTH, monthCount);
        to.add(Calendar.DAY_OF_MONTH, -1);
    }
}
