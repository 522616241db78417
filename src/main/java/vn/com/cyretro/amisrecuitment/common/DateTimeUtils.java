package vn.com.cyretro.amisrecuitment.common;

import android.content.Context;

import org.joda.time.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chuyển đổi ngày giờ giữa chuỗi của server (ISO 8601) và Date/chuỗi hiển thị.
 */
public class DateTimeUtils {

    /**
     * Đổi chuỗi ngày của server sang chuỗi theo pattern (theo ngôn ngữ máy). "" khi không đọc được.
     */
    public static String convertDateTime(String serverDate, String pattern) {
        try {
            DateTime dateTime = getDateFromString(serverDate);
            if (dateTime == null) {
                return "";
            }
            return convertDateToString(dateTime.toDate(), pattern);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Định dạng Date theo pattern với locale hiện tại. "" khi date null.
     */
    public static String convertDateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Định dạng Date để gửi lên server: không phụ thuộc ngôn ngữ máy.
     */
    public static String convertServerTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Đọc chuỗi theo pattern; nếu không khớp thì thử dạng ISO 8601, cuối cùng trả về defaultDate.
     */
    public static Date convertStringToDate(String pattern, String text, Date defaultDate) {
        if (MISACommon.isNullOrEmpty(text)) {
            return defaultDate;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            DateTime dateTime = getDateFromString(text);
            return dateTime != null ? dateTime.toDate() : defaultDate;
        }
    }

    /**
     * Đọc chuỗi ISO 8601 của server (có hoặc không có múi giờ). Null khi không đọc được.
     */
    public static DateTime getDateFromString(String serverDate) {
        if (MISACommon.isNullOrEmpty(serverDate)) {
            return null;
        }
        try {
            return new DateTime(serverDate.trim());
        } catch (IllegalArgumentException e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    public static Date getDateFromString(String text, String pattern) {
        return convertStringToDate(pattern, text, null);
    }

    /**
     * Nhãn thời gian tương đối (vd: 5 phút trước) cho chuỗi ngày của server.
     */
    public static String getTimeAgoLabel(Context context, String serverDate) {
        DateTime dateTime = getDateFromString(serverDate);
        if (dateTime == null) {
            return "";
        }
        return DateTimeHelper.getTimePost(dateTime.toDate(), context);
    }

    /**
     * Thứ trong tuần của buổi phỏng vấn, vd: "Thứ hai".
     */
    public static String getTimeInterview(Context context, String startTime) {
        DateTime dateTime = getDateFromString(startTime);
        if (dateTime == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime.toDate());
        return context.getString(CommonEnum.WeekDayEnum.getStrWeekDay(calendar.get(Calendar.DAY_OF_WEEK)));
    }
}
