/*
 * Declares the action the calendar screen calls to request the schedule for a year.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

public interface ICalendarPresenter {

    void getScheduleInYear(int year);
}
