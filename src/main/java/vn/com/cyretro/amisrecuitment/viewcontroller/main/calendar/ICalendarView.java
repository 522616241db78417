/*
 * Declares the view callback that receives the schedule entries loaded for a year.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.DataScheduleInYear;

public interface ICalendarView {

    void onLoadGetScheduleInYear(List<DataScheduleInYear> data);
}
