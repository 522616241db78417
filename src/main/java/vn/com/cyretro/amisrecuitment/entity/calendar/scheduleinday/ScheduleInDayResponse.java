package vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday;

import vn.com.cyretro.amisrecuitment.entity.BaseResult;

/**
 * Danh sách lịch trong một ngày
 */
public class ScheduleInDayResponse extends BaseResult<ScheduleInDayDataItem> {
}
