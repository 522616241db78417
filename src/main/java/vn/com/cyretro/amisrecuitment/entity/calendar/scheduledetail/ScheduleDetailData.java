/*
 * Holds the detail of one interview or exam schedule as Gson reads it from the annotated keys:
 * candidate identity and avatar, job title, place, times, evaluation template and online call
 * link. Every field is exposed through a getter and none has a setter, so values stay as the
 * server sent them.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail;

import com.google.gson.annotations.SerializedName;

/**
 * Chi tiết một lịch phỏng vấn/thi tuyển
 */
public class ScheduleDetailData {
    /**
     * The int ids candidateID and evaluationCandidateID keep Java's default of 0 when their keys
     * are absent, while absent string keys leave the fields null.
     */
    @SerializedName("CandidateID")
    private int candidateID;
    @SerializedName("CandidateName")
    private String candidateName;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("AvatarColor")
    private String avatarColor;
    /**
     * Tiêu đề tin tuyển dụng
     */
    @SerializedName("Title")
    private String title;
    @SerializedName("Address")
    private String address;
    @SerializedName("Room")
    private String room;
    /**
     * 3, 4: lịch online (có link gọi)
     */
    @SerializedName("ScheduleType")
    private int scheduleType;
    /**
     * StartTime and EndTime are stored as the raw server strings, and no parsing is done in this
     * class.
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("EvaluateTemplateName")
    private String evaluateTemplateName;
    @SerializedName("EvaluationCandidateID")
    private int evaluationCandidateID;
    /**
     * Null when the key is absent from the response.
     */
    @SerializedName("LinkCallOnline")
    private String linkCallOnline;
    /**
     * 1: người dùng được đánh giá, 2: có trong hội đồng nhưng không đánh giá được, khác: ẩn
     */
    @SerializedName("IsMine")
    private int isMine;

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

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getRoom() {
        return room;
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

    public String getEvaluateTemplateName() {
        return evaluateTemplateName;
    }

    public int getEvaluationCandidateID() {
        return evaluationCandidateID;
    }

    public String getLinkCallOnline() {
        return linkCallOnline;
    }

    /**
     * Returns the raw int code, not a boolean, so a check must compare it against the values
     * listed on the field rather than treat it as true or false.
     */
    public int isMine() {
        return isMine;
    }
}
