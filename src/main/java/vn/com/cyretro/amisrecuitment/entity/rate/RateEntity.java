/*
 * Write-only request body for a quick candidate evaluation. The caller fills each field through
 * its setter and Gson serializes the fields under the annotated keys. There are no getters.
 */
package vn.com.cyretro.amisrecuitment.entity.rate;

import com.google.gson.annotations.SerializedName;

/**
 * Đánh giá nhanh ứng viên, gửi lên API CandidateEvaluation/save
 */
public class RateEntity {
    @SerializedName("Comment")
    private String comment;
    /**
     * Primitive fields are never sent as null. An unset isPass or haveRatingStar goes out as
     * false, and an unset status, state, score, candidateID or recruitmentID goes out as 0.
     */
    @SerializedName("IsPass")
    private boolean isPass;
    @SerializedName("Status")
    private int status;
    @SerializedName("State")
    private int state;
    /**
     * score is an int, so a fractional rating cannot be carried here.
     */
    @SerializedName("Score")
    private int score;
    @SerializedName("CandidateID")
    private int candidateID;
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    @SerializedName("RecruitmentTitle")
    private String recruitmentTitle;
    @SerializedName("HaveRatingStar")
    private boolean haveRatingStar;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setCandidateID(int candidateID) {
        this.candidateID = candidateID;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public void setHaveRatingStar(boolean haveRatingStar) {
        this.haveRatingStar = haveRatingStar;
    }
}
