/*
 * Requests interview schedules from a start time, or for a whole year.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

public interface IRecruitmentListByDatePresenter {
    void getSchedule(String startTime);

    void getScheduleInYear(int year);
}
