/*
 * Shows a month calendar in a fragment and hands the picked date, or a request to show all events,
 * back to the ICallback given at creation. On view setup it binds views, wires the toolbar and
 * calendar icon, asks the presenter for this year's schedule and registers for EventBus events.
 * The presenter answers through onLoadGetScheduleInYear, which highlights the days with upcoming
 * events and posts their count as a CountCalendarEvent. Picking a date or tapping the icon closes
 * the fragment with popFragment.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.rangedate.CalendarPickerView;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.DataScheduleInYear;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.CandidateDeleteEvent;
import vn.com.cyretro.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter.CalendarAdapter;

public class CalendarFragment extends BaseFragment<ICalendarPresenter> implements ICalendarView {
    ICallback mCallback;
    private CalendarAdapter adapter;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    Unbinder unbinder;
    @BindView(R.id.calendarView)
    CalendarPickerView calendarView;
    @BindView(R.id.lnCalendarMonth)
    LinearLayout lnCalendarMonth;
    @BindView(R.id.icCalendar)
    ImageView icCalendar;


    /**
     * The callback is stored in a field, not in the arguments bundle. It must be set, because date
     * selection calls it without a null check; the calendar icon skips it when null.
     */
    public static CalendarFragment newInstance(ICallback callback) {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * Starts DirectionalActivity with the DETAIL_CALENDAR target name and the item's detail,
     * schedule and recruitment ids as extras.
     */
    private CalendarAdapter.OnClickItem clickItem = (item, position) -> {
        try {
            Intent i = new Intent(getContext(), DirectionalActivity.class);
            i.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
            i.putExtra("ID_DETAIL_CALENDAR", item.getCandidateScheduleDetailID());
            i.putExtra("ID_CANDIDATE_SCHEDULE", item.getCandidateScheduleID());
            i.putExtra("RECRUITMENT_ID", item.getRecruitmentID());
            startActivity(i);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // Binding must come first because every later line uses the bound views; the unbind in
            // onDestroyView clears them again.
            unbinder = ButterKnife.bind(this, view);
            toolbar.setImageLeftVisibility(View.GONE);
            toolbar.setOnClickListener(clickListener);
            toolbar.tvRight.setVisibility(View.GONE);
            // Pops the fragment before calling showAllEvent, and skips the callback when none was
            // set.
            icCalendar.setOnClickListener(v -> {
                popFragment();
                if (mCallback != null) {
                    mCallback.showAllEvent();
                }
            });
            // Uses the current year from Joda-Time; the result arrives later in
            // onLoadGetScheduleInYear.
            presenter.getScheduleInYear(DateTime.now().getYear());
            toolbar.setImageCircle(MISACommon.getAvatarUrl(), MISACommon.getTextUser());
            initCalendarView();
            // The check stops a second registration when the view is created again, which EventBus
            // would reject with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private CustomToolbar.OnClickListener clickListener = new CustomToolbar.OnClickListener() {
        @Override
        public void actionClickLeft() {
            toolbar.setImageCircleVisibility(View.VISIBLE);
        }

        @Override
        public void actionClickRight() {

        }

        @Override
        public void actionClickCircle() {
            try {
                Intent i = new Intent(getContext(), DirectionalActivity.class);
                i.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
                startActivity(i);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void actionClickTextRight() {

        }
    };

    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent event) {
        // Reloads once permissions arrive, then hides the loading dialog.
        reloadData();
        hideDialogLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base class tears down the view; calling this twice
        // would throw.
        unbinder.unbind();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_calendar;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public ICalendarPresenter getPresenter() {
        return new CalendarPresenter(this, compositeDisposable);
    }

    @Override
    public void reloadData() {
        try {
            refreshData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void refreshData() {

    }

    @Override
    public void onLoadGetScheduleInYear(List<DataScheduleInYear> listCalendar) {
        try {
            // listDate only feeds the posted count, while listMonth holds the Date values to
            // highlight. Both get one entry per kept item, so two events on the same day count as
            // two.
            List<String> listDate = new ArrayList<>();
            List<Date> listMonth = new ArrayList<>();
            // Parsing the dd-MM-yyyy text back gives a Date at midnight of the event's day, which
            // drops the time.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            for (DataScheduleInYear dataScheduleInYear : listCalendar) {
                Date date = sdf.parse(DateTimeUtils.convertDateTime(dataScheduleInYear.getDateEven(), "dd-MM-yyyy"));
                // An item is kept if its date-time is after now or if its day equals today's day.
                // For example, an event today at 08:00 seen at 10:00 is kept, while one from
                // yesterday is dropped.
                if (DateTimeUtils.getDateFromString(dataScheduleInYear.getDateEven()).isAfterNow()) {
                    listDate.add(DateTimeUtils.convertDateTime(dataScheduleInYear.getDateEven(), "yyyy-MM-dd"));
                    listMonth.add(date);
                }
                else if (DateTimeUtils.convertDateToString(date, "dd-MM-yyyy")
                        .equalsIgnoreCase(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd-MM-yyyy"))) {
                    listDate.add(DateTimeUtils.convertDateTime(dataScheduleInYear.getDateEven(), "yyyy-MM-dd"));
                    listMonth.add(date);
                }
            }
            // An empty or all-past list highlights nothing and posts a count of zero.
            calendarView.highlightDates(listMonth);
            EventBus.getDefault().post(new CountCalendarEvent(listDate.size()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void onDeleteCandidate(CandidateDeleteEvent event) {
        // A deleted candidate triggers the same refreshData path as reloadData.
        refreshData();
    }

    private void initCalendarView() {
        // The selectable range runs from seven years before to seven years after now, with
        // Vietnamese month names, single selection and today preselected.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 7);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -7);
        calendarView.init(lastYear.getTime(), nextYear.getTime(), new SimpleDateFormat("MMMM", new Locale("vi")))
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(Calendar.getInstance().getTime());
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                try {
                    // Reports the date first, then closes the calendar; if an exception is thrown,
                    // the pop is skipped and the exception goes to the handler.
                    mCallback.onDateSelected(date);
                    popFragment();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    /**
     * Implemented by the host to receive the picked date and the request to list all events.
     */
    public interface ICallback {
        void onDateSelected(Date date);

        void showAllEvent();
    }
}
