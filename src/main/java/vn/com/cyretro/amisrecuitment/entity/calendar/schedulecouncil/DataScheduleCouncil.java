package vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;

/**
 * Hội đồng của một lịch; Data null khi không có key
 */
public class DataScheduleCouncil extends BaseResponse {
    @SerializedName("Data")
    private ArrayList<ScheduleCouncilItem> data;

    public ArrayList<ScheduleCouncilItem> getData() {
        return data;
    }
}
