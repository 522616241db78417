/*
 * Holds one event date, read by Gson from the DateEven key; ScheduleInYearResponse keeps a list of
 * these in its Data field.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear;

import com.google.gson.annotations.SerializedName;

public class DataScheduleInYear {
    @SerializedName("DateEven")
    private String dateEven;

    public String getDateEven() {
        return dateEven;
    }

    public void setDateEven(String dateEven) {
        this.dateEven = dateEven;
    }
}
