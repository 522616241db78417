/*
 * Vertical RecyclerView showing one month grid per row between two dates, where the user picks a
 * single day. Days are compared as yyyyMMdd integer keys. init fixes the enabled range and the
 * month list, then attaches the adapter. highlightDates and FluentInitializer fill the highlighted
 * set and the selected key, and every month holder reads these shared fields on bind. A tap on an
 * enabled day moves the selection, rebinds all months and informs the listener. Nothing is shown
 * until init runs, because no adapter is set before then.
 */
package vn.com.cyretro.amisrecuitment.customview.rangedate;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Lịch chọn ngày: danh sách các tháng cuộn dọc từ minDate đến maxDate, tuần bắt đầu từ thứ hai.
 * Ngày có sự kiện (highlightDates) được khoanh viền, ngày đang chọn tô nền.
 */
public class CalendarPickerView extends RecyclerView {

    /**
     * Only one mode exists, and inMode returns without using its argument, so selection is single
     * either way.
     */
    public enum SelectionMode {
        SINGLE
    }

    /**
     * Six weeks of seven cells covers any month with a Monday start. A 31-day month starting on
     * Sunday needs offset 6 + 31 = 37 cells.
     */
    private static final int DAYS_IN_GRID = 42;

    private final List<Calendar> months = new ArrayList<>();
    private final Set<Integer> highlighted = new HashSet<>();
    /**
     * minKey and maxKey are inclusive bounds of the clickable days; maxKey is the day before
     * maxDate.
     */
    private int minKey;
    private int maxKey;
    private int todayKey;
    /**
     * -1 never equals a real yyyyMMdd key, so it means nothing is selected.
     */
    private int selectedKey = -1;
    private Date selectedDate;
    private DateFormat monthNameFormat;
    private OnDateSelectedListener onDateSelectedListener;
    private final MonthAdapter adapter = new MonthAdapter();

    public CalendarPickerView(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public CalendarPickerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * minDate tính cả ngày đó, maxDate không tính
     */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        this.monthNameFormat = monthNameFormat;
        minKey = key(minDate);
        Calendar last = Calendar.getInstance();
        last.setTime(maxDate);
        // Stepping back one day makes maxDate exclusive. init(1 Mar, 1 Apr) enables days up to 31
        // Mar and builds only March.
        last.add(Calendar.DATE, -1);
        maxKey = key(last.getTime());
        // Captured once per init; the bold "today" mark is refreshed only by calling init again.
        todayKey = key(new Date());
        months.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(minDate);
        // Starting from day 1 keeps each added month on its first day, so a 31st never rolls into
        // the following month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Ngày trả về cho listener là 00:00 của ngày đó
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        // year*100 + zero-based month orders months correctly: December 2023 is 202311 and January
        // 2024 is 202400. The loop includes every month up to the one holding the last enabled
        // day.
        while (month.get(Calendar.YEAR) * 100 + month.get(Calendar.MONTH) <= last.get(Calendar.YEAR) * 100 + last.get(Calendar.MONTH)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(adapter);
        return new FluentInitializer();
    }

    /**
     * Đánh dấu các ngày có sự kiện (chỉ tính ngày, bỏ giờ)
     */
    public void highlightDates(Collection<Date> dates) {
        // Highlights are replaced, not merged, and a null collection simply clears them.
        highlighted.clear();
        if (dates != null) {
            for (Date date : dates) {
                highlighted.add(key(date));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /**
     * Returned by init so the setup can chain, as in init(...).inMode(...).withSelectedDate(...).
     */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /**
         * Chọn sẵn ngày và cuộn tới tháng chứa ngày đó
         */
        public FluentInitializer withSelectedDate(Date date) {
            selectedDate = date;
            // The key is stored alongside the date so bind compares plain ints; a null date clears
            // the selection.
            selectedKey = date == null ? -1 : key(date);
            adapter.notifyDataSetChanged();
            if (date != null) {
                // key / 100 leaves yyyyMM, which matches the month row to scroll to. A date
                // outside the built months causes no scroll.
                int k = key(date) / 100;
                for (int i = 0; i < months.size(); i++) {
                    if (key(months.get(i).getTime()) / 100 == k) {
                        scrollToPosition(i);
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Khóa so sánh ngày: yyyyMMdd
     */
    private static int key(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are zero-based, hence the +1. For example, 15 March 2024 gives
        // 2024*10000 + 3*100 + 15 = 20240315, and keys sort in date order.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private void onDayClicked(Date date) {
        // The previous date is kept so the listener hears unselected before selected. This also
        // happens when the same day is tapped again.
        Date old = selectedDate;
        selectedDate = date;
        selectedKey = key(date);
        // The whole list is notified because the old and new selections may sit in different
        // months.
        adapter.notifyDataSetChanged();
        if (onDateSelectedListener != null) {
            if (old != null) onDateSelectedListener.onDateUnselected(old);
            onDateSelectedListener.onDateSelected(date);
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder builds its view tree in code, without a layout file.
            return new MonthHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            holder.bind(months.get(position));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    private class MonthHolder extends RecyclerView.ViewHolder {
        private final TextView tvMonth;
        private final TextView[] days = new TextView[DAYS_IN_GRID];
        /**
         * Rows are kept separately so the sixth week can be hidden for months that do not reach
         * it.
         */
        private final LinearLayout[] weeks = new LinearLayout[6];
        private final int colorPrimary;
        private final int colorText;
        private final int colorGray;

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int pad = dp(12);
            root.setPadding(pad, pad, pad, pad);
            colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            colorText = ContextCompat.getColor(context, R.color.textBlack);
            colorGray = ContextCompat.getColor(context, R.color.textGray);

            tvMonth = new TextView(context);
            tvMonth.setTextSize(16);
            tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
            tvMonth.setTextColor(colorText);
            tvMonth.setPadding(0, 0, 0, dp(8));
            root.addView(tvMonth);

            // Tiêu đề thứ: T2 ... CN
            LinearLayout header = row(context);
            // Tên thứ theo cùng ngôn ngữ với định dạng tên tháng
            String[] names = (monthNameFormat instanceof SimpleDateFormat
                    ? ((SimpleDateFormat) monthNameFormat).getDateFormatSymbols() : new DateFormatSymbols()).getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                // Short weekday names are indexed by Calendar constants, SUNDAY=1 to SATURDAY=7. i
                // = 0..5 maps to MONDAY..SATURDAY and i = 6 to SUNDAY, giving a Monday-first
                // header.
                tv.setText(names[i == 6 ? Calendar.SUNDAY : Calendar.MONDAY + i]);
                tv.setTextColor(colorGray);
                tv.setTextSize(12);
                header.addView(tv);
            }
            root.addView(header);

            for (int w = 0; w < 6; w++) {
                weeks[w] = row(context);
                for (int d = 0; d < 7; d++) {
                    // Ô chia đều chiều ngang, số ngày là hình tròn cố định ở giữa ô
                    FrameLayout cell = new FrameLayout(context);
                    cell.setLayoutParams(new LinearLayout.LayoutParams(0, dp(44), 1f));
                    TextView tv = new TextView(context);
                    tv.setGravity(Gravity.CENTER);
                    cell.addView(tv, new FrameLayout.LayoutParams(dp(36), dp(36), Gravity.CENTER));
                    // Cells are stored row by row, so index w*7+d lines up with the offset
                    // arithmetic in bind.
                    days[w * 7 + d] = tv;
                    weeks[w].addView(cell);
                }
                root.addView(weeks[w]);
            }
        }

        void bind(Calendar month) {
            String name = monthNameFormat != null ? monthNameFormat.format(month.getTime()) : "";
            // Only the first character is upper-cased. With no format or an empty name, the title
            // is just the year.
            if (!name.isEmpty()) name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            tvMonth.setText(name + " " + month.get(Calendar.YEAR));

            // Số ô trống đầu tháng khi tuần bắt đầu từ thứ hai
            int offset = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < DAYS_IN_GRID; i++) {
                TextView tv = days[i];
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (dow + 5) % 7 gives Monday
                // 0 through Sunday 6. A month starting on Wednesday (4) has offset 2: cells 0–1
                // stay blank and cell 2 is day 1.
                int day = i - offset + 1;
                // Blank cells are reset fully because holders are recycled across months and may
                // carry the previous month's text, background and listener.
                if (day < 1 || day > max) {
                    tv.setText("");
                    tv.setBackground(null);
                    tv.setOnClickListener(null);
                    tv.setClickable(false);
                    continue;
                }
                // The clone keeps the month's 00:00 time, so the Date passed to the listener is
                // midnight of that day.
                Calendar c = (Calendar) month.clone();
                c.set(Calendar.DAY_OF_MONTH, day);
                final Date date = c.getTime();
                int k = key(date);
                // Days outside the range are still drawn and can show selected or highlighted
                // styling; they just do not respond to taps.
                boolean enabled = k >= minKey && k <= maxKey;
                tv.setText(String.valueOf(day));
                tv.setTypeface(k == todayKey ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // Selection wins over highlight, so a selected event day is filled rather than
                // ringed.
                if (k == selectedKey) {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.white));
                    tv.setBackground(circle(colorPrimary, false));
                } else if (highlighted.contains(k)) {
                    tv.setTextColor(colorPrimary);
                    tv.setBackground(circle(colorPrimary, true));
                } else {
                    tv.setTextColor(enabled ? colorText : colorGray);
                    tv.setBackground(null);
                }
                if (enabled) {
                    tv.setOnClickListener(v -> onDayClicked(date));
                } else {
                    tv.setOnClickListener(null);
                    // setOnClickListener makes a view clickable even when given null, so clickable
                    // is switched off after it.
                    tv.setClickable(false);
                }
            }
            // Ẩn hàng tuần cuối nếu tháng không dùng tới
            weeks[5].setVisibility(offset + max > 35 ? VISIBLE : GONE);
        }

        /**
         * ring true draws an unfilled 1 dp outline (highlighted day); false fills the oval
         * (selected day).
         */
        private GradientDrawable circle(int color, boolean ring) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            if (ring) {
                d.setStroke(dp(1), color);
            } else {
                d.setColor(color);
            }
            return d;
        }

        private LinearLayout row(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            return row;
        }
    }

    /**
     * Converts dp to pixels at the screen density, rounded; 36 dp at density 3 is 108 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * onDateUnselected reports the previous selection and is always followed by onDateSelected for
     * the new day.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }
}
