/*
 * Forwards the fragment's schedule requests to the model and turns the replies into view callbacks
 * and a count event. Both model callbacks of getSchedule end in onGetScheduleListSuccess, with
 * null for failure or a null response, so the view has one place to stop its refresh state.
 * getScheduleInYear counts the year's event days that are today or later and posts that count on
 * the EventBus; it never calls the view. The CompositeDisposable given to the constructor is
 * passed into each model call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.DataScheduleInYear;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class RecruitmentListByDatePresenter extends BasePresenter<IRecruitmentListByDateView, RecruitmentListByModel> implements IRecruitmentListByDatePresenter {

    @Override
    public void getSchedule(String date) {
        try {
            model.getSchedule(compositeDisposable, date,
                    new ICallbackResponse<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>>() {
                        @Override
                        public void iCallbackResponse(BaseEntityResult<ArrayList<ScheduleInDayDataItem>> response) {
                            // A null response is reported the same way as a failure, so the view
                            // stops paging either way.
                            if (response != null) {
                                view.onGetScheduleListSuccess(response.getData());
                            } else {
                                view.onGetScheduleListSuccess(null);
                            }
                        }

                        @Override
                        public void iCallbackFail() {
                            view.onGetScheduleListSuccess(null);
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getScheduleInYear(int year) {
        try {
            model.getScheduleInYear(compositeDisposable, year, new ICallbackResponse<ScheduleInYearResponse>() {
                @Override
                public void iCallbackResponse(ScheduleInYearResponse result) {
                    if (result.isSuccess()) {
                        List dateSortNew = new ArrayList<>();
                        List dateNew = new ArrayList<>();
                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        for (DataScheduleInYear dataCanlendar : result.getData()) {
                            Date date = null;
                            try {
                                // If parsing fails, date stays null; it is added as is for a future
                                // event, and otherwise still used in the today check below.
                                date = dateFormat.parse(DateTimeUtils.convertDateTime(dataCanlendar.getDateEven(), "dd-MM-yyyy"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Các ngày sau ngày hiện tại
                            if (DateTimeUtils.getDateFromString(dataCanlendar.getDateEven()).isAfterNow()) {
                                dateSortNew.add(DateTimeUtils.convertDateTime(dataCanlendar.getDateEven(), "yyyy-MM-dd"));
                                dateNew.add(date);
                            }
                            // Các ngày trong ngày hiện tại
                            else if (DateTimeUtils.convertDateToString(date, "dd-MM-yyyy").equalsIgnoreCase(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd-MM-yyyy"))) {
                                dateSortNew.add(DateTimeUtils.convertDateTime(dataCanlendar.getDateEven(), "yyyy-MM-dd"));
                                dateNew.add(date);
                            }
                        }
                        // A zero count posts nothing, so subscribers keep whatever count they had
                        // before.
                        if (!dateSortNew.isEmpty()) {
                            EventBus.getDefault().post(new CountCalendarEvent(dateSortNew.size()));
                        }
                    }
                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public RecruitmentListByModel getModel() {
        return new RecruitmentListByModel();
    }

    public RecruitmentListByDatePresenter(IRecruitmentListByDateView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }
}
