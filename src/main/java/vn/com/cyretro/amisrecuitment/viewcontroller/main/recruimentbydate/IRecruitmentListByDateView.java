/*
 * Callback through which a view receives the loaded list of ScheduleInDayDataItem schedule
 * entries.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;

public interface IRecruitmentListByDateView {
    void onGetScheduleListSuccess(ArrayList<ScheduleInDayDataItem> list);
}
