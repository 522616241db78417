/*
 * Holds one schedule entry of a day list, with the server fields read by Gson from the annotated
 * keys and exposed only through getters. The one writable value is needShowDate. Because that
 * field is transient, Gson skips it, and it can be set on the device to mark the item that opens a
 * date group.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday;

import com.google.gson.annotations.SerializedName;

/**
 * Một lịch (phỏng vấn/thi tuyển) của ứng viên
 */
public class ScheduleInDayDataItem {
    /**
     * The id fields are primitive ints, so a missing key leaves 0 rather than null. A 0 id cannot
     * be told apart from a real id of 0.
     */
    @SerializedName("CandidateScheduleDetailID")
    private int candidateScheduleDetailID;
    @SerializedName("CandidateScheduleID")
    private int candidateScheduleID;
    @SerializedName("CandidateID")
    private int candidateID;
    @SerializedName("CandidateName")
    private String candidateName;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("AvatarColor")
    private String avatarColor;
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    /**
     * Null when the key is absent. The same holds for the other string fields.
     */
    @SerializedName("RecruitmentTitle")
    private String recruitmentTitle;
    @SerializedName("StatusRecruitment")
    private int statusRecruitment;
    /**
     * Loại lịch, xem EScheduleType
     */
    @SerializedName("ScheduleType")
    private int scheduleType;
    /**
     * Thời gian dạng ISO từ server
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    /**
     * Cờ hiển thị ngày ở đầu nhóm, chỉ dùng ở máy
     */
    private transient boolean needShowDate;

    public int getCandidateScheduleDetailID() {
        return candidateScheduleDetailID;
    }

    public int getCandidateScheduleID() {
        return candidateScheduleID;
    }

    public int getCandidateID() {
        return candidateID;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public int getStatusRecruitment() {
        return statusRecruitment;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isNeedShowDate() {
        return needShowDate;
    }

    /**
     * This is local display state only. Gson neither reads nor writes the transient field, so
     * every freshly parsed item starts with false until it is set here.
     */
    public void setNeedShowDate(boolean needShowDate) {
        this.needShowDate = needShowDate;
    }
}
