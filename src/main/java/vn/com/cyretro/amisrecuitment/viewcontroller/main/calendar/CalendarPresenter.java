/*
 * Loads one year's schedule through CalendarModel and hands successful results to the calendar
 * view. getScheduleInYear gives the model the CompositeDisposable supplied at construction plus a
 * callback. When the response succeeds, the callback forwards its data list to
 * ICalendarView.onLoadGetScheduleInYear.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class CalendarPresenter extends BasePresenter<ICalendarView, CalendarModel> implements ICalendarPresenter {

    public final static int TYPE_IN_DAY = 0;
    public final static int TYPE_YEAR = 1;

    public CalendarPresenter(ICalendarView iCalendarView, CompositeDisposable compositeDisposable) {
        super(iCalendarView, compositeDisposable);
    }

    @Override
    public CalendarModel getModel() {
        return new CalendarModel();
    }

    @Override
    public void getScheduleInYear(int year) {
        try {
            // The model receives the shared CompositeDisposable together with the requested year
            // and the callback that receives the result.
            model.getScheduleInYear(compositeDisposable, year, new ICallbackResponse<ScheduleInYearResponse>() {
                @Override
                public void iCallbackResponse(ScheduleInYearResponse response) {
                    // A response whose isSuccess() is false is dropped, and the view is not
                    // notified.
                    if (response.isSuccess()) {
                        view.onLoadGetScheduleInYear(response.getData());
                    }
                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request go to MISACommon.handleException
            // instead of reaching the caller.
            MISACommon.handleException(e);
        }
    }
}
