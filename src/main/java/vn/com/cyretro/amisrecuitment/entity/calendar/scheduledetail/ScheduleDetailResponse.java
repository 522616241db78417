package vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;

/**
 * Chi tiết lịch phỏng vấn; Data là danh sách, null khi không có key
 */
public class ScheduleDetailResponse extends BaseResponse {
    @SerializedName("Data")
    private ArrayList<ScheduleDetailData> data;

    public ArrayList<ScheduleDetailData> getData() {
        return data;
    }
}
