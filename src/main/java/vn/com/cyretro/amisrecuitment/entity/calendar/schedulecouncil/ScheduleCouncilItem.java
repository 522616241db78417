/*
 * Holds one council member's full name, read by Gson from the FullName key.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil;

import com.google.gson.annotations.SerializedName;

/**
 * Thành viên hội đồng
 */
public class ScheduleCouncilItem {
    @SerializedName("FullName")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
