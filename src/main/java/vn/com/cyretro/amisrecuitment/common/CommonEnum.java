/*
 * Groups the app's enumerations; each constant carries a code in a field that getValue() returns,
 * an int everywhere except DateDisplaySettingEnum, which uses a String. Static lookups such as
 * getEditMode or getWeekDay turn a code back into a constant and fall back to a default for
 * unknown codes. Several enums map constants to Android string-resource ids.
 * MonthOfYearEnum.getTitle reads resources through the AmisApplication singleton, while
 * getStringTitle takes a Context. DayOfWeek and TypePopup each keep a static field that their
 * lookup writes, so that value reflects whichever call ran last.
 */
package vn.com.cyretro.amisrecuitment.common;

import android.content.Context;

import java.util.Calendar;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;

/**
 * Only a namespace for the nested enums; the class itself has no fields or methods.
 */
public class CommonEnum {

    /**
     * Enum class thời gian đăng
     */
    public enum TimePost {
        MinutesAgo(0),//Cách đây 1 phút
        HoursAgo(1),//Cách đây 1 giờ
        DaysAgo(2),//Cách đây 1 ngày
        WeeksAgo(3),//Cách đây 1 tuần
        MonthsAgo(4);//Cách đây 1 tháng

        private int value;
        private int text;

        /**
         * Chooses the label resource from the code. A code outside 0–4 would leave text at 0,
         * since int fields start at 0, but each declared constant uses one of 0–4, so each gets a
         * label.
         */
        TimePost(int value) {
            this.value = value;
            switch (value) {
                case 0:
                    this.text = R.string.common_label_time_minute_ago;
                    break;
                case 1:
                    this.text = R.string.comment_label_time_hour_ago;
                    break;
                case 2:
                    this.text = R.string.comment_label_time_day_ago;
                    break;
                case 3:
                    this.text = R.string.comment_label_time_week_ago;
                    break;
                case 4:
                    this.text = R.string.comment_label_time_month_ago;
                    break;
            }
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Returns an R.string id, not the label text, so callers resolve it through
         * Resources.getString.
         */
        public int getText() {
            return this.text;
        }
    }

    /**
     * Enum class loại bình luận
     */
    public enum TypeComment {
        ADD(1),//Thêm mới bình luận
        UPDATE(2);//Sửa bình luận

        /**
         * ADD is 1 and UPDATE is 2; there is no code 0 and no lookup from a code back to a
         * constant.
         */
        private int value;

        TypeComment(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Codes start at 1, so getValue() is ordinal() + 1 for both constants.
     */
    public enum ToolbarActionEnum {
        CLICK_BUTTON_LEFT(1),
        CLICK_BUTTON_RIGHT(2);

        private int value;

        ToolbarActionEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum CropImageEnum {
        CROP_AVATAR(1),
        CROP_COVER(2);

        private int value;

        CropImageEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Codes 0–2 equal each constant's ordinal.
     */
    public enum SortAccount {
        Sort(0),
        Done(1),
        Cancel(2);

        int value;

        SortAccount(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Success is 0 and the two other outcomes are non-zero.
     */
    public enum ExportResult {
        Success(0),
        False(1),
        Empty(2);

        int value;

        ExportResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ExportType {
        Excel(1),
        Pdf(2);

        int value;

        ExportType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImageEnum {
        ImageAttach(0),
        Avatar(1);

        int value;

        ImageEnum(int value) {
            this.value = value;
        }

        /**
         * Any code other than 1, including negative ones, yields ImageAttach, so the lookup never
         * returns null.
         */
        public static ImageEnum getImage(int value) {
            switch (value) {
                case 0:
                    return ImageAttach;
                case 1:
                    return Avatar;
            }
            return ImageAttach;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EditModeEntity {
        NONE(0),
        ADD(1),
        EDIT(2),
        DELETED(3);

        int value;

        EditModeEntity(int value) {
            this.value = value;
        }

        /**
         * Inverse of getValue for 0–3; any other code gives NONE instead of failing.
         */
        public static EditModeEntity getEditModeEntity(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return ADD;
                case 2:
                    return EDIT;
                case 3:
                    return DELETED;
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes skip 2, so Clone has code 3 but ordinal 2; store and compare getValue(), not
     * ordinal().
     */
    public enum EditMode {
        Add(0),
        Edit(1),
        Clone(3),
        Delete(4),
        HistotyAccount(5);

        int value;

        EditMode(int value) {
            this.value = value;
        }

        /**
         * Code 2 matches no case and returns Add, as does any other unknown code.
         */
        public static EditMode getEditMode(int value) {
            switch (value) {
                case 0:
                    return Add;
                case 1:
                    return Edit;
                case 3:
                    return Clone;
                case 4:
                    return Delete;
                case 5:
                    return HistotyAccount;
            }
            return Add;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SendEmailMode {
        NewEmail(0),
        Reply(1),
        Forward(2);

        int value;
        /**
         * Starts at 0, and the constructor sets it only for codes 1 and 2, so NewEmail keeps 0,
         * which is not a resource id; check for 0 before passing it to getString.
         */
        int subject = 0;

        SendEmailMode(int value) {
            this.value = value;
            switch (value) {
                case 1:
                    subject = R.string.reply_email;
                    break;
                case 2:
                    subject = R.string.forward_email;
                    break;
            }
        }

        /**
         * Unknown codes give NewEmail, whose subject is 0.
         */
        public static SendEmailMode getSendEmailMode(int value) {
            switch (value) {
                case 0:
                    return NewEmail;
                case 1:
                    return Reply;
                case 2:
                    return Forward;
            }
            return NewEmail;
        }

        public int getSubject() {
            return subject;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ActionType {
        Add(0),
        Edit(1),
        Delete(2),
        Change(3);

        int value;

        ActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Success and Register are positive; every failure kind has its own negative code, from -1 to
     * -9.
     */
    public enum AuthenStatus {
        Success(1),
        Register(2),
        UserPassIncorrect(-1),
        UrlIncorrect(-2),
        LessConnection(-3),
        TimeOut(-4),
        Error(-5),
        NotExist(-6),
        Failed(-7),
        SocialFailed(-8),
        NormalFailed(-9);

        int value;

        AuthenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CustomFont {
        Regular(0),
        Medium(1),
        Bold(2);

        int value;

        CustomFont(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Success and Register share AuthenStatus's codes, but Failed here is 0 rather than negative,
     * so codes cannot be moved between the two enums.
     */
    public enum LoginStatus {
        Success(1),
        Failed(0),
        Register(2);

        int value;

        LoginStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Success is 0, Failed is -1, and the specific rejection reasons run from 1 to 11.
     */
    public enum MembershipCreateStatus {
        Failed(-1),
        Success(0),
        InvalidUserName(1),
        InvalidPassword(2),
        InvalidQuestion(3),
        InvalidAnswer(4),
        InvalidEmail(5),
        DuplicateUserName(6),
        DuplicateEmail(7),
        UserRejected(8),
        InvalidProviderUserKey(9),
        DuplicateProviderUserKey(10),
        ProviderError(11);

        int value;

        MembershipCreateStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are 1-based (january = 1). The helpers below convert between these codes and the
     * 0-based months of java.util.Calendar, where January is 0.
     */
    public enum MonthOfYearEnum {
        january(1),
        february(2),
        march(3),
        april(4),
        may(5),
        june(6),
        july(7),
        august(8),
        september(9),
        octorber(10),
        november(11),
        december(12);

        int value;

        MonthOfYearEnum(int value) {
            this.value = value;
        }

        /**
         * Inverse of getValue for 1–12; anything else, including 0, returns january.
         */
        public static MonthOfYearEnum getMonthOfYearEnum(int value) {
            switch (value) {
                case 1:
                    return january;
                case 2:
                    return february;
                case 3:
                    return march;
                case 4:
                    return april;
                case 5:
                    return may;
                case 6:
                    return june;
                case 7:
                    return july;
                case 8:
                    return august;
                case 9:
                    return september;
                case 10:
                    return octorber;
                case 11:
                    return november;
                case 12:
                    return december;
            }
            return january;
        }

        /**
         * Takes a 0-based month as Calendar.MONTH gives it: 0 -> january, 11 -> december;
         * out-of-range input returns january.
         */
        public static MonthOfYearEnum getMonthOfYearEnumFromSystem(int value) {
            switch (value) {
                case 0:
                    return january;
                case 1:
                    return february;
                case 2:
                    return march;
                case 3:
                    return april;
                case 4:
                    return may;
                case 5:
                    return june;
                case 6:
                    return july;
                case 7:
                    return august;
                case 8:
                    return september;
                case 9:
                    return octorber;
                case 10:
                    return november;
                case 11:
                    return december;
            }
            return january;
        }

        /**
         * Converts a 1-based month to 0-based by way of getMonthOfYearEnum: 3 -> march -> 2.
         * january has no case and reaches the final 0. Invalid input also ends at 0, since it
         * first becomes january: 13 -> january -> 0.
         */
        public static int getMonthOfYearSystem(int value) {
            MonthOfYearEnum monthOfYearEnum = getMonthOfYearEnum(value);
            switch (monthOfYearEnum) {
                case february:
                    return 1;
                case march:
                    return 2;
                case april:
                    return 3;
                case may:
                    return 4;
                case june:
                    return 5;
                case july:
                    return 6;
                case august:
                    return 7;
                case september:
                    return 8;
                case octorber:
                    return 9;
                case november:
                    return 10;
                case december:
                    return 11;
            }
            return 0;
        }

        /**
         * Loads the month_of_year array through the AmisApplication singleton on each call and
         * picks the entry at the month's position, with january at 0. The array needs at least 12
         * entries, or the later months throw ArrayIndexOutOfBoundsException.
         */
        public String getTitle() {
            String[] timeLine = AmisApplication.getInstance().getResources().getStringArray(R.array.month_of_year);
            switch (this) {
                case january:
                    return timeLine[0];
                case february:
                    return timeLine[1];
                case march:
                    return timeLine[2];
                case april:
                    return timeLine[3];
                case may:
                    return timeLine[4];
                case june:
                    return timeLine[5];
                case july:
                    return timeLine[6];
                case august:
                    return timeLine[7];
                case september:
                    return timeLine[8];
                case octorber:
                    return timeLine[9];
                case november:
                    return timeLine[10];
                case december:
                    return timeLine[11];
            }
            return timeLine[0];
        }

        public int getValue() {
            return value;
        }

        /**
         * Like getTitle, returns a month label, but from one string resource per month resolved
         * through the caller's Context, so it does not go through the application singleton.
         */
        public String getStringTitle(Context context) {
            switch (this) {
                case january:
                    return context.getResources().getString(R.string.january);
                case february:
                    return context.getResources().getString(R.string.february);
                case march:
                    return context.getResources().getString(R.string.march);
                case april:
                    return context.getResources().getString(R.string.april);
                case may:
                    return context.getResources().getString(R.string.may);
                case june:
                    return context.getResources().getString(R.string.june);
                case july:
                    return context.getResources().getString(R.string.july);
                case august:
                    return context.getResources().getString(R.string.august);
                case september:
                    return context.getResources().getString(R.string.september);
                case octorber:
                    return context.getResources().getString(R.string.october);
                case november:
                    return context.getResources().getString(R.string.november);
                case december:
                    return context.getResources().getString(R.string.december);
            }
            return context.getResources().getString(R.string.january);
        }
    }

    /**
     * Codes 1 (sunDay) to 7 (saturDay) follow the numbering of Calendar.DAY_OF_WEEK, where SUNDAY
     * is 1; DayOfWeek below numbers the same days from 0.
     */
    public enum WeekDayEnum {
        sunDay(1),
        monDay(2),
        tuesDay(3),
        wednesDay(4),
        thursDay(5),
        friDay(6),
        saturDay(7);

        int value;

        WeekDayEnum(int value) {
            this.value = value;
        }

        /**
         * Unknown codes give monDay, whereas DayOfWeek.getDayOfWeek falls back to SUNDAY.
         */
        public static WeekDayEnum getWeekDay(int value) {
            switch (value) {
                case 1:
                    return sunDay;
                case 2:
                    return monDay;
                case 3:
                    return tuesDay;
                case 4:
                    return wednesDay;
                case 5:
                    return thursDay;
                case 6:
                    return friDay;
                case 7:
                    return saturDay;
            }
            return monDay;
        }

        /**
         * Returns a string-resource id for the same 1-based code, falling back to the Monday
         * label.
         */
        public static int getStrWeekDay(int value) {
            switch (value) {
                case 1:
                    return R.string.weekday_sunday;
                case 2:
                    return R.string.weekday_monday;
                case 3:
                    return R.string.weekday_tuesday;
                case 4:
                    return R.string.weekday_wednesday;
                case 5:
                    return R.string.weekday_thursday;
                case 6:
                    return R.string.weekday_friday;
                case 7:
                    return R.string.weekday_saturday;
            }
            return R.string.weekday_monday;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DateDisplaySettingEnum {
        DDMMYYYY("DDMMYYYY"),
        MMDDYYYY("MMDDYYYY"),
        YYYYMMDD("YYYYMMDD");

        /**
         * A setting code such as "DDMMYYYY". It is separate from the pattern that getFormat
         * returns for the constant, for example "dd/MM/yyyy".
         */
        String value;

        DateDisplaySettingEnum(String value) {
            this.value = value;
        }

        /**
         * Maps a pattern back to a constant and returns that constant's pattern. The three known
         * patterns come back unchanged and any other becomes "dd/MM/yyyy": "yyyy-MM-dd" ->
         * DDMMYYYY -> "dd/MM/yyyy". A null argument throws NullPointerException, as any switch on
         * a null String does.
         */
        public static String getValueSample(String value) {
            DateDisplaySettingEnum dateRangeEnum = DDMMYYYY;
            switch (value) {
                case AmisConstant.DateFormat.YEAR_MONTH_DAY_V2:
                    dateRangeEnum = YYYYMMDD;
                    break;
                case AmisConstant.DateFormat.MONTH_DAY_YEAR:
                    dateRangeEnum = MMDDYYYY;
                    break;
                case AmisConstant.DateFormat.DAY_MONTH_YEAR:
                    dateRangeEnum = DDMMYYYY;
                    break;
            }
            return dateRangeEnum.getValueSample();
        }

        /**
         * Returns the same pattern string that getFormat gives for each constant, not a formatted
         * date.
         */
        public String getValueSample() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(2018, 9, 30);
            String formatDate = AmisConstant.DateFormat.DAY_MONTH_YEAR;
            switch (this) {
                case DDMMYYYY:
                    formatDate = AmisConstant.DateFormat.DAY_MONTH_YEAR;
                    break;
                case MMDDYYYY:
                    formatDate = AmisConstant.DateFormat.MONTH_DAY_YEAR;
                    break;
                case YYYYMMDD:
                    formatDate = AmisConstant.DateFormat.YEAR_MONTH_DAY_V2;
                    break;
            }
            return formatDate;
        }

        /**
         * Same mapping as the instance getValueSample; a constant added without a case here would
         * fall back to "dd/MM/yyyy".
         */
        public String getFormat() {
            String formatDate = AmisConstant.DateFormat.DAY_MONTH_YEAR;
            switch (this) {
                case DDMMYYYY:
                    formatDate = AmisConstant.DateFormat.DAY_MONTH_YEAR;
                    break;
                case MMDDYYYY:
                    formatDate = AmisConstant.DateFormat.MONTH_DAY_YEAR;
                    break;
                case YYYYMMDD:
                    formatDate = AmisConstant.DateFormat.YEAR_MONTH_DAY_V2;
                    break;
            }
            return formatDate;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 0-based: SUNDAY = 0 to SATURDAY = 6, one less than WeekDayEnum's code for the same day.
     */
    public enum DayOfWeek {
        SUNDAY(0),
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6);
        /**
         * Shared across all callers: each getDayOfWeek call overwrites it, so read it straight
         * after the call that set it; before any call it is 0.
         */
        public static int resTitleID;

        int value;

        DayOfWeek(int value) {
            this.value = value;
        }

        /**
         * Returns the day for the code and stores its label id in resTitleID. Codes outside 0–6
         * act like 0, for example 7 -> SUNDAY with the Sunday label.
         */
        public static DayOfWeek getDayOfWeek(int value) {
            switch (value) {
                case 1:
                    resTitleID = R.string.weekday_monday;
                    return MONDAY;
                case 2:
                    resTitleID = R.string.weekday_tuesday;
                    return TUESDAY;
                case 3:
                    resTitleID = R.string.weekday_wednesday;
                    return WEDNESDAY;
                case 4:
                    resTitleID = R.string.weekday_thursday;
                    return THURSDAY;
                case 5:
                    resTitleID = R.string.weekday_friday;
                    return FRIDAY;
                case 6:
                    resTitleID = R.string.weekday_saturday;
                    return SATURDAY;
                case 0:
                    resTitleID = R.string.weekday_sunday;
                    return SUNDAY;
                default:
                    resTitleID = R.string.weekday_sunday;
                    return SUNDAY;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Has a single constant, Booking, with code 0.
     */
    public enum TypePopup {
        Booking(0);
        /**
         * Static and shared; getIconType writes it on each call, and it is 0 until the first call.
         */
        public static int resTitle;
        int value;

        TypePopup(int value) {
            this.value = value;
        }

        /**
         * Returns Booking and sets resTitle to R.string.app_name for every input. This includes 0,
         * which is Booking's own code but still goes through the default branch.
         */
        public static TypePopup getIconType(int value) {
            switch (value) {
                case 1:
                    resTitle = R.string.app_name;
                    return Booking;
                default:
                    resTitle = R.string.app_name;
                    return Booking;
            }
        }

        public int getValue() {
            return value;
        }
    }

}
